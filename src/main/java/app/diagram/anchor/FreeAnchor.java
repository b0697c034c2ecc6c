/*
 * An anchor at a position tied to no model. It is always valid, reports TYPE_FREE and starts at
 * layer 1.
 */
package app.diagram.anchor;

import java.awt.Point;

public class FreeAnchor implements Anchor {

	private Point point;

	private int layer;

	public FreeAnchor(Point point) {
		this.point = point;
		this.layer = 1;
	}

	/**
	 * Stores the caller's Point itself, so later changes to that object move the anchor.
	 */
	@Override
	public void setPoint(Point point) {
		this.point = point;
	}

	@Override
	public int getLayer() {
		return layer;
	}

	@Override
	public void setLayer(int layer) {
		this.layer = layer;
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public Point getPointCopy() {
		return new Point(point);
	}

	/**
	 * Returns a copy, like getPointCopy, so changing the returned point never moves this anchor.
	 */
	@Override
	public Point getPoint() {
		return new Point(point);
	}

	@Override
	public String toString() {
		return "AnchorFree: " + point;
	}

	@Override
	public int getType() {
		return TYPE_FREE;
	}
}
