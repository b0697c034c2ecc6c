package app.diagram.action;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Base glyph holding its shapes, stroke, color, font and description.
 */
public abstract class BaseGlyph implements Glyph {

    private Shape outline;


    private Shape hitArea;


    private Stroke stroke;


    private Shape[] shapes;


    private Shape[] selectedShapes;


    private Shape[] hoverShapes;


    private Font font;


    private Color color;


    private String description;


    private boolean selected;


    /**
     * Creates a new base glyph.
     */
    public BaseGlyph() {
        // Shapes default to empty rectangles and zero-length arrays, and description to an empty
        // string, so getters, equals and hashCode work before any setter. font stays null.
        this.outline = new Rectangle(0, 0);
        this.hitArea = new Rectangle(0, 0);
        this.stroke = new BasicStroke();
        this.shapes = new Shape[0];
        this.selectedShapes = new Shape[0];
        this.hoverShapes = new Shape[0];
        this.description = "";
        this.color = Color.BLACK;
    }

    public BaseGlyph(GlyphStyle gs) {
        // Defaults are set first, then the style supplies color, font and the selected flag. A
        // null style throws here.
        this();
        this.color = gs.getColor();
        this.font = gs.getFont();
        this.selected = gs.isFilled();
    }


    /**
     * Creates a new base glyph.
     * @param o the outline for this base glyph.
     * @param h the hit area for this base glyph.
     * @param s the stroke for this base glyph.
     * @param sh the normal shapes for this base glyph.
     * @param ssh the selected shapes for this base glyph.
     * @param hsh the hover shapes for this base glyph.
     * @param c the color for this base glyph.
     */
    public BaseGlyph(Shape o,
                     Shape h,
                     Stroke s,
                     Shape[] sh,
                     Shape[] ssh,
                     Shape[] hsh,
                     Color c) {
        // This constructor does not run the defaults: description and font stay null until set.
        // The arrays and shapes are kept as passed, not copied.
        this.selectedShapes = ssh;
        this.hoverShapes = hsh;
        this.hitArea = h;
        this.stroke = s;
        this.shapes = sh;
        this.outline = o;
        this.color = c;

    }


    /**
     * Sets this glyph's selected state to the specified value.
     * @param b
     */
    @Override
    public void setSelected(boolean b) {
        this.selected = b;
    }


    @Override
    public Shape getOutline() {
        return this.outline;
    }


    /**
     * Returns true if this glyph is currently selected and false otherwise
     * @return true if this glyph is currently selected and false otherwise
     */
    @Override
    public boolean isSelected() {
        return this.selected;
    }


    /**
     * Returns the current color for this glyph.
     * @return the current color for this glyph.
     */
    @Override
    public Color getColor() {
        return color;
    }


    /**
     * Sets the color for this glyph.
     * @param c the color to set for this glyph.
     */
    @Override
    public void setColor(Color c) {
        color = c;
    }


    /**
     * Returns the stroke for this glyph.
     * @return the stroke for this glyph.
     */
    @Override
    public Stroke getStroke() {
        return this.stroke;
    }


    /**
     * Returns the selected shapes for this glyph.
     * @return the selected shapes for this glyph.
     */
    public Shape[] getSelectedShapes(Graphics2D g) {
        // The Graphics2D argument is not used; the stored array itself is returned.
        return this.selectedShapes;
    }


    /**
     * Returns the hit area for this glyph.
     * @return the hit area for this glyph.
     */
    @Override
    public Shape getHitArea() {
        return this.hitArea;
    }


    /**
     * Returns the glyph's font.
     * @return the glyph's font.
     */
    public Font getFont() {
        return this.font;
    }


    /**
     * Returns the hover shapes for this glyph.
     * @return the hover shapes for this glyph.
     */
    public Shape[] getHoverShapes() {
        return this.hoverShapes;
    }


    /**
     * set the current selected shapes for this glyph.
     * @param l the selected shapes for this glyph.
     */
    public void setSelectedShapes(Shape[] l) {
        // Stores the given array as is, so later changes to it show through the getters.
        this.selectedShapes = l;
    }


    /**
     * Returns the shapes for this glyph.
     * @return the shapes for this glyph.
     */
    public Shape[] getShapes() {
        return this.shapes;
    }


    /**
     * Sets the glyph's font.
     * @param f the glyph's font.
     */
    public void setFont(Font f) {
        this.font = f;
    }


    /**
     * Set this glyph's shapes
     * @param shapes this glyph's shapes
     */
    public void setShapes(Shape[] shapes) {
        this.shapes = shapes;
    }


    /**
     * Set this glyph's hover shapes
     * @param shapes this glyph's hover shapes
     */
    public void setHoverShapes(Shape[] shapes) {
        this.hoverShapes = shapes;
    }


    /**
     * No null check here. A null description makes equals and hashCode throw.
     */
    public void setDescription(String d) {
        description = d;
    }


    /**
     * Set this glyph's hit area
     * @param shape this glyph's hit area
     */
    public void setHitArea(Shape shape) {
        this.hitArea = shape;
    }


    /**
     * Set this glyph's stroke
     * @param stroke this glyph's stroke
     */
    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }


    /**
     * Set this glyph's outline.
     * @param outline this glyph's outline.
     */
    public void setOutline(Shape outline) {
        this.outline = outline;
    }


    /**
     * Two base glyphs are equal when their descriptions are equal
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BaseGlyph)) {
            return false;
        }

        BaseGlyph g = (BaseGlyph) o;
        // Compares descriptions only, so glyphs of different subclasses with equal text match
        // here; subclasses add their own class check. Throws if this description is null.
        return (this.description.equals(g.description));
    }


    /**
     * Returns the glyph's description value
     * @return  the glyph's description value
     */
    @Override
    public String getDescription() {
        return this.description;
    }


    /**
     * Returns the hash code for this object.
     * @return the hash code for this object.
     */
    @Override
    public int hashCode() {
        // Matches equals, which compares descriptions; subclasses replace this with a per-class
        // hash.
        return description.hashCode();
    }


    @Override
    public Rectangle getBoundingBox() {
        // Callers must allow for null: this, getTextBounds and getLabelBounds return null unless
        // overridden.
        return null;
    }


    /**
     * Draws nothing unless a subclass overrides it; the same holds for drawSelection and
     * drawHandles.
     */
    @Override
    public void drawLabel(Graphics2D g, double scale, Point anchor) {
    }


    @Override
    public Rectangle getTextBounds() {
        return null;
    }


    @Override
    public void drawSelection(Graphics2D g, double scale, Point anchor) {
    }


    @Override
    public void drawHandles(Graphics2D g, double scale, Point offset) {
    }


    @Override
    public Rectangle getLabelBounds() {
        return null;
    }
}
