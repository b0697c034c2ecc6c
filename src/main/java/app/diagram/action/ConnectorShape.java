/*
 * Draws a diagram link as a polyline through the anchors in points, with a glyph-supplied shape at
 * each end turned to face along the end segment. paint builds and keeps the path, and
 * containsPoint tests hits only once a path exists, so a link that has never been painted is never
 * hit. Painting and getBounds act only while the link is both visible and selected. setType resets
 * the route to the two end anchors through deselect. Equality and hashing follow the end models
 * and the glyph, which lets ConnectionManager detect duplicates.
 */
package app.diagram.action;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.diagram.anchor.Anchor;
import app.diagram.anchor.AttachedAnchor;
import app.canvas.editor.DiagramCanvas;

public class ConnectorShape implements DiagramElement {
    /**
     * Last path built by drawPath; it stays null until paint first draws.
     */
    private GeneralPath path;
    private boolean visible;
    private boolean selected;
    private int type;
    private boolean handlesVisible;
    private ActionContributor model;
    private DiagramCanvas graph;
    private Glyph style;
    /**
     * The fields hold the constructor arguments crosswise: this field keeps the endNode argument
     * and endNode keeps the startNode argument, so getConnector returns the first anchor passed
     * and getAnchor returns the second.
     */
    private AttachedAnchor startNode;
    private AttachedAnchor endNode;
    /**
     * Route anchors in order from the connector end to the anchor end; deselect resets the list to
     * just those two.
     */
    private ArrayList points;

    /**
     * The list filled here is rebuilt at once in the same order, because setType(1) calls
     * deselect.
     */
    public ConnectorShape(DiagramCanvas view, Glyph style, AttachedAnchor startNode, AttachedAnchor endNode) {
        this.graph = view;
        this.style = style;
        this.startNode = endNode;
        this.endNode = startNode;
        this.points = new ArrayList();
        this.points.add(startNode);
        this.points.add(endNode);
        this.setType(1);
    }

    /**
     * Rotates the shape about the origin and then moves it to the point, so an end shape is drawn
     * with its origin at the anchor.
     */
    private Shape rotateAndTranslate(final double angle, final Shape shape, final Point point) {
        final Shape rotated = AffineTransform.getRotateInstance(angle).createTransformedShape(shape);
        return AffineTransform.getTranslateInstance(point.x, point.y).createTransformedShape(rotated);
    }

    // Direction angle of the segment between the two anchors, used to orient the end shapes.
    private double angleBetween(final Anchor anchor, final Anchor anchor2) {
        final double x = anchor.getPointCopy().x;
        final double y = anchor.getPointCopy().y;
        final double x2 = anchor2.getPointCopy().x;
        final double y2 = anchor2.getPointCopy().y;
        // While the y gap exceeds 0.1, the angle comes from atan of dx over dy plus a quarter-turn
        // offset that picks the half-plane; nearly horizontal segments give plus or minus pi/2.
        // Example: (0,0) to (10,10) gives ySign 1 and yDelta -10, and atan(1)=pi/4, so the result
        // is pi/2+pi/2-pi/4 = 3pi/4. From (10,0) to (0,0.05) the flat case applies and the result
        // is -pi/2.
        final double ySign = (y2 - y < 0.0) ? -1.0 : 1.0;
        final double yDelta = y - y2;
        if (Math.abs(yDelta) > 0.1) {
            return ySign * 3.141592653589793 / 2.0 + 1.5707963267948966 - Math.atan((x - x2) / yDelta);
        }
        double xSign;
        if (x2 < x) {
            xSign = -1.0;
        }
        else {
            xSign = 1.0;
        }
        return xSign * 1.5707963267948966;
    }

