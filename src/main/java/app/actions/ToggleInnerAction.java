/*
 * An IDE toggle whose pressed state is the diagram settings' inner flag; isSelected reads it and
 * setSelected writes the user's choice back.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;

import javax.swing.ImageIcon;

import app.hierarchy.ui.Diagram;

public class ToggleInnerAction extends ToggleAction {

    private Diagram editor;

    public ToggleInnerAction(Diagram editor) {
        // An absolute icon path, so the loading class only supplies the class loader.
        super("Toggle Inner", "Toggle Inner", new ImageIcon(
                ToggleImplementsAction.class.getResource("/net/brivibex/simpleuml/icons/toggleInnerConnector.png")));
        this.editor = editor;
    }

    @Override
    public boolean isSelected(AnActionEvent event) {
        return editor.getSettings().isInner();
    }

    @Override
    public void setSelected(AnActionEvent event, boolean selected) {
        editor.getSettings().setInner(selected);
    }
}
