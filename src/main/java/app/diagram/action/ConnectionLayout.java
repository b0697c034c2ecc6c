/*
 * Lays out the children of a group whose two sides are the same node, so each child loops from the
 * node's bottom edge back to its right edge. The loops are nested so that they do not overlap.
 */
package app.diagram.action;

import app.graph.core.GraphNode;
import app.diagram.anchor.Anchor;
import app.diagram.anchor.FreeAnchor;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;

public class ConnectionLayout extends ShapeGroup {

	private static final int ARROW_OFFSET = 15;

	private static final int STEP = 10;

	private static final int SPACING = 10;

	public ConnectionLayout(GraphNode model) {
		super(model, model);
	}

	@Override
	public void installOn(JComponent parent) {
		LinkedList children = getChildren();
		Rectangle geometry = getLeftSide().getBounds2(parent);

		// The shorter side bounds the spread, so the connectors fit on both edges.
		double xSpace = (geometry.width < geometry.height) ? geometry.width
				: geometry.height;

		// Splits that side into size+1 gaps. For bounds (0,0,100,80) with 3 children, the step is
		// 80/4 = 20.
		double step = xSpace / ((double) (children.size() + 1));

		// Each child is routed around the bottom-right corner through three free bend points
		Iterator dependents = children.iterator();
		int count = 1;
		while (dependents.hasNext()) {
			DiagramElement shape = (DiagramElement) dependents.next();

			shape.setSelected(true);
			// Re-position the connector

			int x1 = (int) ((geometry.x + geometry.width) - (step * count));
			int y1 = geometry.y + geometry.height;
			Point point = new Point(x1, y1);
			shape.getConnector().setPoint(point);

			// Reposition the anchor
			y1 = (int) ((geometry.y + geometry.height) - (step * count));
			point = new Point(geometry.x + geometry.width, y1);
			shape.getAnchor().setPoint(point);

			// Each later loop sits 10 pixels further out. For the first child of that example, the
			// connector is at (80,80), the anchor at (100,60), and the bend points at (80,105),
			// (110,105) and (110,60).
			int offset = STEP * count;

			Anchor anchor = new FreeAnchor(new Point(x1, geometry.y
					+ geometry.height + offset + ARROW_OFFSET));
			Anchor anchor2 = new FreeAnchor(new Point(geometry.x
					+ geometry.width + offset, geometry.y + geometry.height
					+ offset + ARROW_OFFSET));
			Anchor anchor3 = new FreeAnchor(new Point(geometry.x
					+ geometry.width + offset, y1));

			shape.deselect();
			// Inserting at index 1 in reverse order leaves the bend points in path order (anchor,
			// anchor2, anchor3) directly after the first child.
			shape.getChildren().add(1, anchor3);
			shape.getChildren().add(1, anchor2);
			shape.getChildren().add(1, anchor);

			count++;
		}
	}
}
