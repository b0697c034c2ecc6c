package plugin.uml.core.diagram.actions;

import app.ui.ContributorCommandAction;
import diagram.routing.Diagram;
import diagram.routing.PackageFigure;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Adds the packages that the classes of a package refer to.
 */
public class DependenciesAction extends ContributorCommandAction {
    private PackageFigure figure;

    public DependenciesAction(PackageFigure figure) {
        super("Dependencies");
        this.figure = figure;
    }

    public void executeCommand(HashMap params, boolean undoable, boolean redoable) {
        Diagram diagram = (Diagram) figure.getCanvas();
        for (Iterator it = diagram.getDependencies(figure).iterator(); it.hasNext();) {
            diagram.addPackage((String) it.next(), false, diagram.nextPlace());
        }
    }
}
