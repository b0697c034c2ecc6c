/*
 * An anchor bound to a graph node, whose validity depends on its mode. In attached mode the node
 * must be near the point, in fixed mode it must contain the point, and free or any other mode is
 * valid. It starts attached, at layer 1, at the origin.
 */
package app.diagram.anchor;

import app.graph.core.GraphNode;

import java.awt.Point;

public class AttachedAnchor implements Anchor {

	private GraphNode model;

	private Point point;

	private int mode;

	private int layer;

	public AttachedAnchor(GraphNode model) {
		this.model = model;
		this.point = new Point();
		this.mode = TYPE_ATTACHED;
		this.layer = 1;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public void setPoint(Point point) {
		this.point = point;
	}

	@Override
	public int getLayer() {
		return layer;
	}

	@Override
	public boolean isValid() {
		switch (mode) {
		case TYPE_ATTACHED:
			return model.isNearPoint(point);
		case TYPE_FIXED:
			return model.containsPoint(point);
		case TYPE_FREE:
			return true;
		}
		return true;
	}

	@Override
	public void setLayer(int layer) {
		this.layer = layer;
	}

	/**
	 * getPoint returns the stored Point itself, so a caller changing it moves the anchor. This
	 * copy is independent.
	 */
	@Override
	public Point getPointCopy() {
		return new Point(point);
	}

	@Override
	public Point getPoint() {
		return point;
	}

	public GraphNode getModel() {
		return model;
	}

	public void setModel(GraphNode model) {
		this.model = model;
	}

	@Override
	public int getType() {
		return mode;
	}
}
