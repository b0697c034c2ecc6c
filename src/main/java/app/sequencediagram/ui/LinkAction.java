/*
 * Contract for context-menu link actions: a menu label plus the mouse listener that supplies
 * clicks.
 */
package app.sequencediagram.ui;

import app.sequencediagram.input.DiagramMouseListener;

import java.awt.event.ActionListener;

public interface LinkAction extends ActionListener {
    String getName();

    void attachTo(DiagramMouseListener handler);
}
