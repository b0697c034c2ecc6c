// Stand-in for the IntelliJ Platform's DialogWrapper: a JDialog with the subclass's center panel and OK/Cancel buttons.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class DialogWrapper {
    public static final int OK_EXIT_CODE = 0;
    public static final int CANCEL_EXIT_CODE = 1;

    private final JDialog dialog = new JDialog((java.awt.Frame) null, true);
    private int exitCode = CANCEL_EXIT_CODE;
    private final Action okAction = new AbstractAction("OK") {
        public void actionPerformed(ActionEvent e) { doOKAction(); }
    };
    private final Action cancelAction = new AbstractAction("Cancel") {
        public void actionPerformed(ActionEvent e) { doCancelAction(); }
    };

    protected DialogWrapper(Project project, boolean canBeParent) {
    }

    protected abstract JComponent createCenterPanel();

    protected void init() {
        Container pane = dialog.getContentPane();
        pane.setLayout(new BorderLayout());
        JComponent center = createCenterPanel();
        if (center != null) pane.add(center, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (Action action : createActions()) buttons.add(new JButton(action));
        pane.add(buttons, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
    }

    protected Action[] createActions() {
        return new Action[] {getOKAction(), getCancelAction()};
    }

    protected Action getOKAction() { return okAction; }
    protected Action getCancelAction() { return cancelAction; }

    protected void doOKAction() {
        close(OK_EXIT_CODE);
    }

    public void doCancelAction() {
        close(CANCEL_EXIT_CODE);
    }

    public void close(int exitCode) {
        this.exitCode = exitCode;
        dialog.dispose();
    }

    public Container getContentPane() { return dialog.getContentPane(); }
    public JDialog getWindow() { return dialog; }
    protected void setOKButtonText(String text) { okAction.putValue(Action.NAME, text); }
    protected void setCancelButtonText(String text) { cancelAction.putValue(Action.NAME, text); }
    protected void setOKActionEnabled(boolean enabled) { okAction.setEnabled(enabled); }
    public void setTitle(String title) { dialog.setTitle(title); }
    public void setModal(boolean modal) { dialog.setModal(modal); }
    public void show() { dialog.setVisible(true); }
    public int getExitCode() { return exitCode; }
    public boolean isOK() { return exitCode == OK_EXIT_CODE; }
}
