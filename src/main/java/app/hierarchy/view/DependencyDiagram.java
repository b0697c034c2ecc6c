package app.hierarchy.view;

import app.canvas.editor.DragMoveListener;
import app.canvas.editor.EditablePanel;
import app.diagram.action.BaseGlyph;
import app.diagram.action.ConnectorShape;
import app.diagram.action.DiamondNode;
import app.diagram.action.FilledTriangleSymbol;
import app.diagram.action.ForkSymbol;
import app.diagram.action.Glyph;
import app.diagram.action.TriangleSymbol;
import app.diagram.anchor.AttachedAnchor;
import app.hierarchy.settings.DiagramHost;
import app.plugin.core.ui.Exporter;
import app.ui.DiagramPanel;
import app.ui.PreviewHost;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * The editor panel of a dependency diagram (.suml root "Dependencydiagram"): one class with the
 * classes ClassDependencyAnalyzer finds around it. Its super types, then the classes it is
 * associated with or depends on, stand above it; its inheritors, then the classes that use or
 * depend on it, below.
 */
public class DependencyDiagram extends DiagramPanel {
    public static final String ROOT = "Dependencydiagram";
    private static final int GAP = 40;
    private String folderUrl;
    private String fileName;
    private String className;
    private DiagramOptions options = new DiagramOptions();
    private DiagramModel model;
    private JScrollPane scrollPane;
    private String savedText;
    private Map panels = new HashMap();

    public DependencyDiagram(Project project, String folderUrl, String fileName, Element root) {
        super(new BorderLayout());
        this.folderUrl = folderUrl;
        this.fileName = fileName;
        Map map = new HashMap();
        Element settings = root.getChild("settings");
        if (settings != null) {
            for (Iterator it = settings.getChildren("option").iterator(); it.hasNext();) {
                Element option = (Element) it.next();
                map.put(option.getAttributeValue("name"), option.getAttributeValue("value"));
            }
            options.loadState(map);
        }
        className = root.getChild("class").getAttributeValue("name");
        model = new DiagramModel(new DiagramHost(SimpleUmlPlugin.getInstance(project).getClassDiagramSettings()), options, project);
        model.setModel(this);
        scrollPane = new JScrollPane(model);
        add(scrollPane, BorderLayout.CENTER);
        build();
        savedText = new XMLOutputter().outputString(getWriter().toDocument());
    }

    /**
     * Analyses the class with progress and draws a figure for it and for each class related to it.
     */
    private void build() {
        final PsiClass target = JavaPsiFacade.getInstance(model.getProject()).findClass(className, GlobalSearchScope.allScope(model.getProject()));
        if (target == null) {
            return;
        }
        final ClassDependencyAnalyzer[] result = new ClassDependencyAnalyzer[1];
        ProgressManager.getInstance().runProcessWithProgressSynchronously(new Runnable() {
            public void run() {
                result[0] = new ClassDependencyAnalyzer(target, model, ProgressManager.getInstance().getProgressIndicator());
            }
        }, "Analysing dependencies of " + target.getName(), true, model.getProject());
        ClassDependencyAnalyzer analyzer = result[0];
        if (analyzer == null) {
            return;
        }

        List top = new ArrayList();
        List middle = new ArrayList();
        List bottom = new ArrayList();
        ClassPanel center = newPanel(target.getQualifiedName(), middle);
        newPanels(analyzer.getSuperClasses(), top);
        newPanels(analyzer.getInterfaces(), top);
        newPanels(analyzer.getFieldTypes(), top);
        newPanels(analyzer.getMutualClasses(), top);
        newPanels(analyzer.getDependClasses(), top);
        newPanels(analyzer.getBidirectionalClasses(), top);
        newPanels(analyzer.getExtendingClasses(), bottom);
        newPanels(analyzer.getImplementors(), bottom);
        newPanels(analyzer.getUserClasses(), bottom);
        newPanels(analyzer.getDependentClasses(), bottom);

        int y = GAP / 2;
        y = placeRow(top, y);
        y = placeRow(middle, y);
        placeRow(bottom, y);

        connect(analyzer.getSuperClasses(), center, Glyph.FLAG_BIT2, false);
        connect(analyzer.getInterfaces(), center, Glyph.FLAG_BIT1, false);
        connect(analyzer.getFieldTypes(), center, Glyph.FLAG_BIT4, false);
        connect(analyzer.getMutualClasses(), center, Glyph.FLAG_BIT4, false);
        connect(analyzer.getDependClasses(), center, Glyph.FLAG_BIT16, false);
        connect(analyzer.getBidirectionalClasses(), center, Glyph.FLAG_BIT16, false);
        connect(analyzer.getUserClasses(), center, Glyph.FLAG_BIT4, true);
        connect(analyzer.getMutualClasses(), center, Glyph.FLAG_BIT4, true);
        connect(analyzer.getDependentClasses(), center, Glyph.FLAG_BIT16, true);
        connect(analyzer.getBidirectionalClasses(), center, Glyph.FLAG_BIT16, true);
        connect(analyzer.getExtendingClasses(), center, Glyph.FLAG_BIT2, true);
        connect(analyzer.getImplementors(), center, Glyph.FLAG_BIT1, true);
        model.refresh();
        model.getConnectionManager().updateAll();
    }

