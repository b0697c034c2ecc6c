/*
 * An Updatable whose collidesWith applies a fixed visibility flag to every element it is given and
 * always reports a hit. render revalidates and repaints the canvas, and update does nothing.
 */
package app.diagram.action;

import app.canvas.editor.DiagramCanvas;

public class VisibilityToggler implements Updatable {

	private DiagramCanvas canvas;

	private boolean visible;

	public VisibilityToggler(DiagramCanvas canvas, boolean visible) {
		this.canvas = canvas;
		this.visible = visible;
	}

	@Override
	public void render() {
		canvas.revalidate();
		canvas.repaint();
	}

	@Override
	public void update() {

	}

	@Override
	public boolean collidesWith(DiagramElement element) {
		element.setVisible(visible);
		return true;
	}
}
