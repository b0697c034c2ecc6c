package app.actions;

import java.util.HashMap;

import app.canvas.editor.EditablePanel;
import app.diagram.action.ConnectionManager;
import app.diagram.action.Glyph;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;
import app.ui.ContributorCommandAction;

/**
 * Removes the dependency connectors drawn from the figure.
 */
public class RemoveConnectorsAction extends ContributorCommandAction {

    private final Diagram editor;
    private ClassFigure node;

    public RemoveConnectorsAction(ClassFigure node)
    {
        super("Remove Connectors");
        this.editor = (Diagram) ((EditablePanel) node).getCanvas();
        this.node = node;
    }

    @Override
    public void executeCommand(HashMap hashMap, boolean b, boolean b1)
    {
        editor.getConnectionManager().removeLinksByType(node, ConnectionManager.SIDE_END, Glyph.FLAG_BIT16);
        editor.updateLayout();
    }
}
