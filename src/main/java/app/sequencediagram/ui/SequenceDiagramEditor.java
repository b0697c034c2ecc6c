package app.sequencediagram.ui;

import app.canvas.editor.EditablePanel;
import app.plugin.core.ui.Exporter;
import app.ui.DiagramPanel;
import app.ui.PreviewHost;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.brivibex.simpleuml.sequencediagram.model.ModelTextEvent;
import net.brivibex.simpleuml.sequencediagram.model.ModelTextListener;
import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramExporter;
import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * The editor panel of a sequence diagram (.suml root "Sequencediagram"): a tool bar over the diagram text above
 * the drawn diagram. Editing the text redraws the diagram; a method handed in from the IDE is
 * called from the innermost open call (or opens the first call); "Return" on the tool bar closes the innermost
 * call; the link menu deletes a link.
 */
public class SequenceDiagramEditor extends DiagramPanel implements ModelTextListener {
    public static final String ROOT = "Sequencediagram";
    private String folderUrl;
    private String fileName;
    private SequenceDiagramModel model;
    private SequenceDiagramPanel panel;
    private JTextArea textArea = new JTextArea(6, 40);
    private String savedText;
    private boolean updating;

    public SequenceDiagramEditor(Project project, String folderUrl, String fileName, Element root) {
        super(new BorderLayout());
        this.folderUrl = folderUrl;
        this.fileName = fileName;
        model = new SequenceDiagramModel(project);
        panel = new SequenceDiagramPanel(model);
        model.addListener(panel);
        model.addListener(this);
        Element links = root.getChild(SequenceDiagramExporter.LINKS);
        String text = root.getChildText(SequenceDiagramExporter.DEFINITION);
        model.load(project, text == null ? " " : text, links == null ? new Element(SequenceDiagramExporter.LINKS) : links);
        textArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            public void removeUpdate(DocumentEvent e) {
                changedUpdate(e);
            }

            public void changedUpdate(DocumentEvent e) {
                if (!updating) {
                    model.updateText(textArea.getText(), textArea);
                }
            }
        });
        JScrollPane scrollPane = new JScrollPane(panel);
        // The link menu is an AWT pop-up menu, which needs a display.
        if (!GraphicsEnvironment.isHeadless()) {
            new LinkContextMenu(panel, scrollPane.getViewport()).addLinkAction(new DeleteLinkAction(panel, model));
        }
        savedText = new XMLOutputter().outputString(getWriter().toDocument());
        add(ActionManager.getInstance().createActionToolbar("SimpleUML", getActionGroup(), true).getComponent(), BorderLayout.NORTH);
        add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(textArea), scrollPane), BorderLayout.CENTER);
    }

    /**
     * Shows the model's text unless the text area itself changed it.
     */
    public void textChanged(ModelTextEvent event) {
        if (event.getSource() != textArea) {
            updating = true;
            textArea.setText(event.getText());
            updating = false;
        }
    }

    public SequenceDiagramModel getSequenceModel() {
        return model;
    }

    public SequenceDiagramPanel getSequencePanel() {
        return panel;
    }

    public JComponent getComponent() {
        return panel;
    }

    public EditablePanel getOwner() {
        return null;
    }

    public String getTitle() {
        return fileName;
    }

    public void setTitle(String title) {
        fileName = title;
    }

    public String getDescription() {
        return "Sequence diagram";
    }

    public String getLabel() {
        return folderUrl;
    }

    public void setLabel(String label) {
        folderUrl = label;
    }

    public ActionGroup getActionGroup() {
        DefaultActionGroup group = new DefaultActionGroup("SimpleUML", false);
        group.add(new AnAction("Return") {
            public void actionPerformed(AnActionEvent e) {
                model.closeBrackets();
            }
        });
        return group;
    }

    /**
     * The sequence diagram has no preview.
     */
    public PreviewHost getModel() {
        return null;
    }

    public void performAction(AnActionEvent event) {
        getAction().actionPerformed(event);
    }

    public AnAction getAction() {
        return new AnAction("Add to Diagram") {
            public void actionPerformed(AnActionEvent e) {
                PsiElement element = e.getData(DataKeys.PSI_ELEMENT);
                if (!addElement(element, true)) {
                    selectElement(element);
                }
            }
        };
    }

    public AnAction getToolbarAction() {
        return getActionGroup();
    }

    public boolean canAdd(PsiElement psiElement) {
        return psiElement instanceof PsiMethod;
    }

    private int indexOf(PsiElement psiElement) {
        for (int i = 0; model.getLink(i) != null; i++) {
            if (psiElement.equals(model.getLink(i).getMethod())) {
                return i;
            }
        }
        return -1;
    }

    protected boolean canSelect(PsiElement psiElement) {
        return indexOf(psiElement) >= 0;
    }

    protected void doAddElement(PsiElement psiElement, boolean scrollTo) {
        PsiMethod method = (PsiMethod) psiElement;
        PsiMethod caller = model.getSequence() == null ? null : model.getSequence().getMethod();
        if (caller == null) {
            model.addCall((PsiClass) method.getParent(), method, null, null);
        } else {
            model.addCall((PsiClass) caller.getParent(), caller, method, null);
        }
    }

    protected void selectAndFocus(PsiElement psiElement) {
        panel.selectLink(indexOf(psiElement));
    }

    public boolean isDirty() {
        return !new XMLOutputter().outputString(getWriter().toDocument()).equals(savedText);
    }

    public Exporter getWriter() {
        return model.getExporter();
    }

    public void disposeDiagram() {
        model.removeListener(panel);
        model.removeListener(this);
    }
}
