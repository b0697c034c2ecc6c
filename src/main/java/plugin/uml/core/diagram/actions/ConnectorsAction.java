package plugin.uml.core.diagram.actions;

import app.diagram.action.ConnectionManager;
import app.diagram.action.Glyph;
import app.ui.ContributorCommandAction;
import diagram.routing.Diagram;
import diagram.routing.PackageFigure;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Draws a dependency connector from a package to every package on the diagram it refers to,
 * replacing those drawn before.
 */
public class ConnectorsAction extends ContributorCommandAction {
    private PackageFigure figure;

    public ConnectorsAction(PackageFigure figure) {
        super("Add/Update Connectors");
        this.figure = figure;
    }

    public void executeCommand(HashMap params, boolean undoable, boolean redoable) {
        Diagram diagram = (Diagram) figure.getCanvas();
        diagram.getConnectionManager().removeLinksByType(figure, ConnectionManager.SIDE_END, Glyph.FLAG_BIT16);
        for (Iterator it = diagram.getDependencies(figure).iterator(); it.hasNext();) {
            PackageFigure target = diagram.getFigure((String) it.next());
            if (target != null) {
                diagram.connect(figure, target);
            }
        }
        diagram.getConnectionManager().updateAll();
        diagram.repaint();
    }
}
