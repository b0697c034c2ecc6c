package app.hierarchy.ui;

import app.canvas.editor.ContextMenuHandler;
import app.canvas.editor.DiagramCanvas;
import app.canvas.editor.DragMoveListener;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.RectangleSelectionHandler;
import app.canvas.editor.ResizeListener;
import app.canvas.editor.ScrollDragHandler;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.diagram.options.ClassDiagramSettings;
import app.ui.ChangeNotifier;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The class diagram: a canvas of ClassFigures, one per class name, with the connectors that
 * HierarchyBuilder draws between them. It is also the preview host of its editor.
 */
public class Diagram extends DiagramCanvas implements ConnectionTypeProvider, ChangeNotifier {
    private static final int MARGIN = 20;
    private Project project;
    private ClassDiagramSettings settings;
    private JScrollPane scrollPane;
    private HashMap figureMap = new LinkedHashMap();
    private HierarchyBuilder builder;
    private ResizeListener resizeListener;
    private ClassFigure focused;
    private boolean modified;
    private boolean layoutPending;
    private ArrayList changeListeners = new ArrayList();

    public Diagram(Project project, ClassDiagramSettings settings) {
        this.project = project;
        this.settings = settings;
        this.scrollPane = new JScrollPane(this);
        setOpaque(true);
        setBackground(java.awt.Color.WHITE);
        this.builder = new HierarchyBuilder(this);
        addListener(this.builder);
        this.resizeListener = new ResizeListener(this);
        new RectangleSelectionHandler(this);
        new ScrollDragHandler().install(this, this.scrollPane);
        new ContextMenuHandler(this);
        // a click on the background clears the selection
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (!e.isControlDown() && e.getButton() == MouseEvent.BUTTON1) {
                    getHistory().deselectAll();
                }
            }
        });
    }

    public Project getProject() {
        return this.project;
    }

    public ClassDiagramSettings getSettings() {
        return this.settings;
    }

    public JScrollPane getScrollPane() {
        return this.scrollPane;
    }

    /**
     * The figures by qualified class name, in the order they were added.
     */
    public HashMap getFigureMap() {
        return this.figureMap;
    }

    public ClassFigure[] getClassFigures() {
        return (ClassFigure[]) this.figureMap.values().toArray(new ClassFigure[this.figureMap.size()]);
    }

    public ClassFigure getFigure(String className) {
        return (ClassFigure) this.figureMap.get(className);
    }

    public boolean hasFigure(String className) {
        return this.figureMap.containsKey(className);
    }

    public boolean containsClass(PsiClass psiClass) {
        return hasFigure(psiClass.getQualifiedName());
    }

    /**
     * A class already on the diagram is not offered again by the Add commands.
     */
    public boolean isExcluded(String className) {
        return hasFigure(className);
    }

    /**
     * Adds a figure for the class at the next free place, unless the class is already shown.
     */
    public void addClass(PsiClass psiClass, boolean scrollTo) {
        if (containsClass(psiClass)) {
            return;
        }
        ClassFigure figure = new ClassFigure(this, psiClass);
        new DragMoveListener(this, this.scrollPane).register(figure);
        Point place = nextPlace();
        figure.setPosX(place.x);
        figure.setPosY(place.y);
        addFigure(figure, scrollTo);
    }

    private Point nextPlace() {
        int right = 0;
        int bottom = 0;
        for (Iterator it = this.figureMap.values().iterator(); it.hasNext();) {
            ClassFigure figure = (ClassFigure) it.next();
            right = Math.max(right, figure.getPosX() + figure.getPreferredWidth());
            bottom = Math.max(bottom, figure.getPosY() + figure.getPreferredHeight());
        }
        if (right > 1000) {
            return new Point(MARGIN, bottom + 2 * MARGIN);
        }
        return new Point(right == 0 ? MARGIN : right + 2 * MARGIN, MARGIN);
    }

    /**
     * Puts the figure on the canvas; its connectors are drawn as the canvas reports it added.
     */
    public void addFigure(ClassFigure figure, boolean scrollTo) {
        this.figureMap.put(figure.getClassName(), figure);
        addComponent(figure, scrollTo);
        new ContextMenuHandler(this, figure);
        this.resizeListener.attach(figure);
        this.settings.addSettingsListener(figure);
        setModified(true);
        updateLayout();
        if (scrollTo) {
            scrollRectToVisible(figure.getBounds());
        }
    }

    public void removeFigure(ClassFigure figure) {
        removeComponent(figure);
    }

    /**
     * A class figure also leaves the figure map and the settings listeners.
     */
    public void removeComponent(EditablePanel panel) {
        super.removeComponent(panel);
        if (panel instanceof ClassFigure) {
            ClassFigure figure = (ClassFigure) panel;
            this.figureMap.remove(figure.getClassName());
            this.settings.removeSettingsListener(figure);
            if (this.focused == figure) {
                this.focused = null;
            }
            setModified(true);
            updateLayout();
        }
    }

    /**
     * The clicked figure gets the focus border.
     */
    public void figureClicked(ClassFigure figure) {
        if (this.focused != null && this.focused != figure) {
            this.focused.setFocused(false);
        }
        this.focused = figure;
        figure.setFocused(true);
        figure.requestFocusInWindow();
    }

    /**
     * Drops the figure's superclass, interface, association and inner-class connectors before its
     * contents are rebuilt; dependency connectors stay until the figure's connectors are updated,
     * shown as the Depends setting says.
     */
    public void prepareRebuild(ClassFigure figure) {
        for (Iterator it = getConnectionManager().getLinksFor(figure).iterator(); it.hasNext();) {
            DiagramElement link = (DiagramElement) it.next();
            if (link.getGlyph().getType() != Glyph.FLAG_BIT16) {
                getConnectionManager().removeLink(link);
            } else {
                link.setVisible(this.settings.isDepends());
            }
        }
    }

    /**
     * Draws again the connectors of a figure on this diagram from its current contents.
     */
    public void figureUpdated(ClassFigure figure) {
        if (this.figureMap.get(figure.getClassName()) == figure) {
            prepareRebuild(figure);
            this.builder.addChildren(figure);
            repaint();
        }
    }

    public void reindex(ClassFigure figure) {
        if (this.figureMap.containsValue(figure)) {
            this.figureMap.put(figure.getClassName(), figure);
        }
    }

    /**
     * Draws every figure's connectors again.
     */
    public void rebuild() {
        this.builder.populateAll();
        repaint();
    }

    /**
     * Reads every figure's class again (after a rename, the member types name the new classes).
     */
    public void refreshFigures() {
        ClassFigure[] figures = getClassFigures();
        for (int i = 0; i < figures.length; i++) {
            figures[i].refreshRecursively();
        }
    }

    /**
     * Places the figures, routes the connectors and tells the preview.
     */
    public void updateLayout() {
        refresh();
        getConnectionManager().updateAll();
        repaint();
    }

    /**
     * Lays the canvas out and tells the preview (a move of figures ends with it).
     */
    public void refresh() {
        super.refresh();
        fireChanged();
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setLayoutPending(boolean layoutPending) {
        this.layoutPending = layoutPending;
    }

    // ---- preview host

    /**
     * The area the figures take, with a margin at the right and bottom.
     */
    private Rectangle getContentBounds() {
        Rectangle bounds = null;
        for (Iterator it = this.figureMap.values().iterator(); it.hasNext();) {
            Rectangle r = ((EditablePanel) it.next()).getBounds();
            bounds = bounds == null ? r : bounds.union(r);
        }
        return bounds == null ? new Rectangle() : bounds;
    }

    public void paintPreview(Graphics2D g2) {
        print(g2);
    }

    public int getImageWidth() {
        Rectangle bounds = getContentBounds();
        return bounds.x + bounds.width + MARGIN;
    }

    public int getImageHeight() {
        Rectangle bounds = getContentBounds();
        return bounds.y + bounds.height + MARGIN;
    }

    public int getScalePercent() {
        return 100;
    }

    public JViewport getViewport() {
        return this.scrollPane.getViewport();
    }

    /**
     * The empty space at the top left that cropping cuts away, keeping a margin.
     */
    public int getCropOffset() {
        Rectangle bounds = getContentBounds();
        return Math.max(0, Math.min(bounds.x, bounds.y) - MARGIN);
    }

    public boolean isCropEnabled() {
        return true;
    }

    public int getVisibleWidth() {
        return getViewport().getExtentSize().width;
    }

    public int getVisibleHeight() {
        return getViewport().getExtentSize().height;
    }

    public boolean isReady() {
        return getWidth() > 0 && getHeight() > 0;
    }

    public void addChangeListener(ChangeListener listener) {
        this.changeListeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        this.changeListeners.remove(listener);
    }

    public void fireChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (Iterator it = new ArrayList(this.changeListeners).iterator(); it.hasNext();) {
            ((ChangeListener) it.next()).stateChanged(event);
        }
    }
}
