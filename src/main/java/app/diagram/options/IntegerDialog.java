package app.diagram.options;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Asks for one modifier-flag entry by its modifiers. getValue is -1 when cancelled.
 */
public class IntegerDialog extends JDialog {
    private static final String[] NAMES = IntegerCellRenderer.NAMES;
    private JCheckBox[] boxes = new JCheckBox[NAMES.length];
    private int value = -1;

    public IntegerDialog(Component owner) {
        super(SwingUtilities.getWindowAncestor(owner), "Modifiers");
        JPanel checks = new JPanel(new GridLayout(0, 3));
        for (int i = 0; i < NAMES.length; i++) {
            this.boxes[i] = new JCheckBox(NAMES[i]);
            checks.add(this.boxes[i]);
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                IntegerDialog.this.value = 0;
                for (int i = 0; i < NAMES.length; i++) {
                    if (IntegerDialog.this.boxes[i].isSelected()) {
                        IntegerDialog.this.value |= 1 << i;
                    }
                }
                dispose();
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(checks, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public int getValue() {
        return this.value;
    }
}
