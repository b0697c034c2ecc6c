package app.canvas.editor;

import java.util.HashMap;

import app.ui.ContributorCommandAction;

/**
 * Takes a panel off its canvas, with its links.
 */
public class RemoveAction extends ContributorCommandAction
{
    private EditablePanel panel;

    public RemoveAction(String name, EditablePanel panel)
    {
        super(name);
        this.panel = panel;
    }

    public void executeCommand(HashMap params, boolean undoable, boolean redoable)
    {
        this.panel.getCanvas().removeComponent(this.panel);
        this.panel.getCanvas().repaint();
    }
}
