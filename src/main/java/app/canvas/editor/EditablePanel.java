/*
 * Component for one diagram node on a DiagramCanvas. It keeps a stored position separate from its
 * Swing bounds, along with a layer, movable, resizable and dragging flags, and a pinned flag.
 * Selection goes through a shared SelectionSet, which also decides the border drawn by
 * refreshBorder. Resizes are reported to the canvas's ConnectionManager, EditablePanels added as
 * Swing children are recorded in a children set, and key events are forwarded to the parent.
 * dispose strips mouse listeners and recurses through the children before removing all
 * subcomponents.
 */
package app.canvas.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import app.border.HighlightBorder;
import app.border.MarginBorder;
import app.diagram.action.ConnectionManager;
import app.graph.core.GraphNode;
import app.graph.core.Selectable;
import app.graph.core.SelectionSet;
import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

/**
 * Panel placed on a DiagramCanvas. Content goes in contentPanel, and an optional resize handle
 * sits in a strip along the south edge. posX and posY hold its stored position and are written
 * through setPosX and setPosY.
 */
public class EditablePanel extends JPanel implements Selectable, GraphNode, ActionContributor
{
    public static final int MAX_LAYER = 1000;
    public static final int MIN_LAYER = 0;
    public static final int OFFSET_LIMIT = -100;
    private int posX;
    private int posY;
    /**
     * Set by the drag and resize listeners while a mouse gesture is in progress.
     */
    private boolean dragging;
    private int layer;
    private boolean movable;
    /**
     * isSelected and setSelected go through this set, so panels sharing one set share one
     * selection.
     */
    private SelectionSet selectionManager;
    private ResizeHandle resizeHandle;
    private JPanel handlePanel;
    private boolean resizable;
    /**
     * The canvas's connection manager, cached at construction and notified on every resize.
     */
    private ConnectionManager updater;
    private JPanel contentPanel;
    private Color color;
    private DiagramCanvas canvas;
    /**
     * Backing field for isPinned and setPinned.
     */
    private boolean highlighted;
    /**
     * Raw set of child EditablePanels, filled by the container listener and by addChildren; adding
     * the same panel twice keeps one entry.
     */
    private HashSet children;

