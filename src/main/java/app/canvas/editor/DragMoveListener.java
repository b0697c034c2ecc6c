/*
 * Moves EditablePanels on a DiagramCanvas by mouse drag and auto-scrolls the enclosing viewport
 * when the pointer nears one of its edges. mousePressed records the pointer's screen position,
 * brings the panel to the front and records a HideAction. Each mouseDragged turns the screen delta
 * since the last event into a MoveAction and updates lastScreenX/Y, so a press must come first to
 * seed them. mouseReleased clamps the panel into the canvas bounds, stops any scroller, records a
 * ShowAction plus a clamping visitor in the history, and refreshes connections. One instance can
 * be registered on many panels, and they share its last-position and scroller state.
 */
package app.canvas.editor;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import app.graph.core.Selectable;
import app.graph.core.SelectionSet;
import app.graph.core.SelectionVisitor;

public class DragMoveListener implements MouseListener, MouseMotionListener
{
    private DiagramCanvas canvas;
    private JScrollPane scrollPane;
    /**
     * Screen coordinates of the previous press or drag event; screen space is used so the delta is
     * not disturbed by the panel moving under the pointer.
     */
    private int lastScreenX;
    private int lastScreenY;
    /**
     * Replaced with a new instance each time scrolling starts; the no-argument instance from the
     * constructor keeps this non-null, so the isRunning checks need no null test.
     */
    private AutoScrollThread autoScroller;
    /**
     * Width in pixels of the band inside each viewport edge where dragging starts auto-scroll.
     */
    private static int EDGE_MARGIN = 20;
    private static int SCROLL_STEP = 50;
    private int scrollInterval = 50;

    public DragMoveListener(DiagramCanvas c, JScrollPane scrollPane) {
        this.canvas = c;
        this.scrollPane = scrollPane;
        this.autoScroller = new AutoScrollThread();
    }

    // Starts auto-scrolling when the dragged point nears a viewport edge
    // (direction codes: 1 up, 2 down, 3 left, 4 right); stops it otherwise.
    private void autoScrollIfNearEdge(EditablePanel panel, Point location, int rightEdgeX, int leftEdgeX, int topEdgeY, int bottomEdgeY)
    {
        // Edges are tested in the order right, left, top, bottom, so a point near a corner scrolls
        // only horizontally. Example: a viewport spanning screen x 100 to 500 starts scrolling
        // right once location.x passes 480.
        if (location.x > rightEdgeX - EDGE_MARGIN) {
            if (!this.autoScroller.isRunning()) {
                this.autoScroller = new AutoScrollThread(canvas, this.scrollPane, panel, SCROLL_STEP, this.scrollInterval, 4);

                // Mode 0 is JViewport.SIMPLE_SCROLL_MODE, which repaints the whole view on each
                // scroll instead of blitting.
                this.scrollPane.getViewport().setScrollMode(0);
                this.autoScroller.start();
            }
        }
        else if (location.x < leftEdgeX + EDGE_MARGIN) {
            if (!this.autoScroller.isRunning())
            {
                // Left and up scrolling only start while the view position on that axis is above
                // 0; right and down have no such check.
                if (this.scrollPane.getViewport().getViewPosition().x > 0) {
                    this.autoScroller = new AutoScrollThread(canvas, this.scrollPane, panel, SCROLL_STEP, this.scrollInterval, 3);

                    this.scrollPane.getViewport().setScrollMode(0);
                    this.autoScroller.start();
                }
            }
        } else if (location.y < topEdgeY + EDGE_MARGIN) {
            if (!this.autoScroller.isRunning())
            {
                if (this.scrollPane.getViewport().getViewPosition().y > 0) {
                    this.autoScroller = new AutoScrollThread(canvas, this.scrollPane, panel, SCROLL_STEP, this.scrollInterval, 1);

                    this.scrollPane.getViewport().setScrollMode(0);
                    this.autoScroller.start();
                }
            }
        } else if (location.y > bottomEdgeY - EDGE_MARGIN) {
            if (!this.autoScroller.isRunning()) {
                this.autoScroller = new AutoScrollThread(canvas, this.scrollPane, panel, SCROLL_STEP, this.scrollInterval, 2);

                this.scrollPane.getViewport().setScrollMode(0);
                this.autoScroller.start();
            }
        }
        else if (this.autoScroller.isRunning())
            this.autoScroller.setRunning(false);
    }