    private ClassPanel newPanel(String name, List row) {
        ClassPanel panel = new ClassPanel(model, JavaPsiFacade.getInstance(model.getProject()).findClass(name, GlobalSearchScope.allScope(model.getProject())));
        panels.put(name, panel);
        row.add(panel);
        return panel;
    }

    private void newPanels(Set names, List row) {
        for (Iterator it = new TreeSet(names).iterator(); it.hasNext();) {
            newPanel((String) it.next(), row);
        }
    }

    /**
     * Places the figures of a row side by side from the left, puts them on the canvas and returns
     * where the next row starts.
     */
    private int placeRow(List row, int y) {
        int x = GAP / 2;
        int height = 0;
        for (Iterator it = row.iterator(); it.hasNext();) {
            EditablePanel panel = (EditablePanel) it.next();
            panel.setPosX(x);
            panel.setPosY(y);
            new DragMoveListener(model, scrollPane).register(panel);
            model.addComponent(panel, true);
            x += panel.getPreferredSize().width + GAP;
            height = Math.max(height, panel.getPreferredSize().height);
        }
        return row.isEmpty() ? y : y + height + 2 * GAP;
    }

    /**
     * Draws a connector of the given glyph type between each named class and the centre class:
     * toward the centre when inbound, from it otherwise.
     */
    private void connect(Set names, ClassPanel center, int type, boolean inbound) {
        for (Iterator it = names.iterator(); it.hasNext();) {
            ClassPanel panel = (ClassPanel) panels.get(it.next());
            BaseGlyph symbol = type == Glyph.FLAG_BIT1 ? new TriangleSymbol() : type == Glyph.FLAG_BIT2 ? new FilledTriangleSymbol()
                    : type == Glyph.FLAG_BIT16 ? (BaseGlyph) new ForkSymbol() : new DiamondNode(model.createDefaultStyle());
            symbol.setSelected(model.getSettings().getSelection());
            symbol.setColor(model.getSettings().getBackgroundColor());
            ConnectorShape connector = inbound ? new ConnectorShape(model, symbol, new AttachedAnchor(panel), new AttachedAnchor(center))
                    : new ConnectorShape(model, symbol, new AttachedAnchor(center), new AttachedAnchor(panel));
            connector.setModel(new RouteFactoryImpl(model, connector));
            connector.setVisible(true);
            model.moveAnchor(connector);
        }
    }

    public DiagramOptions getOptions() {
        return options;
    }

    public String getClassName() {
        return className;
    }

    public DiagramModel getDiagram() {
        return model;
    }

    public JComponent getComponent() {
        return model;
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
        return "Dependency diagram";
    }

    public String getLabel() {
        return folderUrl;
    }

    public void setLabel(String label) {
        folderUrl = label;
    }

    public ActionGroup getActionGroup() {
        return new DefaultActionGroup("SimpleUML", false);
    }

    /**
     * The dependency diagram has no preview.
     */
    public PreviewHost getModel() {
        return null;
    }

    public void performAction(AnActionEvent event) {
    }

    public AnAction getAction() {
        return getActionGroup();
    }

    public AnAction getToolbarAction() {
        return getActionGroup();
    }

    /**
     * The diagram shows one class; others are not added.
     */
    public boolean canAdd(PsiElement psiElement) {
        return false;
    }

    protected boolean canSelect(PsiElement psiElement) {
        return psiElement instanceof PsiClass && panels.containsKey(((PsiClass) psiElement).getQualifiedName());
    }

    protected void doAddElement(PsiElement psiElement, boolean scrollTo) {
    }

    protected void selectAndFocus(PsiElement psiElement) {
        EditablePanel panel = (EditablePanel) panels.get(((PsiClass) psiElement).getQualifiedName());
        model.getHistory().select(panel);
        model.scrollRectToVisible(panel.getBounds());
    }

    public boolean isDirty() {
        return !new XMLOutputter().outputString(getWriter().toDocument()).equals(savedText);
    }

    public Exporter getWriter() {
        return new DiagramXmlExporter(this);
    }

    public void disposeDiagram() {
        model.clearAll();
    }
}
