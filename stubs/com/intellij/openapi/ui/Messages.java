// Stand-in for the IntelliJ Platform's Messages: message and input boxes over JOptionPane (on the console when
// headless: printed, and the input read as a line of System.in).
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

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

    public static String showInputDialog(Project project, String message, String title, Icon icon) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println(title + ": " + message);
            try {
                return new BufferedReader(new InputStreamReader(System.in)).readLine();
            } catch (IOException e) {
                return null;
            }
        }
        return (String) JOptionPane.showInputDialog(null, message, title, JOptionPane.QUESTION_MESSAGE, icon, null, null);
    }

    public static Icon getErrorIcon() {
        return UIManager.getIcon("OptionPane.errorIcon");
    }

    public static Icon getInformationIcon() {
        return UIManager.getIcon("OptionPane.informationIcon");
    }
}
