/*
 * Menu action that sets its link's type to 1, has the canvas's connection manager reinstall every
 * link group, and then revalidates the canvas.
 */
package app.diagram.action;

import java.util.HashMap;

import app.ui.ContributorCommandAction;
import app.canvas.editor.DiagramCanvas;

public class ConnectionTypeItem extends ContributorCommandAction
{
    private DiagramCanvas view;
    private DiagramElement owner;
    
    public ConnectionTypeItem(final String name, final DiagramCanvas view, final DiagramElement owner) {
        super(name);
        this.view = view;
        this.owner = owner;
    }
    
    @Override
    public void executeCommand(final HashMap params, final boolean undoable, final boolean redoable) {
        // When the owner is a ConnectorShape, this also resets its route to the two end anchors,
        // because setType calls deselect.
        this.owner.setType(1);
        this.view.getConnectionManager().updateAll();
        this.view.revalidate();
    }
    
    @Override
    public String getCommandName() {
        return "Connection";
    }
}