    /**
     * Builds a fresh path from the last anchor back to the first and draws it with the glyph's
     * stroke, then restores the caller's stroke. The first lineTo repeats the start point.
     */
    private void drawPath(final Graphics2D graphics2D) {
        final Stroke stroke = graphics2D.getStroke();
        graphics2D.setStroke(this.style.getStroke());
        this.path = new GeneralPath();
        final ArrayList points = this.points;
        final Anchor anchor = (Anchor) points.get(points.size() - 1);
        this.path.moveTo(anchor.getPointCopy().x, anchor.getPointCopy().y);
        for (int i = this.points.size() - 1; i >= 0; --i) {
            final Anchor anchor2 = (Anchor) this.points.get(i);
            this.path.lineTo(anchor2.getPointCopy().x, anchor2.getPointCopy().y);
        }
        graphics2D.draw(this.path);
        graphics2D.setStroke(stroke);
    }

    /**
     * Fills the shape with the glyph colour and outlines it in black; the paint is left black for
     * the caller.
     */
    private void drawArrowHead(final Graphics2D graphics2D, final Shape shape) {
        graphics2D.setPaint(this.style.getColor());
        graphics2D.fill(shape);
        graphics2D.setPaint(Color.black);
        graphics2D.draw(shape);
    }

    @Override
    public void setModel(final ActionContributor model) {
        this.model = model;
    }

