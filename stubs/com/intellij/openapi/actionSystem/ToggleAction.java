// Stand-in for the IntelliJ Platform's ToggleAction: an action with a selected state that flips when performed.
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public abstract class ToggleAction extends AnAction {
    public ToggleAction(String text, String description, Icon icon) {
        super(text, description, icon);
    }

    public abstract boolean isSelected(AnActionEvent e);

    public abstract void setSelected(AnActionEvent e, boolean state);

    public void actionPerformed(AnActionEvent e) {
        setSelected(e, !isSelected(e));
    }
}
