/*
 * Resizes an EditablePanel by dragging its ResizeHandle. attach makes the panel resizable and
 * listens on its new handle. mousePressed stores the pointer's screen position as the anchor. Each
 * drag grows the preferred size by the pointer's movement since the anchor, clamps it to the
 * minimum size and moves the anchor on. The dragging flag stays true from press to release.
 */
package app.canvas.editor;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public class ResizeListener implements MouseListener, MouseMotionListener
{
    /**
     * Screen position that the next drag measures from.
     */
    private int anchorX;
    private int anchorY;
    private DiagramCanvas canvas;

    public ResizeListener(DiagramCanvas canvas)
    {
        this.canvas = canvas;
    }

    public void mouseDragged(MouseEvent e) {
        ResizeHandle handle = (ResizeHandle)e.getComponent();
        EditablePanel panel = (EditablePanel)handle.getTarget();

        Point p = e.getPoint();
        SwingUtilities.convertPointToScreen(p, handle);

        Dimension size = panel.getPreferredSize();
        // Example: a preferred size of 200×100, anchor (500, 300) and pointer (520, 290) give
        // 220×90.
        Dimension paneSize = new Dimension(size.width + (p.x - this.anchorX), size.height + (p.y - this.anchorY));

        // Below the minimum, the anchor moves to the handle's screen center instead of the
        // pointer, so moving back does not grow the panel until the pointer passes the handle
        // again.
        if (paneSize.width < panel.getMinimumSize().width) {
            this.anchorX = (handle.getLocationOnScreen().x + handle.getWidth() / 2);
            paneSize.width = panel.getMinimumSize().width;
        } else {
            this.anchorX = p.x;
        }

        if (paneSize.height < panel.getMinimumSize().height) {
            this.anchorY = (handle.getLocationOnScreen().y + handle.getHeight() / 2);
            paneSize.height = panel.getMinimumSize().height;
        } else {
            this.anchorY = p.y;
        }

        // Only the preferred size changes; the refresh and revalidate below let layout apply it.
        panel.setPreferredSize(paneSize);

        panel.setDragging(true);

        this.canvas.refresh();
        this.canvas.revalidate();
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        ResizeHandle handle = (ResizeHandle)e.getComponent();
        EditablePanel panel = (EditablePanel)handle.getTarget();
        panel.requestFocusInWindow();

        Point p = e.getPoint();
        SwingUtilities.convertPointToScreen(p, handle);
        this.anchorX = p.x;
        this.anchorY = p.y;

        this.canvas.moveToFront(panel);
        panel.setDragging(true);
    }

    public void mouseReleased(MouseEvent e) {
        ResizeHandle handle = (ResizeHandle)e.getComponent();
        EditablePanel panel = (EditablePanel)handle.getTarget();
        panel.setDragging(false);

        this.canvas.refresh();
        this.canvas.revalidate();
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void attach(EditablePanel panel)
    {
        // setResizable must run first because it creates the handle the listeners go on; a second
        // attach on the same panel adds this listener to that handle again.
        panel.setResizable(true);
        panel.getResizeHandle().addMouseListener(this);
        panel.getResizeHandle().addMouseMotionListener(this);
    }
}
