// Stand-in for the IntelliJ Platform's ActionPopupMenu: a Swing popup built from an action group.
package com.intellij.openapi.actionSystem;

import javax.swing.JPopupMenu;

public interface ActionPopupMenu {
    JPopupMenu getComponent();
}
