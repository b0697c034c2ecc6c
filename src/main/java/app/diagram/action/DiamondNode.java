package app.diagram.action;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A diamond shaped glyph that draws its description as a label
 */
public class DiamondNode extends BaseGlyph {

    private Rectangle textBox;

    /**
     * Creates a new diamond node using the specified style.
     */
    public DiamondNode(GlyphStyle glyph) {
        super(glyph);
        // Same 12 by 20 diamond as DiamondLabel, top vertex at the origin. Unlike DiamondLabel,
        // the color stays the style's.
        Polygon diamond = new Polygon();
        diamond.addPoint(0, 0);
        diamond.addPoint(6, 10);
        diamond.addPoint(0, 20);
        diamond.addPoint(-6, 10);
        setOutline(diamond);

    }


    @Override
    public Rectangle getBoundingBox() {
        // Null until drawLabel has run once.
        return textBox;
    }

    /**
     * Draws a label for this glyph
     */
    @Override
    public void drawLabel(Graphics2D g, double scale, Point anchor) {
        Font currentFont = g.getFont();
        g.setFont(getFont());
        FontMetrics metrics = g.getFontMetrics();

        Rectangle2D bounds = metrics.getStringBounds(getDescription(), g);
        Rectangle r = bounds.getBounds();
        // A 40 by 12 string at anchor (100,50) is drawn from (80,44), and the same point is the
        // box corner.
        g.drawString(getDescription(), anchor.x - r.width / 2, anchor.y - r.height / 2);

        textBox = new Rectangle(anchor.x - (r.width / 2),
                anchor.y - (r.height / 2), r.width, r.height);
        // Restores the caller's font on g.
        g.setFont(currentFont);
    }


    /**
     * Returns true if the specified object equals this concrete element, false otherwise
     * @param o an object to test for equality
     */
    @Override
    public boolean equals(Object o) {
        return (super.equals(o) && (o instanceof DiamondNode));
    }


    /**
     * Returns a hash code for this concrete element type.
     * @return the hash code for this concrete element type.
     */
    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }


    @Override
    public int getType() {
        // ConnectTool adds a DiamondLabel only to glyphs of this type.
        return FLAG_BIT4;
    }

}
