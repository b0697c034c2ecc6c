package app.diagram.action;

import app.diagram.anchor.AttachedAnchor;
import app.ui.ActionContributor;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * An element shown on a diagram canvas.
 */

public interface DiagramElement extends ActionContributor {

    /**
     * Type values 1 and 2 are distinct single bits.
     */
    int TYPE_BIT1 = 1;

    int TYPE_BIT2 = 2;

    /**
     * Set this element's model
     * @param model the model of this element
     */
    void setModel(ActionContributor model);

    /**
     * Returns true if this element is selected, false otherwise
     */
    boolean isSelected();

    /**
     * Sets this element's selected state
     * @param selected
     */
    void setSelected(boolean selected);

    void deselect();

    /**
     * Adds a glyph to this element
     * @param glyph the glyph to add
     */
    void addGlyph(Glyph glyph);

    /**
     * RepaintingToggle and ConnectTool use the result without a null check, so an element they act
     * on must hold a glyph.
     */
    Glyph getGlyph();

    boolean containsPoint(int x, int y);

    void paint(Graphics2D g);

    /**
     *
     * @return a list of child diagram elements.
     */
    ArrayList getChildren();

    AttachedAnchor getConnector();


    void refresh();


    AttachedAnchor getAnchor();

    /**
     * Returns the element boundary as a rectangle
     * @return the element's bounding area
     */
    Rectangle getBounds();

    /**
     * Returns the diagram element type.
     */
    int getType();


    /**
     * Returns true if this element is visible, false otherwise
     */
    boolean isVisible();


    /**
     * Nothing in this interface limits the value to TYPE_BIT1 or TYPE_BIT2.
     */
    void setType(int type);


    /**
     * Sets this diagram element's visible state to either visible or invisible.
     * @param visible
     */
    void setVisible(boolean visible);
}
