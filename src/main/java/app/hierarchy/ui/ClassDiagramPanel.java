package app.hierarchy.ui;

import app.actions.ToggleAssociationsAction;
import app.actions.ToggleDependsAction;
import app.actions.ToggleExtendsAction;
import app.actions.ToggleImplementsAction;
import app.actions.ToggleInnerAction;
import app.canvas.editor.ContextMenuHandler;
import app.canvas.editor.DragMoveListener;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.TitledTextFigure;
import app.layout.GraphLayout;
import app.plugin.core.ui.Exporter;
import app.ui.DiagramDialog;
import app.ui.DiagramPanel;
import app.ui.PreviewHost;
import app.ui.PropertiesStore;
import app.ui.SaveAsImageDialog;
import app.ui.view.NodeState;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * The editor panel of a class diagram (.suml root "Classdiagram"): a tool bar over the diagram.
 * Each class element holds a figure's name, position and NodeState options.
 */
public class ClassDiagramPanel extends DiagramPanel implements Exporter {
    private Project project;
    private String folderUrl;
    private String fileName;
    private Diagram diagram;
    private DefaultActionGroup actionGroup;
    private String savedText;

    public ClassDiagramPanel(Project project, String folderUrl, String fileName, Element root) {
        super(new BorderLayout());
        this.project = project;
        this.folderUrl = folderUrl;
        this.fileName = fileName;
        this.diagram = new Diagram(project, SimpleUmlPlugin.getInstance(project).getClassDiagramSettings());
        if (root != null) {
            read(root);
        }
        this.savedText = new XMLOutputter().outputString(toDocument());
        add(ActionManager.getInstance().createActionToolbar("SimpleUML", getActionGroup(), true).getComponent(), BorderLayout.NORTH);
        add(this.diagram.getScrollPane(), BorderLayout.CENTER);
    }

    private void read(Element root) {
        for (Iterator it = root.getChildren("class").iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            NodeState state = new NodeState(element.getAttributeValue("name"),
                    Integer.parseInt(element.getAttributeValue("x")), Integer.parseInt(element.getAttributeValue("y")));
            Map options = new HashMap();
            for (Iterator o = element.getChildren("option").iterator(); o.hasNext();) {
                Element option = (Element) o.next();
                options.put(option.getAttributeValue("name"), option.getAttributeValue("value"));
            }
            state.restoreState(options);
            ClassFigure figure = new ClassFigure(this.diagram, state.getName());
            new DragMoveListener(this.diagram, this.diagram.getScrollPane()).register(figure);
            figure.getFieldsSection().setExpanded(state.isFieldsExpanded());
            figure.getConstructorsSection().setExpanded(state.isConstructorsExpanded());
            figure.getMethodsSection().setExpanded(state.isMethodsExpanded());
            figure.setPinned(state.isPinned());
            if (state.getColor() != null) {
                figure.setColor(state.getColor());
            }
            figure.setPosX(state.getX());
            figure.setPosY(state.getY());
            figure.refreshContents(false);
            this.diagram.addFigure(figure, false);
        }
        for (Iterator it = root.getChildren("note").iterator(); it.hasNext();) {
            Element element = (Element) it.next();
            TitledTextFigure note = addNote(element.getAttributeValue("title"), element.getText(), element.getAttributeValue("type"),
                    Integer.parseInt(element.getAttributeValue("x")), Integer.parseInt(element.getAttributeValue("y")));
            if (element.getAttributeValue("color") != null) {
                note.setColor(new Color(Integer.parseInt(element.getAttributeValue("color"))));
            }
        }
    }

    /**
     * Puts a text note on the diagram: a figure that moves, has a context menu and is written to
     * the file with the classes.
     */
    public TitledTextFigure addNote(String title, String text, String type, int x, int y) {
        TitledTextFigure note = new TitledTextFigure(this.diagram);
        if (title != null) {
            note.setTitle(title);
        }
        note.setText(text);
        note.setContentType(type);
        note.setPreferredSize(new Dimension(180, 100));
        note.setPosX(x);
        note.setPosY(y);
        this.diagram.addComponent(note, false);
        new ContextMenuHandler(this.diagram, note);
        new DragMoveListener(this.diagram, this.diagram.getScrollPane()).register(note);
        return note;
    }

    public Document toDocument() {
        Element root = new Element(this.diagram.getSettings().getKey());
        ClassFigure[] figures = this.diagram.getClassFigures();
        for (int i = 0; i < figures.length; i++) {
            NodeState state = new NodeState(figures[i]);
            Element element = new Element("class").setAttribute("name", state.getName())
                    .setAttribute("x", Integer.toString(state.getX())).setAttribute("y", Integer.toString(state.getY()));
            Map options = state.toMap();
            for (Iterator it = options.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                element.addContent(new Element("option").setAttribute("name", key).setAttribute("value", options.get(key).toString()));
            }
            root.addContent(element);
        }
        for (Iterator it = this.diagram.getPanels().iterator(); it.hasNext();) {
            Object panel = it.next();
            if (panel instanceof TitledTextFigure) {
                TitledTextFigure note = (TitledTextFigure) panel;
                Element element = new Element("note").setAttribute("title", note.getTitle()).setAttribute("type", note.getContentType())
                        .setAttribute("x", Integer.toString(note.getPosX())).setAttribute("y", Integer.toString(note.getPosY())).setText(note.getText());
                if (note.getColor() != null) {
                    element.setAttribute("color", Integer.toString(note.getColor().getRGB()));
                }
                root.addContent(element);
            }
        }
        return new Document(root);
    }

