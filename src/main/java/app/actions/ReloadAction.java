package app.actions;

import java.util.HashMap;

import app.canvas.editor.EditablePanel;
import app.graph.core.SelectionSet;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;
import app.ui.ContributorCommandAction;
import app.visitors.ClearSelectionVisitor;
import app.visitors.RefreshVisitor;

/**
 * Reads the figure's class again from the source (its inner-class figures first) and redraws its
 * connectors.
 */
public class ReloadAction extends ContributorCommandAction {

    private final Diagram editor;
    private ClassFigure node;

    public ReloadAction(ClassFigure node)
    {
        super("Reload");
        this.editor = (Diagram) ((EditablePanel) node).getCanvas();
        this.node = node;
    }

    @Override
    public void executeCommand(HashMap hashMap, boolean b, boolean b1)
    {
        SelectionSet.applyVisitor(new ClearSelectionVisitor(), node);
        SelectionSet.applyVisitor(new RefreshVisitor(editor), node);
    }
}
