package app.diagram.action;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

import app.graph.core.GraphNode;
import app.diagram.anchor.AnchorPair;
import app.diagram.anchor.ConnectorPoint;
import app.diagram.anchor.FreeAnchor;

public class OrthogonalRouter extends ShapeGroup {
	public OrthogonalRouter(GraphNode source, GraphNode target) {
		super(source, target);
	}

	// This method divides the given line by the given amount of segments and returns to the segment points.
	private Point2D.Double[] divideSegment(Point2D.Double A, Point2D.Double B, int segCount, double minDistance) {
		// The segment points are only calculated when segCount * minDistance exceeds the line length.
		Point2D.Double vectorAB = new Point2D.Double(B.x - A.x, B.y - A.y);
		double vectorABLength = length(vectorAB);
		// The array always has segCount slots. When segCount * minDistance does not exceed the
		// length, every slot is left null. A segCount of 0 gives an empty array.
		Point2D.Double[] dividedPoints = new Point2D.Double[segCount];	
		if (segCount * minDistance > vectorABLength)	{
			double offsetX = 0, offsetY = 0;
			// Dividing by segCount + 1 leaves both ends out: A=(0,0), B=(0,40) and segCount 3 give
			// (0,10), (0,20), (0,30).
			double xIncrease = vectorAB.x / (segCount + 1);
			double yIncrease = vectorAB.y / (segCount + 1);
			for (int i = 0; i < dividedPoints.length; i++) {
				offsetX += xIncrease;
				offsetY += yIncrease;
				dividedPoints[i] = new Point2D.Double(A.x + offsetX, A.y + offsetY);
			}
		}
		return dividedPoints;
	}

	// This method returns the length of the given vector.
	private double length(Point2D.Double vector) {
		return Math.sqrt(vector.x * vector.x + vector.y * vector.y);
	}

	/* This method projects the corners of the given rectangle (relative to its center) onto the given vector
	   and returns the projected corner farthest from the center and the projected corner farthest from that one. */
	private Point2D.Double[] farthestCorners(Rectangle rect, Point2D.Double vector) {
		Point2D.Double[] corners = new Point2D.Double[4];
		// Offsets are taken from the integer center, so an odd width gives offsets such as -2 and
		// 3.
		int midX = rect.x + (rect.width / 2), midY = rect.y + (rect.height / 2);
		corners[0] = projectOnto(new Point(rect.x - midX, rect.y - midY), vector);
		corners[1] = projectOnto(new Point(rect.x + rect.width - midX, rect.y - midY), vector);
		corners[2] = projectOnto(new Point(rect.x - midX, rect.y + rect.height - midY), vector);
		corners[3] = projectOnto(new Point(rect.x + rect.width - midX, rect.y + rect.height - midY), vector);
		Point2D.Double farthest = corners[0];		
		for (int i = 1; i < 4; i++) {
			// Ties keep the earlier corner, since only a strictly longer projection replaces it.
			if (length(corners[i]) > length(farthest)) farthest = corners[i];
		}
		// The corner farthest from the first one is the other end of the square's shadow on the
		// vector, so the two results span that shadow.
		Point2D.Double secondFarthest = corners[0];
		for (int i = 1; i < 4; i++) {
			if (length(new Point2D.Double(corners[i].x - farthest.x, corners[i].y - farthest.y)) >
			    length(new Point2D.Double(secondFarthest.x - farthest.x, secondFarthest.y - farthest.y))) secondFarthest = corners[i];
		}		
		return new Point2D.Double[]{farthest, secondFarthest};
	}

