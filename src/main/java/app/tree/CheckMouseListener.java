/*
 * Flips the checked state of the tree node under a mouse click, expands or collapses a branch node
 * to match its new state, and tells the tree's model that the node changed so its row is drawn
 * again.
 */
package app.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Implements a mouse listener that toggles the checked state of the clicked node.
 */
public class CheckMouseListener extends MouseAdapter {

    // ~ Instance fields
    // --------------------------------------------------------------------

    JTree tree;

    // ~ Constructors
    // -----------------------------------------------------------------------

    CheckMouseListener(JTree tree) {
        this.tree = tree;
    }

    // ~ Methods
    // --------------------------------------------------------------------------

    public void mouseClicked(MouseEvent event) {
        int x = event.getX();
        int y = event.getY();
        // A click outside any row gives row -1, for which getPathForRow returns null, so such
        // clicks are ignored.
        int row = tree.getRowForLocation(x, y);
        TreePath path = tree.getPathForRow(row);
        if (path != null) {
            // Assumes every node of the tree is a CheckableNode and the model is a
            // DefaultTreeModel.
            CheckableNode node = (CheckableNode) path.getLastPathComponent();
            boolean checked = !node.isChecked();
            node.setChecked(checked);
            if (node.getType() == CheckableNode.TYPE_BRANCH) {
                if (checked) {
                    tree.expandPath(path);
                } else {
                    tree.collapsePath(path);
                }
            }
            ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
            // The first row is laid out and painted again as a whole
            if (row == 0) {
                tree.revalidate();
                tree.repaint();
            }
        }
    }
}
