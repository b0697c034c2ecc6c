/*
 * Base for IDE actions that pass the triggering event to executeCommand inside a parameter map,
 * from which subclasses read it back under EVENT_KEY.
 */
package app.ui;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

import java.util.HashMap;

import javax.swing.Icon;

public abstract class ContributorCommandAction extends AnAction {

    public static final String EVENT_KEY = "ActionContributorCommand.Event";

    public ContributorCommandAction() {
    }

    public ContributorCommandAction(String name) {
        super(name);
    }

    public ContributorCommandAction(String name, String description, Icon icon) {
        super(name, description, icon);
    }

    /**
     * A fresh map per call holds only the event, and every run is requested as undoable and
     * redoable.
     */
    public void actionPerformed(AnActionEvent event) {
        HashMap map = new HashMap();
        map.put(EVENT_KEY, event);
        executeCommand(map, true, true);
    }

    public abstract void executeCommand(HashMap params, boolean undoable, boolean redoable);

    public String getCommandName() {
        return null;
    }

}
