/*
 * A command that sets its element's type to 2, then recomputes all connections through the
 * canvas's manager and revalidates the canvas. Its reported name is always "Connection".
 */
package app.diagram.action;

import app.ui.ContributorCommandAction;
import app.canvas.editor.DiagramCanvas;

import java.util.HashMap;

public class ConnectionTypeAction extends ContributorCommandAction {

	private DiagramCanvas canvas;

	private DiagramElement anchor;

	public ConnectionTypeAction(String commandName, DiagramCanvas canvas,
			DiagramElement anchor) {
		super(commandName);
		this.canvas = canvas;
		this.anchor = anchor;
	}

	@Override
	public void executeCommand(HashMap arguments, boolean isConsuming,
			boolean isCritical) {
		anchor.setType(2);

		canvas.getConnectionManager().updateAll();
		canvas.revalidate();
	}

	@Override
	public String getCommandName() {
		return "Connection";
	}
}
