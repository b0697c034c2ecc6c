package app.diagram.action;

import java.awt.Color;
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
public class DiamondLabel extends BaseGlyph {

    private Rectangle textBox;

    /**
     * Creates a new diamond label using the specified style.
     */
    public DiamondLabel(GlyphStyle glyph) {
        super(glyph);
        // Diamond with its top vertex at the origin: 12 wide (x -6 to 6) and 20 tall (y 0 to 20).
        Polygon diamond = new Polygon();
        diamond.addPoint(0, 0);
        diamond.addPoint(6, 10);
        diamond.addPoint(0, 20);
        diamond.addPoint(-6, 10);

        setOutline(diamond);
        // This runs after super(glyph), so black replaces the color taken from the style.
        setColor(Color.BLACK);
    }


    @Override
    public Rectangle getBoundingBox() {
        // Null until drawLabel has run once; after that it is the text box from the last draw.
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
        // Text and box are offset by half the string size: a 40 by 12 string at anchor (100,50)
        // gives (80,44).
        g.drawString(getDescription(), anchor.x - r.width / 2, anchor.y - r.height / 2);

        textBox = new Rectangle(anchor.x - (r.width / 2),
                anchor.y - (r.height / 2), r.width, r.height);
        // Restores the caller's font so later drawing on g is unaffected.
        g.setFont(currentFont);
    }


    /**
     * Returns true if the specified object equals this concrete element, false otherwise
     * @param o an object to test for equality
     */
    @Override
    public boolean equals(Object o) {
        return (super.equals(o) && (o instanceof DiamondLabel));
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
        return FLAG_BIT32;
    }

}
