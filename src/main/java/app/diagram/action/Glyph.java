/*
 * Contract for drawable diagram symbols: each supplies outline and hit-area shapes, stroke, color
 * and font for painting, draws labels and selection around an anchor point, and reports an integer
 * type code. Commands read that code to decide what a glyph may receive.
 */
package app.diagram.action;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * This interface establishes the glyph functional template and requirements.
 */
public interface Glyph 
{
	
    /**
     * Each concrete glyph returns one distinct power-of-two code from getType; the connection
     * command adds a diamond label only to glyphs typed FLAG_BIT4.
     */
    public static final int FLAG_BIT1 = 1;
    public static final int FLAG_BIT2 = 2;
    public static final int FLAG_BIT4 = 4;
    public static final int FLAG_BIT8 = 8;
    public static final int FLAG_BIT32 = 32;
    public static final int FLAG_BIT16 = 16;
	
    
    public Rectangle getBoundingBox();
    public void setSelected(boolean selected);    
    public void drawLabel(Graphics2D g, double scale, Point anchor);
    public Rectangle getTextBounds();
    public void drawSelection(Graphics2D g, double scale, Point anchor);
    public void drawHandles(Graphics2D g, double scale, Point offset);
    public Shape getOutline();
    public boolean isSelected();
    public Color getColor();
    public Font getFont();
    public void setColor(Color c);
    public Stroke getStroke();
    public Rectangle getLabelBounds();
    public Shape getHitArea();
    public boolean equals(Object o);
    public String getDescription();
    public int getType();
    public int hashCode();
}
