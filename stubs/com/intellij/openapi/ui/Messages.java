// Stand-in for the IntelliJ Platform's Messages: message boxes over JOptionPane (printed when headless).
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.GraphicsEnvironment;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Messages {
    public static void showMessageDialog(Project project, String message, String title, Icon icon) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
            return;
        }
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.PLAIN_MESSAGE, icon);
    }

    public static Icon getErrorIcon() {
        return UIManager.getIcon("OptionPane.errorIcon");
    }

    public static Icon getInformationIcon() {
        return UIManager.getIcon("OptionPane.informationIcon");
    }
}
