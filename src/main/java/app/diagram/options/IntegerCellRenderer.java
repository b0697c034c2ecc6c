package app.diagram.options;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a modifier-flag entry by its modifier names, for example 9 as "public static".
 */
public class IntegerCellRenderer extends DefaultListCellRenderer {
    static final String[] NAMES = {"public", "private", "protected", "static", "final", "synchronized",
            "volatile", "transient", "native", "interface", "abstract", "strictfp", "package"};

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        int flags = Integer.parseInt(value.toString());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            if ((flags & (1 << i)) != 0) {
                text.append(text.length() == 0 ? "" : " ").append(NAMES[i]);
            }
        }
        return super.getListCellRendererComponent(list, text.length() == 0 ? "(any)" : text.toString(), index, isSelected, cellHasFocus);
    }
}