	/* This method determines where the given line crosses the sides of the rectangle and returns the crossing
	   nearest to the line's end point, tagged with its side (2 top, 4 right, 16 bottom, 8 left). */
	private ConnectorPoint intersectRect(Rectangle rect, Line2D.Double infLine) {
		int x1 = rect.x, x2 = rect.x + rect.width, 
			y1 = rect.y, y2 = rect.y + rect.height;
		Line2D.Double[] sideLines = new Line2D.Double[]{new Line2D.Double(x1, y1, x2, y1), new Line2D.Double(x2, y1, x2, y2),
												        new Line2D.Double(x2, y2, x1, y2), new Line2D.Double(x1, y2, x1, y1)};
		double intersectionX, intersectionY;
		double u, t, distance, shortestDistance = Double.MAX_VALUE;
		double nearestIntersectionX = 0, nearestIntersectionY = 0;
		// When no side is crossed, the result stays at (0, 0) with type 2.
		int anchorType = 2;
		if (sideLines[0].intersectsLine(infLine)) {
			// u is the position along the given line and t the position along the side; both run
			// from 0 to 1 inside the segments. A line parallel to the side gives a zero
			// denominator, and the resulting NaN or infinity fails the range check.
			u = ((x2 - x1) * (infLine.y1 - y1) - (y1 - y1) * (infLine.x1 - x1)) / ((y1 - y1) * (infLine.x2 - infLine.x1) - (x2 - x1) * (infLine.y2 - infLine.y1));
			t = ((infLine.x2 - infLine.x1) * (infLine.y1 - y1) - (infLine.y2 - infLine.y1) * (infLine.x1 - x1)) / ((y1 - y1) * (infLine.x2 - infLine.x1) - (x2 - x1) * (infLine.y2 - infLine.y1)); 
			if (u >= 0 && u <= 1 && t >= 0 && t <= 1) {
				intersectionX = infLine.x1 + (infLine.x2 - infLine.x1) * u;
				intersectionY = infLine.y1 + u * (infLine.y2 - infLine.y1);
				// Distance is measured to the given line's end point, so the crossing nearest to
				// that end is kept.
				distance = length(new Point2D.Double(infLine.x2 - intersectionX, infLine.y2 - intersectionY));
				// Only a strictly shorter distance wins, so at a corner the side tested first
				// keeps its type.
				if (distance < shortestDistance) { shortestDistance = distance; nearestIntersectionX = intersectionX; nearestIntersectionY = intersectionY; }
			}
		}
		if (sideLines[1].intersectsLine(infLine)) {
			u = ((x2 - x2) * (infLine.y1 - y1) - (y2 - y1) * (infLine.x1 - x2)) / ((y2 - y1) * (infLine.x2 - infLine.x1) - (x2 - x2) * (infLine.y2 - infLine.y1));
			t = ((infLine.x2 - infLine.x1) * (infLine.y1 - y1) - (infLine.y2 - infLine.y1) * (infLine.x1 - x2)) / ((y2 - y1) * (infLine.x2 - infLine.x1) - (x2 - x2) * (infLine.y2 - infLine.y1)); 
			if (u >= 0 && u <= 1 && t >= 0 && t <= 1) {
				intersectionX = infLine.x1 + (infLine.x2 - infLine.x1) * u;
				intersectionY = infLine.y1 + u * (infLine.y2 - infLine.y1);
				distance = length(new Point2D.Double(infLine.x2 - intersectionX, infLine.y2 - intersectionY));
				if (distance < shortestDistance) { shortestDistance = distance; nearestIntersectionX = intersectionX; nearestIntersectionY = intersectionY; anchorType = 4; }
			}
		}
		if (sideLines[2].intersectsLine(infLine)) {
			u = ((x1 - x2) * (infLine.y1 - y2) - (y2 - y2) * (infLine.x1 - x2)) / ((y2 - y2) * (infLine.x2 - infLine.x1) - (x1 - x2) * (infLine.y2 - infLine.y1));
			t = ((infLine.x2 - infLine.x1) * (infLine.y1 - y2) - (infLine.y2 - infLine.y1) * (infLine.x1 - x2)) / ((y2 - y2) * (infLine.x2 - infLine.x1) - (x1 - x2) * (infLine.y2 - infLine.y1)); 
			if (u >= 0 && u <= 1 && t >= 0 && t <= 1) {
				intersectionX = infLine.x1 + (infLine.x2 - infLine.x1) * u;
				intersectionY = infLine.y1 + u * (infLine.y2 - infLine.y1);
				distance = length(new Point2D.Double(infLine.x2 - intersectionX, infLine.y2 - intersectionY));
				if (distance < shortestDistance) { shortestDistance = distance; nearestIntersectionX = intersectionX; nearestIntersectionY = intersectionY; anchorType = 16; }
			}
		}
		if (sideLines[3].intersectsLine(infLine)) {
			u = ((x1 - x1) * (infLine.y1 - y2) - (y1 - y2) * (infLine.x1 - x1)) / ((y1 - y2) * (infLine.x2 - infLine.x1) - (x1 - x1) * (infLine.y2 - infLine.y1));
			t = ((infLine.x2 - infLine.x1) * (infLine.y1 - y2) - (infLine.y2 - infLine.y1) * (infLine.x1 - x1)) / ((y1 - y2) * (infLine.x2 - infLine.x1) - (x1 - x1) * (infLine.y2 - infLine.y1)); 
			if (u >= 0 && u <= 1 && t >= 0 && t <= 1) {
				intersectionX = infLine.x1 + (infLine.x2 - infLine.x1) * u;
				intersectionY = infLine.y1 + u * (infLine.y2 - infLine.y1);
				distance = length(new Point2D.Double(infLine.x2 - intersectionX, infLine.y2 - intersectionY));
				if (distance < shortestDistance) { shortestDistance = distance; nearestIntersectionX = intersectionX; nearestIntersectionY = intersectionY; anchorType = 8; }
			}
		}
		// The int cast truncates the coordinates toward zero.
		return new ConnectorPoint((int) nearestIntersectionX, (int) nearestIntersectionY, anchorType);
	}

