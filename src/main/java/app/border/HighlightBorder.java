package app.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Thie border draws a 1-line highlight around its border.
 */
public class HighlightBorder extends AbstractBorder {

    // ~ Instance fields
    // --------------------------------------------------------------------

    private Border border;

    // The color of the line.
    private Color color;

    // The shape objects buffered as a 'cache'.
    private Rectangle topRect;

    private Rectangle rightRect;

    private Rectangle bottomRect;

    private Rectangle leftRect;

    // ~ Constructors
    // -----------------------------------------------------------------------

    /**
     * Creates a blue, 1-pixel thick highlight border.
     */
    public HighlightBorder(Border border) {
        // border must not be null. It supplies the insets and is painted under the highlight.
        this.border = border;
        this.color = Color.BLUE;
        this.topRect = new Rectangle();
        this.rightRect = new Rectangle();
        this.bottomRect = new Rectangle();
        this.leftRect = new Rectangle();
    }

    // ~ Methods
    // --------------------------------------------------------------------------

    /**
     * Returns the insets of the border.
     */
    public Insets getBorderInsets(Component c) {
        // The highlight adds no space: it is drawn over the outermost pixels of the wrapped
        // border's area.
        return border.getBorderInsets(c);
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
        // The wrapped border is painted first so the highlight line stays on top of it.
        border.paintBorder(c, g, x, y, width, height);


        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g.getColor();
        Paint oldPaint = g2.getPaint();



        // The highlight is always blue, as set in the constructor.
        g.setColor(color);
        g2.setPaint(color);
        // These are one-pixel lines on the outermost ring. With width 100 the right line is at x +
        // 99.
        topRect.setBounds(x, y, width, 1);
        rightRect.setBounds(x + width - 1, y, 1, height);
        bottomRect.setBounds(x, y + height - 1, width, 1);
        leftRect.setBounds(x, y, 1, height);

        g2.fill(topRect);
        g2.fill(rightRect);
        g2.fill(bottomRect);
        g2.fill(leftRect);

        g2.setPaint(oldPaint);
        g.setColor(oldColor);


    }
}