    public Diagram getDiagram() {
        return this.diagram;
    }

    public JComponent getComponent() {
        return this.diagram;
    }

    /**
     * A class diagram is not nested in a figure.
     */
    public EditablePanel getOwner() {
        return null;
    }

    /**
     * The file name of the diagram.
     */
    public String getTitle() {
        return this.fileName;
    }

    public void setTitle(String title) {
        this.fileName = title;
    }

    public String getDescription() {
        return "Class diagram";
    }

    /**
     * The URL of the diagram's folder.
     */
    public String getLabel() {
        return this.folderUrl;
    }

    public void setLabel(String label) {
        this.folderUrl = label;
    }

    /**
     * The tool bar: the connector kinds shown, the automatic layout, a new text note, saving as an
     * image and the floating preview.
     */
    public ActionGroup getActionGroup() {
        if (this.actionGroup == null) {
            this.actionGroup = new DefaultActionGroup("SimpleUML", false);
            this.actionGroup.add(new ToggleExtendsAction(this.diagram));
            this.actionGroup.add(new ToggleImplementsAction(this.diagram));
            this.actionGroup.add(new ToggleAssociationsAction(this.diagram));
            this.actionGroup.add(new ToggleDependsAction(this.diagram));
            this.actionGroup.add(new ToggleInnerAction(this.diagram));
            this.actionGroup.add(new AnAction("Layout") {
                public void actionPerformed(AnActionEvent e) {
                    new GraphLayout(diagram).relayout();
                }
            });
            this.actionGroup.add(new AnAction("Add Note") {
                public void actionPerformed(AnActionEvent e) {
                    addNote(null, "", TitledTextFigure.PLAIN_TYPE, diagram.getVisibleRect().x + 20, diagram.getVisibleRect().y + 20);
                }
            });
            this.actionGroup.add(new AnAction("Save as Image") {
                public void actionPerformed(AnActionEvent e) {
                    saveAsImage();
                }
            });
            this.actionGroup.add(new AnAction("Preview") {
                public void actionPerformed(AnActionEvent e) {
                    DiagramDialog dialog = new DiagramDialog();
                    dialog.setTitle(fileName);
                    dialog.setModel(diagram);
                    dialog.setVisible(true);
                    SimpleUmlPlugin.getInstance(project).setDiagramOpen(true);
                }
            });
        }
        return this.actionGroup;
    }

    private void saveAsImage() {
        SaveAsImageDialog dialog = new SaveAsImageDialog(this.project, this.diagram);
        dialog.show();
        if (dialog.getExitCode() != 0) {
            return;
        }
        try {
            ImageIO.write(dialog.getImagePanel().getImage(), dialog.getSelectedFormat(), dialog.getSelectedFile());
            PropertiesStore.getInstance(this.project).setString("SaveAsImageDialog.path", dialog.getSelectedFile().getPath());
        }
        catch (IOException e) {
            Messages.showMessageDialog(this.project, e.getMessage(), "ERROR", Messages.getErrorIcon());
        }
    }

    public PreviewHost getModel() {
        return this.diagram;
    }

    public void performAction(AnActionEvent event) {
        getAction().actionPerformed(event);
    }

    /**
     * Adds the class the IDE points at (its data PSI_ELEMENT) to the diagram, or selects it.
     */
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
        return psiElement instanceof PsiClass && ((PsiClass) psiElement).getQualifiedName() != null;
    }

    protected boolean canSelect(PsiElement psiElement) {
        return this.diagram.containsClass((PsiClass) psiElement);
    }

    protected void doAddElement(PsiElement psiElement, boolean scrollTo) {
        this.diagram.addClass((PsiClass) psiElement, scrollTo);
    }

    protected void selectAndFocus(PsiElement psiElement) {
        ClassFigure figure = this.diagram.getFigure(((PsiClass) psiElement).getQualifiedName());
        this.diagram.getHistory().select(figure);
        this.diagram.figureClicked(figure);
        this.diagram.scrollRectToVisible(figure.getBounds());
    }

    /**
     * Whether the diagram differs from its file as read.
     */
    public boolean isDirty() {
        return !new XMLOutputter().outputString(toDocument()).equals(this.savedText);
    }

    public Exporter getWriter() {
        return this;
    }

    public void disposeDiagram() {
        this.diagram.clearAll();
    }
}
