package app.diagram.action;

import java.awt.Color;
import java.awt.Font;

/**
 * Flag, font and color applied to a glyph.
 */
public class GlyphStyle {

    /**
     * The flag a glyph takes as its initial selected state
     */
    private boolean filled;


    /**
     * Describes the font to use for this glyph
     */
    private Font fontHolder;


    /**
     * Describes the color to use for this glyph
     */
    private Color font;


    /**
     * Creates a new glyph style.
     * @param filled the flag for the glyph
     * @param fontHolder a font to use with this glyph
     * @param font a color to use with this glyph
     */
    public GlyphStyle(boolean filled, Font fontHolder, Color font) {
        // Order is flag, Font, Color. The flag becomes a BaseGlyph's initial selected state.
        this.filled = filled;
        this.fontHolder = fontHolder;
        this.font = font;
    }


    /**
     * Returns this glyph style's font.
     *
     * @return this glyph style's font.
     */
    public Font getFont() {
        return fontHolder;
    }


    /**
     * Returns this glyph style's color.
     *
     * @return this glyph style's color.
     */
    public Color getColor() {
        // The Color is held in the field named font; getFont returns the Font field.
        return this.font;
    }


    /**
     * Returns this glyph style's flag
     */
    public boolean isFilled() {
        return filled;
    }
}
