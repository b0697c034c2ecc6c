package app.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.border.AbstractBorder;

/**
 * A border that draws a colored line of its own thickness on each side.
 */
public class ColoredBorder extends AbstractBorder {

    // ~ Instance fields
    // --------------------------------------------------------------------

    // The color of the line.
    private Color color;
    /**
     * Line thickness in pixels per side. getBorderInsets reports the same values, so the
     * component's content stays clear of the lines.
     */
    private int top;
    private int left;
    private int bottom;
    private int right;
    // The shape objects buffered as a 'cache'.
    private Rectangle topRect;
    private Rectangle rightRect;
    private Rectangle bottomRect;
    private Rectangle leftRect;

    // ~ Constructors
    // -----------------------------------------------------------------------

    /**
     * Creates a blue, 1-pixel thick line border.
     */
    public ColoredBorder() {
        this(Color.BLUE, 1);
    }

    /**
     * Thicknesses come in Insets order: top, left, bottom, right.
     */
    public ColoredBorder(Color color, int top, int left, int bottom, int right) {
        this.color = color;
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        // These rectangles are reused on every paint instead of being allocated each time.
        topRect = new Rectangle();
        rightRect = new Rectangle();
        bottomRect = new Rectangle();
        leftRect = new Rectangle();
    }

    /**
     * Creates a line border with the specified color and thickness.
     */
    public ColoredBorder(Color color, int thickness) {
        this(color, thickness, thickness, thickness, thickness);
    }

    // ~ Methods
    // --------------------------------------------------------------------------

    /**
     * Returns the insets of the border.
     */
    public Insets getBorderInsets(Component c) {
        return new Insets(top, left, bottom, right);
    }

    /**
     * Paints the border for the specified component with the specified position and size.
     *
     * @param c      the component for which this border is being painted
     * @param g      the paint graphics
     * @param x      the x position of the painted border
     * @param y      the y position of the painted border
     * @param width  the width of the painted border
     * @param height the height of the painted border
     */
    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g.getColor();
        Paint oldPaint = g2.getPaint();

        // Both are set because fill draws with the current paint. Both are restored at the end.
        g.setColor(color);
        g2.setPaint(color);
        // Top and bottom span the full width and left and right the full height, so the corners
        // are filled twice in the same color. With width 100 and right 3, the right strip covers x
        // + 97 to x + 99.
        topRect.setBounds(x, y, width, top);
        rightRect.setBounds(x + width - right, y, right, height);
        bottomRect.setBounds(x, y + height - bottom, width, bottom);
        leftRect.setBounds(x, y, left, height);

        g2.fill(topRect);
        g2.fill(rightRect);
        g2.fill(bottomRect);
        g2.fill(leftRect);

        g2.setPaint(oldPaint);
        g.setColor(oldColor);
    }
}
