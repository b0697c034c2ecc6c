// Stand-in for the IntelliJ Platform's ActionGroup: an action holding child actions, shown as a sub-menu when popup.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
    private boolean popup;

    public ActionGroup() {
    }

    public ActionGroup(String text, boolean popup) {
        super(text);
        this.popup = popup;
    }

    public abstract AnAction[] getChildren(AnActionEvent e);

    public boolean isPopup() {
        return popup;
    }

    public void actionPerformed(AnActionEvent e) {
    }
}
