// Stand-in for the IntelliJ Platform's ActionToolbar: a Swing tool bar built from an action group.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {
    JComponent getComponent();
}
