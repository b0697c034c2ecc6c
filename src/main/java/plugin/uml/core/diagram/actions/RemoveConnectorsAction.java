package plugin.uml.core.diagram.actions;

import app.diagram.action.ConnectionManager;
import app.diagram.action.Glyph;
import app.ui.ContributorCommandAction;
import diagram.routing.PackageFigure;

import java.util.HashMap;

/**
 * Removes the dependency connectors drawn from a package.
 */
public class RemoveConnectorsAction extends ContributorCommandAction {
    private PackageFigure figure;

    public RemoveConnectorsAction(PackageFigure figure) {
        super("Remove Connectors");
        this.figure = figure;
    }

    public void executeCommand(HashMap params, boolean undoable, boolean redoable) {
        figure.getCanvas().getConnectionManager().removeLinksByType(figure, ConnectionManager.SIDE_END, Glyph.FLAG_BIT16);
        figure.getCanvas().repaint();
    }
}
