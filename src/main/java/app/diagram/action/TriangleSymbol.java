package app.diagram.action;

import java.awt.BasicStroke;
import java.awt.Polygon;

/**
 * A triangle symbol drawn with a dashed stroke
 */
public class TriangleSymbol extends BaseGlyph {

    /**
     * Creates a new triangle symbol.
     */
    public TriangleSymbol() {
        // Apex at the origin, base from (-6,15) to (6,15): 12 wide and 15 tall. The polygon closes
        // back to the apex.
        Polygon triangle = new Polygon();
        triangle.addPoint(0, 0);
        triangle.addPoint(6, 15);
        triangle.addPoint(-6, 15);
        setHitArea(triangle);
        // Same dashed stroke as ForkSymbol: width 1, 5 on and 5 off, starting in the gap.
        setStroke(
                new BasicStroke(
                        1,
                        BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER,
                        1,
                        new float[]{5, 5},
                        5));
    }


    /**
     * Returns true if the specified object equals this concrete element, false otherwise
     * @param o an object to test for equality
     */
    @Override
    public boolean equals(Object o) {
        return (super.equals(o) && (o instanceof TriangleSymbol));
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
        return FLAG_BIT1;
    }
}
