/*
 * A mutable holder of two connector points. Either point can be replaced, and nothing is checked,
 * including null.
 */
package app.diagram.anchor;

public class AnchorPair {

	private ConnectorPoint first;

	private ConnectorPoint second;

	public AnchorPair(ConnectorPoint first, ConnectorPoint second) {
		this.first = first;
		this.second = second;
	}

	public ConnectorPoint getFirst() {
		return first;
	}

	public ConnectorPoint getSecond() {
		return second;
	}

	public void setFirst(ConnectorPoint first) {
		this.first = first;
	}

	public void setSecond(ConnectorPoint second) {
		this.second = second;
	}
}
