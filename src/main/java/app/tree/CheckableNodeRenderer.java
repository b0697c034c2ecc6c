package app.tree;

import com.intellij.psi.PsiClass;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Draws a CheckableNode as a check box; a class node shows its qualified name.
 */
public class CheckableNodeRenderer extends JCheckBox implements TreeCellRenderer {

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                  boolean leaf, int row, boolean hasFocus) {
        CheckableNode node = (CheckableNode) value;
        Object userObject = node.getUserObject();
        setText(userObject instanceof PsiClass ? ((PsiClass) userObject).getQualifiedName() : String.valueOf(userObject));
        setSelected(node.isChecked());
        setOpaque(selected);
        setBackground(UIManager.getColor(selected ? "Tree.selectionBackground" : "Tree.textBackground"));
        return this;
    }
}