    public void mouseReleased(MouseEvent e)
    {
        EditablePanel panel = (EditablePanel)e.getComponent();

        // Clamp left and top to canvasRect.x and y, then keep posX + width within canvasRect.width
        // and posY + height within canvasRect.height. Example: width 800, panel width 100 at posX
        // 750 gives posX 700. The far-edge checks run last, so a panel larger than the rectangle
        // ends up aligned to the far edge.
        Rectangle canvasRect = this.canvas.getCustomBounds();
        if (panel.getPosX() < canvasRect.x) {
            panel.setPosX(canvasRect.x);
        }
        if (panel.getPosY() < canvasRect.y) {
            panel.setPosY(canvasRect.y);
        }
        if (panel.getPosX() + panel.getWidth() > canvasRect.width) {
            panel.setPosX(canvasRect.width - panel.getWidth());
        }
        if (panel.getPosY() + panel.getHeight() > canvasRect.height) {
            panel.setPosY(canvasRect.height - panel.getHeight());
        }

        // Ends the drag state and stops any scroller started during the drag.
        panel.setDragging(false);
        if (this.autoScroller.isRunning()) {
            this.autoScroller.setRunning(false);
        }
        // Visits every panel with SetSelectedVisitor(false), which clears each panel's dragging
        // flag and undoes the true pass made in mousePressed.
        this.canvas.acceptAll(new SetSelectedVisitor(false));

        // ShowAction is applied through the selection for this panel and then recorded in the
        // history, the same pairing mousePressed uses for HideAction.
        SelectionSet.applyVisitor(new MoveAction.ShowAction(), panel);

        this.canvas.getHistory().add(new MoveAction.ShowAction());
        // Also records a visitor that repeats the clamp for each EditablePanel it visits and
        // updates that node's connections, using the canvasRect read at the start of this release.
        this.canvas.getHistory().add(new SelectionVisitor() {
            public void begin() {
            }
            public void end() {
            }
            public boolean visit(Selectable selectable) {
                if ((selectable instanceof EditablePanel))
                {
                    EditablePanel panel = (EditablePanel)selectable;
                    if (panel.getPosX() < canvasRect.x) {
                        panel.setPosX(canvasRect.x);
                    }
                    if (panel.getPosY() < canvasRect.y) {
                        panel.setPosY(canvasRect.y);
                    }
                    if (panel.getPosX() + panel.getWidth() > canvasRect.width) {
                        panel.setPosX(canvasRect.width - panel.getWidth());
                    }
                    if (panel.getPosY() + panel.getHeight() > canvasRect.height) {
                        panel.setPosY(canvasRect.height - panel.getHeight());
                    }
                    DragMoveListener.this.canvas.getConnectionManager().updateNode(panel);
                }
                return true;
            }
        });
        this.canvas.revalidate();
        this.canvas.refresh();

        // After the canvas is refreshed, all connections are recomputed from the final positions,
        // then the canvas is repainted.
        this.canvas.getConnectionManager().updateAll();
        this.canvas.repaint();
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mouseDragged(MouseEvent e)
    {
        EditablePanel panel = (EditablePanel)e.getComponent();

        // Example: a previous point of 300,200 and a current point of 312,195 give a move of +12,
        // -5.
        Point location = e.getPoint();
        SwingUtilities.convertPointToScreen(location, panel);

        // For a selected panel the MoveAction goes straight into the history; otherwise a history
        // group is begun and the move is applied through SelectionSet.applyVisitor with this
        // panel.
        if (panel.isSelected()) {
            this.canvas.getHistory().add(new MoveAction(location.x - this.lastScreenX, location.y - this.lastScreenY, this.canvas));
        }
        else
        {
            this.canvas.getHistory().beginGroup();
            SelectionSet.applyVisitor(new MoveAction(location.x - this.lastScreenX, location.y - this.lastScreenY, this.canvas), panel);
        }

        // Updated after the move so the next event measures only new motion; without this the
        // offsets would be applied again on every event.
        this.lastScreenX = location.x;
        this.lastScreenY = location.y;

        panel.setDragging(true);

        // Auto-scroll runs only when a scroll pane was supplied; the viewport's screen bounds give
        // the right, left, top and bottom edges in that argument order.
        if (this.scrollPane != null)
        {
            autoScrollIfNearEdge(panel, location, this.scrollPane.getViewport().getLocationOnScreen().x + this.scrollPane.getViewport().getWidth(), this.scrollPane.getViewport().getLocationOnScreen().x, this.scrollPane.getViewport().getLocationOnScreen().y, this.scrollPane.getViewport().getLocationOnScreen().y + this.scrollPane.getViewport().getHeight());
        }

        this.canvas.refresh();
        this.canvas.revalidate();
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        EditablePanel panel = (EditablePanel)e.getComponent();
        panel.requestFocusInWindow();

        // Seeds lastScreenX/Y so the first drag moves by the distance from the press point.
        Point location = e.getPoint();
        SwingUtilities.convertPointToScreen(location, panel);
        this.lastScreenX = location.x;
        this.lastScreenY = location.y;
        this.canvas.moveToFront(panel);

        SelectionSet.applyVisitor(new MoveAction.HideAction(), panel);

        this.canvas.getHistory().add(new MoveAction.HideAction());

        // Marks every panel on the canvas as dragging through SetSelectedVisitor(true).
        this.canvas.acceptAll(new SetSelectedVisitor(true));
        panel.setDragging(true);
    }

    /**
     * Both listener types are needed, because drag events only reach the motion listener.
     */
    public void register(EditablePanel panel) {
        panel.addMouseListener(this);
        panel.addMouseMotionListener(this);
    }
}
