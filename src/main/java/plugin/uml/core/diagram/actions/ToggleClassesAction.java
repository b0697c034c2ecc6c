package plugin.uml.core.diagram.actions;

import app.ui.ContributorCommandAction;
import diagram.routing.PackageFigure;

import java.util.HashMap;

/**
 * Shows or hides the list of classes in a package figure.
 */
public class ToggleClassesAction extends ContributorCommandAction {
    private PackageFigure figure;
    private boolean show;

    public ToggleClassesAction(PackageFigure figure, boolean show) {
        super(show ? "Show Classes" : "Hide Classes");
        this.figure = figure;
        this.show = show;
    }

    public void executeCommand(HashMap params, boolean undoable, boolean redoable) {
        figure.setShowClasses(show);
        figure.revalidate();
        figure.getCanvas().refresh();
        figure.getCanvas().getConnectionManager().updateAll();
        figure.getCanvas().repaint();
    }
}
