// Stand-in for the IntelliJ Platform's DefaultActionGroup: a list of child actions.
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.List;

public class DefaultActionGroup extends ActionGroup {
    private final List<AnAction> children = new ArrayList<AnAction>();

    public DefaultActionGroup() {
    }

    public DefaultActionGroup(String name, boolean popup) {
        super(name, popup);
    }

    public void add(AnAction action) {
        children.add(action);
    }

    public int getChildrenCount() {
        return children.size();
    }

    public AnAction[] getChildren(AnActionEvent e) {
        return children.toArray(new AnAction[children.size()]);
    }
}