    @Override
    public CommandInfo[] getCommands() {
        if (this.model != null) {
            return this.model.getCommands();
        }
        return new CommandInfo[0];
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public void deselect() {
        // Drops any intermediate route points, keeping only the connector end followed by the
        // anchor end.
        this.points.clear();
        this.points.add(this.endNode);
        this.points.add(this.startNode);
    }

    public boolean isHandlesVisible() {
        return this.handlesVisible;
    }

    public void setHandlesVisible(final boolean handlesVisible) {
        this.handlesVisible = handlesVisible;
    }

    @Override
    public void addGlyph(final Glyph style) {
        this.style = style;
    }

    @Override
    public ContributorCommandAction createAction(final CommandInfo commandInfo) {
        if (this.model != null) {
            return this.model.createAction(commandInfo);
        }
        return null;
    }

    @Override
    public Glyph getGlyph() {
        return this.style;
    }

    @Override
    public boolean containsPoint(final int x, final int y) {
        // No point hits until a path has been drawn. Each segment, walked from the last anchor
        // back, is tested against a 4-by-4 box centred on the point, which gives about 2 pixels of
        // slack. Example: for the segment (0,0)-(10,0), the point (5,1) gives the box 3..7 by
        // -1..3, which meets the segment.
        if (this.path != null) {
            final ArrayList points = this.points;
            Anchor anchor = (Anchor) points.get(points.size() - 1);
            for (int i = this.points.size() - 1; i >= 0; --i) {
                final Anchor anchor2 = (Anchor) this.points.get(i);
                if (new Line2D.Double(anchor.getPointCopy(), anchor2.getPointCopy()).intersects(x - 2, y - 2, 4.0, 4.0)) {
                    return true;
                }
                anchor = anchor2;
            }
        }
        return false;
    }

    @Override
    public void paint(final Graphics2D graphics2D) {
        // Nothing is drawn unless the link is both visible and selected. Antialiasing is switched
        // on, and later restored, only when the glyph's isSelected is true.
        if (this.visible && this.selected) {
            final Stroke stroke = graphics2D.getStroke();
            final Object renderingHint = graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            if (this.style.isSelected()) {
                graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            }
            graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_DEFAULT);
            this.drawPath(graphics2D);
            // Stroke control is set to normalize for the end shapes and is not put back.
            graphics2D.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
            final ArrayList points = this.points;
            final Anchor lastAnchor = (Anchor) points.get(points.size() - 1);
            final ArrayList points2 = this.points;
            final Anchor secondLastAnchor = (Anchor) points2.get(points2.size() - 2);
            final Point startPoint = this.startNode.getPointCopy();
            // The anchor end, which is the last point, gets the glyph's hit-area shape, turned by
            // the direction of the final segment.
            this.drawArrowHead(graphics2D, this.rotateAndTranslate(this.angleBetween(secondLastAnchor, lastAnchor), this.style.getHitArea(), startPoint));
            final Anchor firstAnchor = (Anchor) this.points.get(0);
            final Anchor secondAnchor = (Anchor) this.points.get(1);
            final Point endPoint = this.endNode.getPointCopy();
            // The connector end, which is the first point, gets the outline shape, turned by the
            // direction from the second point to the first.
            this.drawArrowHead(graphics2D, this.rotateAndTranslate(this.angleBetween(secondAnchor, firstAnchor), this.style.getOutline(), endPoint));
            final Point connectorPoint = this.getConnector().getPointCopy();
            final Point anchorPoint = this.getAnchor().getPointCopy();
            // Integer midpoint of the two ends, used for the handles, label and selection; ends
            // (10,20) and (30,41) give (20,30).
            final Point midpoint = new Point((connectorPoint.x + anchorPoint.x) / 2, (connectorPoint.y + anchorPoint.y) / 2);
            if (this.isHandlesVisible()) {
                this.style.drawHandles(graphics2D, 0.0, midpoint);
                this.style.drawLabel(graphics2D, 0.0, midpoint);
                this.style.drawSelection(graphics2D, 0.0, midpoint);
            }
            if (this.style.isSelected()) {
                graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, renderingHint);
            }
            graphics2D.setStroke(stroke);
        }
    }

    /**
     * Returns the live route list, so a caller's edits change what is drawn and hit-tested.
     */
    @Override
    public ArrayList getChildren() {
        return this.points;
    }

    @Override
    public AttachedAnchor getConnector() {
        return this.endNode;
    }

    @Override
    public AttachedAnchor getAnchor() {
        return this.startNode;
    }

    /**
     * Equal to any DiagramElement whose end models and glyph all match; the route and the type do
     * not count.
     */
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DiagramElement)) {
            return false;
        }
        final DiagramElement diagramElement = (DiagramElement)o;
        return this.endNode.getModel().equals(diagramElement.getConnector().getModel()) && this.startNode.getModel().equals(diagramElement.getAnchor().getModel()) && this.style.equals(diagramElement.getGlyph());
    }

    @Override
    public int getType() {
        return this.type;
    }

    /**
     * Uses only the end models, which agrees with equals because equal links share them. Example:
     * connector hash 3 and anchor hash 4 give 3*29+4=91.
     */
    @Override
    public int hashCode() {
        return this.endNode.getModel().hashCode() * 29 + this.startNode.getModel().hashCode();
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void refresh() {
    }

    @Override
    public Rectangle getBounds() {
        // Returns null unless the link is visible and selected. Otherwise the box spans both ends
        // and all route points, adds the glyph's text, box and label bounds when handles show, and
        // grows 10 pixels each way. Example: ends (0,0) and (100,50) alone give x -10, y -10,
        // width 120 and height 70.
        if (this.visible && this.selected) {
            final Rectangle bounds = new Line2D.Double(this.endNode.getPointCopy(), this.startNode.getPointCopy()).getBounds();
            final Iterator iterator = this.points.iterator();
            while (iterator.hasNext()) {
                bounds.add(((Anchor)iterator.next()).getPointCopy());
            }
            if (this.isHandlesVisible()) {
                final Rectangle textBounds = this.style.getTextBounds();
                if (textBounds != null) {
                    bounds.add(textBounds);
                }
                final Rectangle boundingBox = this.style.getBoundingBox();
                if (boundingBox != null) {
                    bounds.add(boundingBox);
                }
                final Rectangle labelBounds = this.style.getLabelBounds();
                if (labelBounds != null) {
                    bounds.add(labelBounds);
                }
            }
            bounds.grow(10, 10);
            return bounds;
        }
        return null;
    }

    @Override
    public void setType(final int type) {
        // Accepts only 1 or 2 and throws IllegalArgumentException for any other value; every
        // accepted call also resets the route through deselect.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("Type " + type + " is not valid");
        }
        this.type = type;
        this.deselect();
    }

    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
