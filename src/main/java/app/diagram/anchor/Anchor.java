/*
 * A connection endpoint with a type, a layer, a validity check and a position, which can be read
 * live or as a copy.
 */
package app.diagram.anchor;

import java.awt.Point;

public interface Anchor {
	public static final int TYPE_FREE = 1;
	
	public static final int TYPE_ATTACHED = 2;
	
	public static final int TYPE_FIXED = 4;
	
	/**
	 * The ROLE values reuse 2 and 4 in the opposite assignment to the TYPE values, so the two sets
	 * are not interchangeable.
	 */
	public static final int ROLE_FREE = 1;
	
	public static final int ROLE_ATTACHED = 4;
	
	public static final int ROLE_FIXED = 2;
	
	public static final int FLAG_EIGHT = 8;
	
	public static final int FLAG_SIXTEEN = 16;
	
	public int getType();

	public void setPoint(Point point);

	public int getLayer();

	public boolean isValid();

	public void setLayer(int layer);

	public Point getPointCopy();

	public Point getPoint();
}