	// This method calculates perpendicular scan lines between from and to rectangle connections.
	private AnchorPair[] computeRoutes(Rectangle rectFrom, Rectangle rectTo, int amount) {
		// We select an imaginary square centered in each rectangle, with 70% of the rectangle's shorter side.
		Rectangle scan1, scan2;
		// For a 100 x 60 rectangle the square side is (int)(60 * 0.7) = 42, which is set back 21
		// pixels from the center on each axis.
		if (rectFrom.height > rectFrom.width)
		     scan1 = new Rectangle(rectFrom.x + rectFrom.width / 2 - (int) (rectFrom.width * 0.7) / 2, rectFrom.y + rectFrom.height / 2 - (int) (rectFrom.width * 0.7) / 2, (int) (rectFrom.width * 0.7), (int) (rectFrom.width * 0.7));
		else scan1 = new Rectangle(rectFrom.x + rectFrom.width / 2 - (int) (rectFrom.height * 0.7) / 2, rectFrom.y + rectFrom.height / 2 - (int) (rectFrom.height * 0.7) / 2, (int) (rectFrom.height * 0.7), (int) (rectFrom.height * 0.7));
		if (rectTo.height > rectTo.width)
		     scan2 = new Rectangle(rectTo.x + rectTo.width / 2 - (int) (rectTo.width * 0.7) / 2, rectTo.y + rectTo.height / 2 - (int) (rectTo.width * 0.7) / 2, (int) (rectTo.width * 0.7), (int) (rectTo.width * 0.7));
		else scan2 = new Rectangle(rectTo.x + rectTo.width / 2 - (int) (rectTo.height * 0.7) / 2, rectTo.y + rectTo.height / 2 - (int) (rectTo.height * 0.7) / 2, (int) (rectTo.height * 0.7), (int) (rectTo.height * 0.7));
		// We find the middle point of each imaginary square inside each rectangle.
		int scanMidX1 = scan1.getBounds().x + scan1.getBounds().width / 2, 
			scanMidY1 = scan1.getBounds().y + scan1.getBounds().height / 2;
		Point scanMidPoint1 = new Point(scanMidX1, scanMidY1);
		int scanMidX2 = scan2.getBounds().x + scan2.getBounds().width / 2, 
			scanMidY2 = scan2.getBounds().y + scan2.getBounds().height / 2;
		Point scanMidPoint2 = new Point(scanMidX2, scanMidY2);
		// We create the line that will separate our lines and we determine the actual scan lines between the two rectangles.
		Point2D.Double separator1;
		separator1 = perpendicularOffset(scanMidPoint2, scanMidPoint1);
		Point2D.Double[] scanLine1 = farthestCorners(scan1, separator1);
		// Both squares are projected onto the same perpendicular, so their scan lines are
		// parallel.
		Point2D.Double[] scanLine2 = farthestCorners(scan2, separator1);
		// We determine which of the imaginary squares is smaller (has shorter scan lines).
		Point2D.Double smallerSideVector1 = new Point2D.Double(scanLine1[0].x - scanLine1[1].x, scanLine1[0].y - scanLine1[1].y);
		Point2D.Double smallerSideVector2 = new Point2D.Double(scanLine2[0].x - scanLine2[1].x, scanLine2[0].y - scanLine2[1].y);
		double smallerStretchLength = length(smallerSideVector1);
		double biggerStretchLength = length(smallerSideVector2);
		// Equal lengths take the else branch, which copies the second line into the first.
		boolean firstIsSmaller = smallerStretchLength < biggerStretchLength;
		// The scan line of the bigger square is replaced by a copy of the smaller one.
		if (firstIsSmaller) {
			// New points are made rather than shared, because the translation below shifts each
			// array in place and a shared point would be shifted twice.
			scanLine2[0] = new Point2D.Double(scanLine1[0].x, scanLine1[0].y);
			scanLine2[1] = new Point2D.Double(scanLine1[1].x, scanLine1[1].y);
		}
		else {
			scanLine1[0] = new Point2D.Double(scanLine2[0].x, scanLine2[0].y);
			scanLine1[1] = new Point2D.Double(scanLine2[1].x, scanLine2[1].y);
		}
		// The scan lines are relative to the mid point of their square; we move them to real coordinates.
		scanLine1[0].x += scanMidPoint1.x;
		scanLine1[0].y += scanMidPoint1.y;
		scanLine1[1].x += scanMidPoint1.x;
		scanLine1[1].y += scanMidPoint1.y;
		scanLine2[0].x += scanMidPoint2.x;
		scanLine2[0].y += scanMidPoint2.y;
		scanLine2[1].x += scanMidPoint2.x;
		scanLine2[1].y += scanMidPoint2.y;
		// We divide both scan lines into equal segments.
		Point2D.Double[] segLine1 = divideSegment(scanLine1[0], scanLine1[1], amount, 99999);
		Point2D.Double[] segLine2 = divideSegment(scanLine2[0], scanLine2[1], amount, 99999);
		// We decide where to attach the separator lines to the two rectangles.
		AnchorPair[] currentPairs = new AnchorPair[segLine1.length];
		for (int i = 0; i < segLine1.length; i++) {
			Point2D.Double startPoint = segLine1[i];
			Point2D.Double endPoint = segLine2[i];
			// The crossing kept on rectFrom is the one nearest the rectTo end of the line; the
			// reversed line keeps the crossing on rectTo nearest the rectFrom end.
			ConnectorPoint firstAnchor = intersectRect(rectFrom, new Line2D.Double(startPoint, endPoint));
			ConnectorPoint secondAnchor = intersectRect(rectTo, new Line2D.Double(endPoint, startPoint));
			currentPairs[i] = new AnchorPair(firstAnchor, secondAnchor);
		}
		return currentPairs;
	}

