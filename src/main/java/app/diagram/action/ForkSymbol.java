package app.diagram.action;

import java.awt.BasicStroke;
import java.awt.geom.GeneralPath;

/**
 * An open arrow head symbol drawn with a dashed stroke
 */
public class ForkSymbol extends BaseGlyph {

    /**
     * Creates a new fork symbol.
     */
    public ForkSymbol() {

        // An open V from the origin down to (4,10) and (-4,10). The second moveTo starts a new
        // subpath at the apex, so the legs are separate strokes.
        GeneralPath base = new GeneralPath();
        base.moveTo(0, 0);
        base.lineTo(4, 10);
        base.moveTo(0, 0);
        base.lineTo(-4, 10);
        setHitArea(base);
        // Width 1, dashes 5 on and 5 off; phase 5 starts the pattern at its gap.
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
        return (super.equals(o) && (o instanceof ForkSymbol));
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
        return FLAG_BIT16;
    }
}
