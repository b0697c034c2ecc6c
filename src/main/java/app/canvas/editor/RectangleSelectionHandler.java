/*
 * Draws a rubber-band rectangle on a DiagramCanvas while Control is held and selects every
 * EditablePanel it overlaps on release. The constructor registers the handler on the canvas. The
 * first Control drag adds a BorderedFigure box at the pointer and records startPoint; later drags
 * stretch the box between startPoint and the pointer. A Control release selects overlapping panels
 * and removes the box, and a release or drag without Control cancels. A Control click also starts
 * a box, at zero size.
 */
package app.canvas.editor;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class RectangleSelectionHandler implements MouseListener, MouseMotionListener
{
    /**
     * One figure reused for every selection; it is added to the canvas when selection starts and
     * removed when it ends or is cancelled.
     */
    private BorderedFigure selectionBox;
    /**
     * True while the box is on the canvas; cancelSelection and the drag and release branches test
     * it.
     */
    private boolean selecting;
    private DiagramCanvas canvas;
    private Point startPoint;

    public RectangleSelectionHandler(DiagramCanvas diagramCanvas)
    {
        this.selectionBox = new BorderedFigure(diagramCanvas);
        this.canvas = diagramCanvas;
        diagramCanvas.addMouseListener(this);
        diagramCanvas.addMouseMotionListener(this);
    }

    // Removes the selection box without selecting anything.
    private void cancelSelection()
    {
        if (this.selecting) {
            this.canvas.removeComponent(this.selectionBox);
            this.canvas.repaint();
            this.selecting = false;
        }
    }

    public void mouseMoved(MouseEvent mouseEvent) {
    }

    public void mouseDragged(MouseEvent mouseEvent)
    {
        int x;
        int width;
        int y;
        int height;
        Rectangle rectangle;
        // Normalizes the rectangle so dragging up or left works. Example: start (100, 80) and
        // pointer (60, 120) give x 60, y 80, width 40, height 40.
        if (mouseEvent.isControlDown() && this.selecting)
        {
            if (mouseEvent.getX() < this.startPoint.x) {
                x = mouseEvent.getX();
                width = this.startPoint.x - mouseEvent.getX();
            } else {
                x = this.startPoint.x;
                width = mouseEvent.getX() - this.startPoint.x;
            }
            if (mouseEvent.getY() < this.startPoint.y) {
                y = mouseEvent.getY();
                height = this.startPoint.y - mouseEvent.getY();
            } else {
                y = this.startPoint.y;
                height = mouseEvent.getY() - this.startPoint.y;
            }
            rectangle = new Rectangle(x, y, width, height);
            this.selectionBox.setBounds(rectangle);
            this.selectionBox.setPosX(x);
            this.selectionBox.setPosY(y);
        } else if (mouseEvent.isControlDown() && !this.selecting) {
            this.canvas.addComponent(this.selectionBox, false);
            this.selectionBox.setBounds(new Rectangle(mouseEvent.getPoint(), new Dimension(10, 10)));
            this.selectionBox.setPosX(mouseEvent.getPoint().x);
            this.selectionBox.setPosY(mouseEvent.getPoint().y);
            this.startPoint = mouseEvent.getPoint();
            this.selecting = true;
        } else {
            // Dragging without Control removes any box in progress.
            cancelSelection();
        }
    }

    public void mouseClicked(MouseEvent mouseEvent)
    {
        // A Control click places a zero-size box and sets selecting, so a following Control drag
        // stretches from the click point.
        if (mouseEvent.isControlDown()) {
            this.canvas.addComponent(this.selectionBox, false);
            this.selectionBox.setBounds(new Rectangle(mouseEvent.getPoint(), new Dimension(0, 0)));
            this.selectionBox.setPosX(mouseEvent.getPoint().x);
            this.selectionBox.setPosY(mouseEvent.getPoint().y);
            this.startPoint = mouseEvent.getPoint();
            this.selecting = true;
        }
    }

    public void mousePressed(MouseEvent mouseEvent) {
    }

    public void mouseReleased(MouseEvent mouseEvent)
    {
        if (mouseEvent.isControlDown() && this.selecting) {
            this.canvas.acceptAll(new PanelVisitor() {
                public boolean visit(EditablePanel node) {
                    // Any overlap counts, so a box that only touches a panel selects it; panels
                    // outside the box keep their current selection state.
                    if (RectangleSelectionHandler.this.selectionBox.getBounds().intersects(node.getBounds()))
                        node.setSelected(true);
                    return true;
                }
                public void begin() {
                }
                public void end() {
                }
            });
            this.canvas.removeComponent(this.selectionBox);
            this.canvas.repaint();
            this.selecting = false;
        } else {
            cancelSelection();
        }
    }

    public void mouseEntered(MouseEvent mouseEvent) {
    }

    public void mouseExited(MouseEvent mouseEvent) {
    }
}
