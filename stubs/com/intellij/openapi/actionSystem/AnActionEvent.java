// Stand-in for the IntelliJ Platform's AnActionEvent: the presentation of the invoked action and the data of the
// component it was invoked on (the nearest DataProvider up the Swing hierarchy answers).
package com.intellij.openapi.actionSystem;

import java.awt.Component;

public class AnActionEvent {
    private final Presentation presentation;
    private final Component component;

    public AnActionEvent(Component component, Presentation presentation) {
        this.component = component;
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public <T> T getData(DataKey<T> key) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (c instanceof DataProvider) {
                Object value = ((DataProvider) c).getData(key.getName());
                if (value != null) return (T) value;
            }
        }
        return null;
    }
}
