/*
 * Keeps an IDE toggle in step with the diagram settings' implements flag, read through isSelected
 * and written through setSelected when the user flips it.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;

import javax.swing.ImageIcon;

import app.hierarchy.ui.Diagram;

public class ToggleImplementsAction extends ToggleAction {

    private Diagram editor;

    public ToggleImplementsAction(Diagram editor) {
        super("Toggle Implements", "Toggle Implements", new ImageIcon(
                ToggleImplementsAction.class.getResource("/net/brivibex/simpleuml/icons/toggleImplementsConnector.png")));
        this.editor = editor;
    }

    @Override
    public boolean isSelected(AnActionEvent event) {
        // Read on every call, not cached, so the button follows setting changes made elsewhere.
        return editor.getSettings().isImplements();
    }

    @Override
    public void setSelected(AnActionEvent event, boolean selected) {
        editor.getSettings().setImplements(selected);
    }
}
