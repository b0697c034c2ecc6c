/*
 * Binds an IDE toggle to the diagram settings' depends flag: isSelected reports it as the button
 * state, setSelected stores the new choice.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;

import javax.swing.ImageIcon;

import app.hierarchy.ui.Diagram;

public class ToggleDependsAction extends ToggleAction {

    private Diagram editor;

    public ToggleDependsAction(Diagram editor) {
        // A leading slash resolves the icon from the classpath root, whichever class loads it.
        super("Toggle Depends", "Toggle Depends", new ImageIcon(
                ToggleImplementsAction.class.getResource("/net/brivibex/simpleuml/icons/toggleDependsConnector.png")));
        this.editor = editor;
    }

    @Override
    public boolean isSelected(AnActionEvent event) {
        return editor.getSettings().isDepends();
    }

    @Override
    public void setSelected(AnActionEvent event, boolean selected) {
        editor.getSettings().setDepends(selected);
    }
}
