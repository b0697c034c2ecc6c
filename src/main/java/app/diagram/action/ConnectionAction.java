/*
 * A command action that, when its element's glyph has type 32, adds a DiamondNode glyph in the
 * stored style. It then recomputes every connection through the canvas's manager and revalidates
 * the canvas. Its name is always "Connection", whatever name the constructor received.
 */
package app.diagram.action;

import app.ui.ContributorCommandAction;
import app.canvas.editor.DiagramCanvas;

import java.util.HashMap;

public class ConnectionAction extends ContributorCommandAction {

	private DiagramCanvas canvas;

	private GlyphStyle style;

	private DiagramElement anchor;

	public ConnectionAction(String commandName, DiagramCanvas canvas,
			GlyphStyle style, DiagramElement anchor) {
		super(commandName);
		this.canvas = canvas;
		this.style = style;
		this.anchor = anchor;
	}

	@Override
	public void executeCommand(HashMap arguments, boolean isConsuming,
			boolean isCritical) {
		if (anchor.getGlyph().getType() == 32) {
			anchor.addGlyph(new DiamondNode(style));
		}

		canvas.getConnectionManager().updateAll();
		canvas.revalidate();
	}

	@Override
	public String getCommandName() {
		return "Connection";
	}
}
