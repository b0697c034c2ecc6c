/*
 * Unpins one class figure: construction finds its diagram, and executing clears the selection,
 * then unpins.
 */
package app.actions;

import java.util.HashMap;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;
import app.canvas.editor.EditablePanel;
import app.ui.ContributorCommandAction;

public class UnpinAction extends ContributorCommandAction {

    private final Diagram editor;
    private ClassFigure node;

    public UnpinAction(ClassFigure node)
    {
        super("Unpin");
        // The figure must be an EditablePanel whose canvas is a Diagram, or these casts throw
        // ClassCastException.
        this.editor = (Diagram) ((EditablePanel) node).getCanvas();
        this.node = node;
    }

    @Override
    public void executeCommand(HashMap hashMap, boolean b, boolean b1)
    {
        editor.getHistory().deselectAll();
        node.setPinned(false);
    }
}
