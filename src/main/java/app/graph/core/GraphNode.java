package app.graph.core;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * A node that connectors attach to and the layout places.
 */
public interface GraphNode
{
    public String getKey();

    public int getWidth();

    public int getHeight();

    public Rectangle getBounds2(JComponent container);

    public boolean containsPoint(Point point);

    public boolean isNearPoint(Point point);

    public boolean isPinned();
}
