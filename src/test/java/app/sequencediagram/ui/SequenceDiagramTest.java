package app.sequencediagram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.sequencediagram.input.DiagramMouseListener;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;
import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The sequence diagram's job, from the .suml file editor on the example in test resources uml/.
 */
public class SequenceDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File root;
    private Project project;
    private SumlFileEditorProvider provider;
    private SumlFileEditor editor;
    private SequenceDiagramEditor diagram;

    @BeforeClass
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    @Before
    public void open() throws Exception {
        root = tmp.newFolder("uml");
        Path from = Paths.get(SequenceDiagramTest.class.getResource("/uml").toURI());
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = root.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        project = new Project("demo", new File(root, "src"));
        provider = new SumlFileEditorProvider();
        provider.initComponent();
        editor = (SumlFileEditor) provider.createEditor(project, new VirtualFile(new File(root, "sequence.suml")));
        diagram = (SequenceDiagramEditor) editor.getDiagram();
    }

    private PsiMethod method(String className, String name) {
        PsiClass psiClass = JavaPsiFacade.getInstance(project).findClass(className, GlobalSearchScope.allScope(project));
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
    public void opensResolvesAddsDeletesAndSaves() throws Exception {
        SequenceDiagramModel model = diagram.getSequenceModel();
        assertEquals(method("demo.Circle", "draw"), model.getLink(0).getMethod());
        assertEquals("draws itself at its place", model.getLink(0).getCallComment());
        assertTrue(model.getLink(0).isShown());

        Point plot = arrowOf(1);
        assertNotNull(plot);
        DiagramMouseListener menu = new DiagramMouseListener(diagram.getSequencePanel(), diagram.getSequencePanel());
        menu.showPopup(new MouseEvent(diagram.getSequencePanel(), MouseEvent.MOUSE_PRESSED, 0, 0, plot.x, plot.y, 1, true, MouseEvent.BUTTON3));
        DeleteLinkAction delete = new DeleteLinkAction(diagram.getSequencePanel(), model);
        delete.attachTo(menu);
        delete.actionPerformed(null);
        assertFalse(model.getText().contains("plot"));
        assertEquals("draw(Canvas)", model.getLink(0).getLabel());
        assertEquals("the call's return stays", 4, model.getSequence().getLinks().size());

        assertTrue(diagram.addElement(method("demo.Canvas", "plot"), true));
        assertTrue(diagram.addElement(method("demo.Shape", "moveBy"), true));
        assertTrue(model.getText(), model.getText().endsWith("demo.Canvas.plot(int, int) [\n  demo.Shape.moveBy(int, int) [\n"));
        diagram.getActionGroup().getChildren(null)[0].actionPerformed(null);
        assertTrue(model.getText().endsWith("]"));

        provider.disposeEditor(editor);
        String saved = new String(Files.readAllBytes(new File(root, "sequence.suml").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("<Sequencediagram>") && saved.contains("Method=\"moveBy\""));
    }
}