	// This method establishes the edge's bending lines by attaching them to the required start and end anchor points.
	private void routeEdge(DiagramElement edge, ConnectorPoint start, ConnectorPoint end) {
		edge.deselect();
		// We place the bridge ends to the required hanging positions.
		edge.getConnector().setPoint(start);
		edge.getAnchor().setPoint(end);
		// If both ends hang on the same side, no bend points are added.
		if (start.getType() == end.getType()) edge.setSelected(false);
		else {
			// Ends on adjacent sides (2 top, 16 bottom against 8 left, 4 right) get one bend point.
			if (start.getType() == 2 && end.getType() == 8) {
				// A top or bottom start with a left or right end bends at the start's x and the
				// end's y, so the edge leaves vertically and enters horizontally.
				FreeAnchor bendPoint = new FreeAnchor(new Point(start.x, end.y));
				// Index 1 places the bend after the first child.
				edge.getChildren().add(1, bendPoint);
			}
			else if (start.getType() == 2 && end.getType() == 4) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(start.x, end.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (start.getType() == 16 && end.getType() == 8) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(start.x, end.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (start.getType() == 16 && end.getType() == 4) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(start.x, end.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (end.getType() == 2 && start.getType() == 8) {
				// A left or right start with a top or bottom end bends at the end's x and the
				// start's y, so the edge leaves horizontally and enters vertically.
				FreeAnchor bendPoint = new FreeAnchor(new Point(end.x, start.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (end.getType() == 2 && start.getType() == 4) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(end.x, start.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (end.getType() == 16 && start.getType() == 8) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(end.x, start.y));
				edge.getChildren().add(1, bendPoint);
			}
			else if (end.getType() == 16 && start.getType() == 4) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(end.x, start.y));
				edge.getChildren().add(1, bendPoint);
			}
			// Ends on opposite sides get two bend points.
			if (start.getType() == 2 && end.getType() == 16) {
				// Both bends share the middle y, found by integer division: start (100, 50) and
				// end (300, 250) give (100, 150) and (300, 150).
				FreeAnchor bendPoint = new FreeAnchor(new Point(start.x, (start.y + end.y) / 2));
				FreeAnchor bendPoint2 = new FreeAnchor(new Point(end.x, (start.y + end.y) / 2));
				// Inserting the second bend first and then the first at index 1 leaves them
				// ordered from start to end.
				edge.getChildren().add(1, bendPoint2);
				edge.getChildren().add(1, bendPoint);
			}
			else if (start.getType() == 8 && end.getType() == 4) {
				// Here both bends share the middle x instead.
				FreeAnchor bendPoint = new FreeAnchor(new Point((start.x + end.x) / 2, start.y));
				FreeAnchor bendPoint2 = new FreeAnchor(new Point((start.x + end.x) / 2, end.y));
				edge.getChildren().add(1, bendPoint2);
				edge.getChildren().add(1, bendPoint);
			}
			else if (end.getType() == 2 && start.getType() == 16) {
				FreeAnchor bendPoint = new FreeAnchor(new Point(end.x, (end.y + start.y) / 2));
				FreeAnchor bendPoint2 = new FreeAnchor(new Point(start.x, (end.y + start.y) / 2));
				// Here the insertion order is reversed, so the bend at the start's x still comes
				// right after index 0.
				edge.getChildren().add(1, bendPoint);
				edge.getChildren().add(1, bendPoint2);
			}
			else if (end.getType() == 8 && start.getType() == 4) {
				FreeAnchor bendPoint = new FreeAnchor(new Point((end.x + start.x) / 2, end.y));
				FreeAnchor bendPoint2 = new FreeAnchor(new Point((end.x + start.x) / 2, start.y));
				edge.getChildren().add(1, bendPoint);
				edge.getChildren().add(1, bendPoint2);
			}
		}
	}
	
	// This method returns a vector that is perpendicular to the vector from "to" to "from".
	private Point2D.Double perpendicularOffset(Point from, Point to) {
		// The vector runs from "to" to "from".
		int vectorXind = from.x - to.x;
		int vectorYind = from.y - to.y;
		// When the sides of a vector are both non-zero, we use the negative inverse slope.
		double primVectX, primVectY;
		// For (3, 4) the slope form gives (-4/3, 1), which scales to (-80000, 60000); its dot
		// product with (3, 4) is zero.
		if (vectorXind != 0 && vectorYind != 0) {
			primVectX = (double) -vectorYind / vectorXind;
			primVectY = 1;
		}
		// Otherwise one side is zero and swapping the sides gives the perpendicular direction.
		else {
			// (10, 0) becomes (0, 10) and scales to (0, 100000). Coincident points give a zero
			// length and NaN components.
			primVectX = vectorYind;
			primVectY = vectorXind;
		}
		// We scale the vector to a length of 100000.
		double vectorLength = Math.sqrt(primVectX * primVectX + primVectY * primVectY);
		return new Point2D.Double(primVectX / vectorLength * 100000, primVectY / vectorLength * 100000);
	}
	
	// This method returns the projected coordinates of the given point onto the given vector.
	private Point2D.Double projectOnto(Point point, Point2D.Double vector) {
        // This computes (p·v / v·v) v; a zero vector gives NaN components.
        double pointVectorIn = point.x * vector.x + point.y * vector.y;
        double vectorLength = vector.x * vector.x + vector.y * vector.y;
        double projectedVecX = ((vector.x * pointVectorIn) / vectorLength);
        double projectedVecY = ((vector.y * pointVectorIn) / vectorLength);
        return new Point2D.Double(projectedVecX, projectedVecY);
	}

	@Override
	public void installOn(JComponent target) {
		
		// The old bounds are marked dirty before rerouting and the new ones after, so both the
		// vacated area and the new area are repainted.
		Rectangle extendArea = getDirtyBounds();
		if(extendArea != null) {
			RepaintManager.currentManager(target).addDirtyRegion(
				target, extendArea.x, extendArea.y, extendArea.width, extendArea.height);
		}

		GraphNode nodeA = getLeftSide(), nodeB = getRightSide();
		// If both ends are the same node, all connections are reset.
		if (nodeA == nodeB) {
			LinkedList<DiagramElement> netw = getChildren();
			for (DiagramElement elem : netw) {
				elem.getConnector().setPoint(new Point(0, 0));
				elem.getAnchor().setPoint(new Point(0, 0));
				elem.setSelected(false);
			}
			return;
		}
		// If the slightly grown bounds of both nodes intersect, all connections are reset as well.
		Rectangle rect1 = getLeftSide().getBounds2(target);
		Rectangle rect2 = getRightSide().getBounds2(target);
		// Growing both rectangles by one pixel makes nodes that touch or lie less than two pixels
		// apart count as intersecting.
		rect1.grow(1, 1);
		rect2.grow(1, 1);
		if (rect1.intersects(rect2)) {
			LinkedList<DiagramElement> netw = getChildren();
			for (DiagramElement elem : netw) {
				elem.getConnector().setPoint(new Point(0, 0));
				elem.getAnchor().setPoint(new Point(0, 0));
				elem.setSelected(false);
			}
			return;
		}
		// The bounds are fetched again rather than reusing rect1 and rect2, which were grown. One
		// pair is computed per child, so pairs line up with children by position.
		AnchorPair[] anchorList = computeRoutes(getLeftSide().getBounds2(target), getRightSide().getBounds2(target), getChildren().size());
		// The calculated anchor pairs are applied to the children in order:
		// type 1 gets the anchors directly, type 2 is routed with bend points.
		int anchorCount = 0;
		LinkedList<DiagramElement> netw = getChildren();
		for (DiagramElement branch : netw) {
			if (branch.getType() == 1) {
				// The first anchor of a pair always lies on the left node, so when the connector
				// hangs on the other node the pair is applied swapped.
				if (branch.getConnector().getModel() == getLeftSide()) {
					branch.getConnector().setPoint(anchorList[anchorCount].getFirst());
					branch.getAnchor().setPoint(anchorList[anchorCount].getSecond());
				}
				else {
					branch.getConnector().setPoint(anchorList[anchorCount].getSecond());
					branch.getAnchor().setPoint(anchorList[anchorCount].getFirst());
				}
				branch.setSelected(true);
			}
			else if (branch.getType() == 2) {
				if (branch.getConnector().getModel() == getLeftSide()) routeEdge(branch, anchorList[anchorCount].getFirst(), anchorList[anchorCount].getSecond());
				else routeEdge(branch, anchorList[anchorCount].getSecond(), anchorList[anchorCount].getFirst());
				branch.setSelected(true);
			}
			// Children of any other type still use up a pair, so later children keep their own
			// positions.
			anchorCount++;
		}
		
		extendArea = getDirtyBounds();
		if(extendArea != null) {
			RepaintManager.currentManager(target).addDirtyRegion(
				target, extendArea.x, extendArea.y, extendArea.width, extendArea.height);
		}
		
	}
}
