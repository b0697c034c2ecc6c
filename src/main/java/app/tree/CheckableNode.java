package app.tree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Defines a node which can obtain the not checked or checked state.
 */
public class CheckableNode extends DefaultMutableTreeNode {

    // ~ Static fields/initializers
    // ----------------------------------------------------------------

    public static final int TYPE_LEAF = 0;

    public static final int TYPE_BRANCH = 4;

    // ~ Instance fields
    // --------------------------------------------------------------------

    /**
     * Determines the node type (leaf or branch)
     */
    protected int type;

    /**
     * Identifies if the node is checked or not.
     */
    protected boolean checked;

    // ~ Constructors
    // -----------------------------------------------------------------------

    public CheckableNode() {
        this(null);
    }

    public CheckableNode(Object userObject) {
        this(userObject, true, false);
    }

    public CheckableNode(Object userObject, boolean allowsChildren,
            boolean checked) {
        super(userObject, allowsChildren);
        this.checked = checked;
        // Every node starts as a branch, so setChecked passes its state down to the children
        // unless setType is later called with another value.
        setType(TYPE_BRANCH);
    }

    // ~ Methods
    // --------------------------------------------------------------------------

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets this node's state and, for a branch, the state of each child, which passes it on in
     * turn. Every child must be a CheckableNode, or the cast below throws a ClassCastException.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A branch passes its state on to all of its children
        if (type == CheckableNode.TYPE_BRANCH && this.children != null) {
            Enumeration<TreeNode> e = children.elements();
            while (e.hasMoreElements()) {
                ((CheckableNode) e.nextElement()).setChecked(checked);
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
