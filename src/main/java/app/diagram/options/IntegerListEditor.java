/*
 * Lets the user keep a list of distinct integers: Add opens a modal IntegerDialog and appends its
 * value, Remove deletes the selected entry, and each such edit notifies the registered
 * ActionListeners. The list model stores the numbers as decimal strings; setValues loads them from
 * an int array without notifying anyone, and getValues parses them back in list order.
 */
package app.diagram.options;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class IntegerListEditor extends JPanel {

    /**
     * A raw list whose elements fireChanged casts to ActionListener; addChangeListener's parameter
     * type is what keeps other types out.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Elements are Strings such as "12", not Integers, so contains in the Add handler and
     * Integer.parseInt in getValues both work on the text form.
     */
    private DefaultListModel model;
    private JList list;
    private JButton addButton;
    private JButton removeButton;

    public IntegerListEditor(String label) {
        setLayout(new BorderLayout());

        model = new DefaultListModel();
        list = new JList(model);

        list.setCellRenderer(new IntegerCellRenderer());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With a prototype value JList sizes every cell from this one string instead of measuring
        // each element, so cells are as wide as a two-character number.
        list.setPrototypeCellValue("25");

        add(new JScrollPane(list), BorderLayout.CENTER);

        Box buttonsBox = Box.createHorizontalBox();

        addButton = new JButton("Add...");
        removeButton = new JButton("Remove");
        // Starts disabled because a new list has no selection; the selection listener below keeps
        // it enabled only while an item is selected, which lets the Remove handler rely on a valid
        // index.
        removeButton.setEnabled(false);

        buttonsBox.add(Box.createHorizontalGlue());
        buttonsBox.add(addButton);
        buttonsBox.add(Box.createHorizontalStrut(5));
        buttonsBox.add(removeButton);
        buttonsBox.add(Box.createHorizontalGlue());

        add(buttonsBox, BorderLayout.SOUTH);

        add(new JLabel(label), BorderLayout.NORTH);

        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (list.getSelectedIndex() == -1) {
                    removeButton.setEnabled(false);
                } else {
                    removeButton.setEnabled(true);
                }
            }

        });

        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int index = list.getSelectedIndex();

                model.remove(index);

                // Clamps the selection to the new last index. Example with A, B, C: removing C
                // (index 2) leaves size 2, and 2 >= 1 selects index 1, B; removing A keeps index
                // 0, now B. Removing the only item leaves -1 and nothing is selected.
                if (index >= model.size() - 1) {
                    index = model.size() - 1;
                }

                if (index > -1) {
                    list.setSelectedIndex(index);
                    removeButton.requestFocus();
                }

                fireChanged();
            }
        });

        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                IntegerDialog dialog = new IntegerDialog(IntegerListEditor.this);

                dialog.setModal(true);
                dialog.pack();
                // The dialog is modal, so show() blocks until it closes and getValue below reads
                // the finished entry.
                dialog.show();

                int integer = dialog.getValue();

                // -1 is treated as no value. Duplicates are rejected by text: with "7" already
                // listed, entering 7 adds nothing and fires no event.
                if (integer != -1 && !model.contains("" + integer)) {
                    model.addElement("" + integer);
                    list.setSelectedIndex(model.size() - 1);

                    fireChanged();
                }
            }
        });
    }

    /**
     * Fires a change event.
     */
    private void fireChanged() {
        // Each listener, in registration order, gets a new ActionEvent with this editor as source,
        // id 0 and an empty command.
        Iterator it = listeners.iterator();

        while (it.hasNext()) {
            ActionListener listener = (ActionListener) it.next();
            listener.actionPerformed(new ActionEvent(this, 0, ""));
        }
    }

    public void setValues(int[] integers) {
        // Replaces the whole list and fires no change event; an empty array leaves the list empty.
        model.clear();

        for (int i = 0; i < integers.length; i++) {
            model.addElement("" + integers[i]);
        }
    }

    public int[] getValues() {
        Object[] objects = model.toArray();
        int[] integers = new int[objects.length];

        for (int i = 0; i < objects.length; i++) {
            integers[i] = Integer.parseInt((objects[i]).toString());
        }

        return integers;
    }

    public void addChangeListener(ActionListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ActionListener listener) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice is notified
        // twice and must be removed twice.
        listeners.remove(listener);
    }

}
