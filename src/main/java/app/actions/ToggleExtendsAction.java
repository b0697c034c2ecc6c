/*
 * Mirrors the diagram settings' extends flag in an IDE toggle: the IDE polls isSelected to draw
 * the pressed state and hands each click's new value to setSelected.
 */
package app.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.ToggleAction;

import javax.swing.ImageIcon;

import app.hierarchy.ui.Diagram;

public class ToggleExtendsAction extends ToggleAction {

    /**
     * Used only to reach its settings; the toggle stores no state itself.
     */
    private Diagram editor;

    public ToggleExtendsAction(Diagram editor ) {
        super("Toggle Extends", "Toggle Extends", new ImageIcon(ToggleExtendsAction.class
                .getResource("/net/brivibex/simpleuml/icons/toggleExtendsConnector.png")));
        this.editor = editor;
    }

    @Override
    public boolean isSelected(AnActionEvent anActionEvent) {
        return editor.getSettings().isExtends();
    }

    @Override
    public void setSelected(AnActionEvent anActionEvent, boolean b) {
        editor.getSettings().setExtends(b);
    }
}
