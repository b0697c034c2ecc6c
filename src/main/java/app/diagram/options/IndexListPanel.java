package app.diagram.options;

import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * The two modifier lists of one member kind: members with the hidden modifiers are left out of
 * the figures unless they also have shown ones.
 */
public class IndexListPanel extends JPanel {
    private IntegerListEditor shownList = new IntegerListEditor("Show");
    private IntegerListEditor hiddenList = new IntegerListEditor("Hide");

    public IndexListPanel() {
        super(new GridLayout(1, 2, 5, 0));
        add(this.hiddenList);
        add(this.shownList);
    }

    public IntegerListEditor getShownList() {
        return this.shownList;
    }

    public IntegerListEditor getHiddenList() {
        return this.hiddenList;
    }
}
