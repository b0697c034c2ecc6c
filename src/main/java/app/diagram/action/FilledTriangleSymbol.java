package app.diagram.action;

import java.awt.Polygon;

/**
 * A triangle symbol drawn with the default stroke
 */ 
public class FilledTriangleSymbol 
	extends BaseGlyph 
{
	/**
	 * Creates a new triangle symbol.
	 */
	public FilledTriangleSymbol() 
	{
		// Same 12 by 15 triangle as TriangleSymbol, but the stroke stays the default solid
		// BasicStroke. Only the class check in equals and type 2 tell them apart.
		Polygon triangle = new Polygon();
		triangle.addPoint(0, 0);
		triangle.addPoint(6, 15);
		triangle.addPoint(-6, 15);
		setHitArea(triangle);	
	}
	
	
	/**
	 * Returns true if the specified object equals this 
	 * concrete element, false otherwise
	 * @param o an object to test for equality
	 */
	@Override
	public boolean equals(Object o) 
	{
		return (super.equals(o) && 
				(o instanceof FilledTriangleSymbol));			
	}
	
	
	/**
	 * Returns a hash code for this concrete element type.
	 * @return the hash code for this concrete element type.
	 */		
	@Override
	public int hashCode() 
	{
		return getClass().getName().hashCode();
	}	


	@Override
	public int getType() 
	{
		return FLAG_BIT2;		
	}	
}
