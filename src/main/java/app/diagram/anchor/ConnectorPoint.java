/*
 * A Point tagged with an integer type. isCompatibleWith accepts only the pairs 2 and 16 or 4 and
 * 8, in either order, so two equal types never match.
 */
package app.diagram.anchor;

import java.awt.Point;

public class ConnectorPoint extends Point {

	private int type;

	public ConnectorPoint(int x, int y, int type) {
		super(x, y);
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public boolean isCompatibleWith(ConnectorPoint point) {
		if ((getType() == 2 && point.getType() == 16)
				|| (getType() == 16 && point.getType() == 2)
				|| (getType() == 4 && point.getType() == 8)
				|| (getType() == 8 && point.getType() == 4)) {
			return true;
		}
		return false;
	}
}
