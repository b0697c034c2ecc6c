package app.diagram.action;

import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * A circle symbol with a cross inside
 */
public class CircleSymbol extends BaseGlyph {

    /**
     * Creates a new circle symbol.
     */
    public CircleSymbol() {

        // Circle of diameter 14 centred at (0,7), so its top touches the origin like the other
        // symbols.
        Ellipse2D e = new Ellipse2D.Float(-7, 0, 14, 14);
        GeneralPath base = new GeneralPath(e);
        // A cross through the centre, each arm stopping 0.5 inside the circle. moveTo starts new
        // subpaths, so the lines are not joined to the circle.
        base.moveTo(0, .5f);
        base.lineTo(0, 13.5f);
        base.moveTo(-6.5f, 7);
        base.lineTo(6.5f, 7);
        setHitArea(base);


    }


    /**
     * Returns true if the specified object equals this concrete element, false otherwise
     * @param o an object to test for equality
     */
    @Override
    public boolean equals(Object o) {
        return (super.equals(o) && (o instanceof CircleSymbol));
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
        return FLAG_BIT8;
    }
}