    public EditablePanel(DiagramCanvas canvas)
    {
        setLayout(new BorderLayout());
        setOpaque(false);
        this.canvas = canvas;
        this.updater = canvas.getConnectionManager();

        this.contentPanel = new JPanel(new BorderLayout());
        this.contentPanel.setOpaque(false);
        add(this.contentPanel, "Center");

        this.resizable = false;
        this.movable = true;
        // Set through setSelectionManager so the initial border is applied; selectionManager is
        // still null, so nothing is removed first.
        setSelectionManager(new SelectionSet());

        this.children = new HashSet(0);

        addKeyForwarder();

        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent componentEvent) {
                EditablePanel.this.onResized();
            }
        });
        // Only added children that are EditablePanels are recorded.
        addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent containerEvent) {
                if ((containerEvent.getChild() instanceof EditablePanel))
                    EditablePanel.this.children.add(containerEvent.getChild());
            }
        });
    }

    /**
     * Matches only an exact y, with both x ends inclusive. Example: startX 10, endX 60 and y 5
     * accept (10,5) and (60,5) but reject (30,6).
     */
    private boolean onHorizontalEdge(int startX, int endX, int y, Point point) {
        return (point.y == y) && (point.x >= startX) && (point.x <= endX);
    }

    private boolean onVerticalEdge(int startY, int endY, int x, Point point) {
        return (point.x == x) && (point.y >= startY) && (point.y <= endY);
    }

    private void onResized() {
        this.updater.updateNode(this);
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public boolean isSelected()
    {
        return this.selectionManager.contains(this);
    }

    public void setSelected(boolean selected)
    {
        if (selected)
            this.selectionManager.add(this);
        else
            this.selectionManager.remove(this);
    }

    /**
     * Converts the bounds from the parent's coordinate space into the container's, so the result
     * can be compared with other rectangles there.
     */
    public Rectangle getBounds2(JComponent container)
    {
        return SwingUtilities.convertRectangle(getParent(), getBounds(), container);
    }

    public boolean isPinned() {
        return this.highlighted;
    }

    public void refresh() {
        refreshBorder();
    }

    public Color getColor()
    {
        return this.color;
    }

    // True when the point lies exactly on one of the four border lines.
    public boolean isNearPoint(Point point)
    {
        // Bounds are in the parent's coordinates, so the point must be too; the far edges use x +
        // width and y + height.
        Rectangle bounds = getBounds();
        return (onHorizontalEdge(bounds.x, bounds.x + bounds.width, bounds.y, point)) ||
                (onHorizontalEdge(bounds.x, bounds.x + bounds.width, bounds.y + bounds.height, point)) ||
                (onVerticalEdge(bounds.y, bounds.y + bounds.height, bounds.x, point)) ||
                (onVerticalEdge(bounds.y, bounds.y + bounds.height, bounds.x + bounds.width, point));
    }

    /**
     * Stores the x position; setPosY likewise stores y.
     */
    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public boolean containsPoint(Point point) {
        return false;
    }

    public CommandInfo[] getCommands() {
        return new CommandInfo[0];
    }

    public ContributorCommandAction createAction(CommandInfo commandInfo) {
        return null;
    }

    /**
     * Uses the inherited Object hashCode, written as a decimal string.
     */
    public String getKey() {
        return Integer.toString(hashCode());
    }

    public void setPinned(boolean pinned) {
        this.highlighted = pinned;
    }

    public int getLayer()
    {
        return this.layer;
    }

    public EditablePanel[] getChildren()
    {
        // Every entry is an EditablePanel, because both adders accept only that type, so the typed
        // toArray succeeds; the returned array is a fresh copy.
        return (EditablePanel[])this.children.toArray(new EditablePanel[this.children.size()]);
    }

    /**
     * Records the panels in the tracked set only; they are not added as Swing children.
     */
    public void addChildren(EditablePanel[] children) {
        for (int i = 0; i < children.length; i++)
            this.children.add(children[i]);
    }

    /**
     * Removes every mouse and motion listener, disposes each tracked child recursively, and only
     * then removes all subcomponents.
     */
    public void dispose()
    {
        MouseListener[] listeners = getMouseListeners();
        for (int i = 0; i < listeners.length; i++) {
            removeMouseListener(listeners[i]); }
        MouseMotionListener[] mListeners = getMouseMotionListeners();
        for (int i = 0; i < mListeners.length; i++) {
            removeMouseMotionListener(mListeners[i]); }
        Iterator it = this.children.iterator();
        while (it.hasNext())
            ((EditablePanel)it.next()).dispose();
        removeAll();
    }

    public int getPreferredHeight() {
        return getPreferredSize().height;
    }

    public int getPreferredWidth() {
        return getPreferredSize().width;
    }

    public DiagramCanvas getCanvas() {
        return this.canvas;
    }

    public JPanel getContentPanel() {
        return this.contentPanel;
    }

    public int getPosX() {
        return this.posX;
    }

    public int getPosY() {
        return this.posY;
    }

    /**
     * Re-dispatches every key event to the parent container, so key handling there also sees keys
     * pressed while this panel has focus.
     */
    protected void addKeyForwarder() {
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                EditablePanel.this.getParent().dispatchEvent(e);
            }
            public void keyReleased(KeyEvent e) {
                EditablePanel.this.getParent().dispatchEvent(e);
            }
            public void keyTyped(KeyEvent e) {
                EditablePanel.this.getParent().dispatchEvent(e);
            }
        });
    }

    public ResizeHandle getResizeHandle()
    {
        return this.resizeHandle;
    }

    public boolean isDraggable()
    {
        return true;
    }

    public JPanel getHandlePanel()
    {
        return this.handlePanel;
    }

    public SelectionSet getSelectionManager()
    {
        return this.selectionManager;
    }

    public boolean isDragging()
    {
        return this.dragging;
    }

    public boolean isMovable()
    {
        return this.movable;
    }

    public boolean isResizable()
    {
        return this.resizable;
    }

    /**
     * Shifts only the stored position. Example: at (40, 30), moveBy(5, -10) gives (45, 20).
     */
    public void moveBy(int offsetX, int offsetY) {
        setPosX(getPosX() + offsetX);
        setPosY(getPosY() + offsetY);
    }

    public void setDragging(boolean dragging)
    {
        this.dragging = dragging;
    }

    public void setLayer(int layer)
    {
        this.layer = layer;
    }

    public void setMovable(boolean movable)
    {
        this.movable = movable;
    }

    /**
     * The panel leaves its old set before the null check, so a null argument has already removed
     * it there when the exception is thrown. The panel is not added to the new set, so it reads as
     * unselected unless that set already holds it.
     */
    public void setSelectionManager(SelectionSet selectingSet)
    {
        if (this.selectionManager != null)
            this.selectionManager.remove(this);

        if (selectingSet == null)
            throw new RuntimeException("SelectionManager can not be null");
        this.selectionManager = selectingSet;

        refreshBorder();
    }

    /**
     * An unchanged flag returns early, so remove never runs with a null handlePanel. Turning it on
     * adds a transparent south strip with a ResizeHandle on its east side; turning it off removes
     * the strip and drops both references. onResizableChanged runs after the flag is stored.
     */
    public void setResizable(boolean resizable)
    {
        if (this.resizable == resizable) {
            return;
        }
        if (resizable) {
            this.handlePanel = new JPanel(new BorderLayout());
            this.handlePanel.setOpaque(false);

            this.resizeHandle = new ResizeHandle(this, 8);
            this.handlePanel.add(this.resizeHandle, "East");

            add(this.handlePanel, "South");
        } else {
            remove(this.handlePanel);

            this.handlePanel = null;
            this.resizeHandle = null;
        }

        this.resizable = resizable;

        onResizableChanged();
    }

    public void showRedBorder(EditablePanel node)
    {
        // A later refreshBorder replaces this border.
        setBorder(BorderFactory.createLineBorder(Color.RED, 2));
    }

    /**
     * Both states use the same MarginBorder, so selection only adds the highlight around it;
     * revalidate redoes layout after the border change.
     */
    public void refreshBorder()
    {
        if (isSelected()) {
            setBorder(new HighlightBorder(new MarginBorder(0, 2)));
        } else {
            setBorder(new MarginBorder(0, 2));
        }

        revalidate();
    }

    public void onSelected()
    {
    }

    public void onDeselected()
    {
    }

    protected void onResizableChanged()
    {
    }
}
