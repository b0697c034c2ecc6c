package app.actions;

import java.util.HashMap;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;
import app.canvas.editor.EditablePanel;
import app.ui.ContributorCommandAction;

/**
 * Pins a figure, so the automatic layout leaves it where it is.
 */
public class PinAction extends ContributorCommandAction {

    private final Diagram editor;
    private ClassFigure node;

    public PinAction(ClassFigure node)
    {
        super("Pin");
        this.editor = (Diagram) ((EditablePanel) node).getCanvas();
        this.node = node;
    }

    @Override
    public void executeCommand(HashMap hashMap, boolean b, boolean b1)
    {
        editor.getHistory().deselectAll();
        node.setPinned(true);
    }
}
