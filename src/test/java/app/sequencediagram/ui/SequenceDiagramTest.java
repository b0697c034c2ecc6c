package app.sequencediagram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.UmlStart;
import app.sequencediagram.input.DiagramMouseListener;

import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;

import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;
import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sequence diagram's job, from the .suml file editor on the example in test resources uml/.
 */
public class SequenceDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private UmlStart start;
    private SumlFileEditorProvider provider;
    private SumlFileEditor editor;
    private SequenceDiagramEditor diagram;

    @Before
    public void open() throws Exception {
        start = new UmlStart(tmp);
        openEditor();
    }

    private void openEditor() {
        Object[] opened = start.open("sequence.suml");
        provider = (SumlFileEditorProvider) opened[0];
        editor = (SumlFileEditor) opened[1];
        diagram = (SequenceDiagramEditor) editor.getDiagram();
    }

    /** The tool bar's button of the action. */
    private AbstractButton button(String text) {
        for (Component c : ((Container) diagram.getComponent(0)).getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
        }
        return null;
    }

    private PsiMethod method(String className, String name) {
        PsiClass psiClass = JavaPsiFacade.getInstance(start.project).findClass(className, GlobalSearchScope.allScope(start.project));
        for (PsiMethod m : psiClass.getMethods()) if (m.getName().equals(name)) return m;
        return null;
    }

    /** Lays the diagram out as painting does and returns a point on the arrow of the link. */
    private Point arrowOf(int modelIndex) {
        SequenceDiagramPanel panel = diagram.getSequencePanel();
        panel.setSize(800, 600);
        panel.paintDiagram(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).createGraphics());
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 800; x += 2) {
                MessageLink link = panel.findArrowAt(new Point(x, y));
                if (link != null && link.getModelIndex() == modelIndex) return new Point(x, y);
            }
        }
        return null;
    }

    @Test
    public void callsAddedWithAddMethodAreClosedWithReturnSavedReopenedAndALinkDeleted() throws Exception {
        assertTrue(diagram.addElement(method("demo.Square", "draw"), true));
        assertTrue(diagram.addElement(method("demo.Shape", "moveBy"), true));
        button("Return").doClick();
        button("Return").doClick();
        assertTrue(diagram.getSequenceModel().getText().endsWith("demo.Square.draw(Canvas) [\n  demo.Shape.moveBy(int, int) [\n]]"));
        provider.disposeEditor(editor);

        openEditor();
        SequenceDiagramModel model = diagram.getSequenceModel();
        assertEquals(method("demo.Circle", "draw"), model.getLink(0).getMethod());
        assertEquals("draws itself at its place", model.getLink(0).getCallComment());
        assertTrue(model.getText(), model.getText().contains("demo.Shape.moveBy(int, int)"));
        int moveBy = 0;
        while (!method("demo.Shape", "moveBy").equals(model.getLink(moveBy).getMethod())) moveBy++;
        Point arrow = arrowOf(moveBy);
        assertNotNull(arrow);
        DiagramMouseListener menu = new DiagramMouseListener(diagram.getSequencePanel(), diagram.getSequencePanel());
        menu.showPopup(new MouseEvent(diagram.getSequencePanel(), MouseEvent.MOUSE_PRESSED, 0, 0, arrow.x, arrow.y, 1, true, MouseEvent.BUTTON3));
        DeleteLinkAction delete = new DeleteLinkAction(diagram.getSequencePanel(), model);
        delete.attachTo(menu);
        delete.actionPerformed(null);
        assertFalse(model.getText(), model.getText().contains("moveBy"));
    }
}
