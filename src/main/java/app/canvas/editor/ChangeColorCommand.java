package app.canvas.editor;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.JColorChooser;

import app.ui.ContributorCommandAction;

/**
 * Sets the colour of one panel; with several targets, the same colour goes to all of them.
 */
public class ChangeColorCommand extends ContributorCommandAction
{
	private static final String COLOR_KEY = "ChangeColorCommand.Color";
	private EditablePanel target;

	public ChangeColorCommand(final String name, final EditablePanel target)
	{
		super(name);
		this.target = target;
	}

	@Override
	public void executeCommand(final HashMap properties,
			boolean isFirst, boolean isLast)
	{
		DiagramCanvas pane = target.getCanvas();
		// Only the first target shows the chooser. If it is cancelled, null is stored and every
		// target keeps its colour.
		if (!properties.containsKey(COLOR_KEY))
		{
			Color newColor = JColorChooser.showDialog(pane,
					"Choose a Color", target.getColor());
			properties.put(COLOR_KEY, newColor);
		}
		Color chosen = (Color) properties.get(COLOR_KEY);
		if (chosen != null)
			target.setColor(chosen);
		pane.refresh();
		pane.getConnectionManager().updateAll();
		pane.repaint();
	}
}
