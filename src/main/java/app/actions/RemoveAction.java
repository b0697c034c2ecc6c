/*
 * Removes one class figure, fixed at construction, from its diagram when the IDE runs this Remove
 * action.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;

public class RemoveAction extends AnAction {

    private final Diagram editor;
    private ClassFigure node;

    public RemoveAction(Diagram editor, ClassFigure node)
    {
        super("Remove");
        this.editor = editor;
        this.node = node;
    }

    @Override
    public void actionPerformed(AnActionEvent anActionEvent)
    {
        editor.removeFigure(node);
        // Refresh follows removal so the diagram redraws without the figure.
        editor.refresh();
    }
}
