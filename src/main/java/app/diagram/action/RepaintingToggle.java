package app.diagram.action;

import app.canvas.editor.DiagramCanvas;

/**
 * Sets the selected state of the glyphs of the elements it is applied to.
 */
public class RepaintingToggle implements Updatable {

    private DiagramCanvas panel;

    private boolean selected;


    /**
     * Creates a new repainting toggle
     * @param panel
     */
    public RepaintingToggle(DiagramCanvas panel, boolean selected) {
        this.panel = panel;
        this.selected = selected;
    }


    /**
     * Repaints the canvas
     */
    @Override
    public void render() {
        panel.repaint();
    }

    /**
     * Applies the selected state to the element's glyph
     */
    @Override
    public boolean collidesWith(DiagramElement rect) {
        // Always returns true after setting the flag, for every element passed in. An element
        // whose getGlyph returns null makes this throw.
        rect.getGlyph().setSelected(selected);
        return true;
    }


    @Override
    public void update() {
    }
}
