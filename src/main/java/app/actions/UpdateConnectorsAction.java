package app.actions;

import java.util.HashMap;

import app.canvas.editor.EditablePanel;
import app.graph.core.SelectionSet;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;
import app.ui.ContributorCommandAction;
import app.visitors.RelatedClassesVisitor;

/**
 * Draws dependency connectors from the figure to every class on the diagram that its class
 * refers to, replacing those drawn before.
 */
public class UpdateConnectorsAction extends ContributorCommandAction {

    private final Diagram editor;
    private ClassFigure node;

    public UpdateConnectorsAction(ClassFigure node)
    {
        super("Add/Update Connectors");
        this.editor = (Diagram) ((EditablePanel) node).getCanvas();
        this.node = node;
    }

    @Override
    public void executeCommand(HashMap hashMap, boolean b, boolean b1)
    {
        SelectionSet.applyVisitor(new RelatedClassesVisitor(editor), node);
    }
}
