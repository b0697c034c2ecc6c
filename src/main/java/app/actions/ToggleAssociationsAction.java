/*
 * Binds an IDE toggle action to the diagram settings' uses flag; the IDE shows isSelected as the
 * state and passes clicks to setSelected.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;

import javax.swing.ImageIcon;

import app.hierarchy.ui.Diagram;

public class ToggleAssociationsAction extends ToggleAction {

    private Diagram editor;

    public ToggleAssociationsAction(Diagram editor ) {
        super("Toggle Associations", "Toggle Associations",
                new ImageIcon(ToggleExtendsAction.class.getResource("/net/brivibex/simpleuml/icons/toggleUsesConnector.png")));
        this.editor = editor;
    }

    @Override
    public boolean isSelected(AnActionEvent anActionEvent) {
        // Read fresh on each call, so the toggle follows changes made elsewhere.
        return editor.getSettings().isUses();
    }

    @Override
    public void setSelected(AnActionEvent anActionEvent, boolean b) {
        editor.getSettings().setUses(b);
    }
}
