/*
 * Shows a dialog holding a tree of the given classes, one checkable node per class under a hidden
 * root, all starting checked or unchecked together. Clicks on a row toggle its node through
 * CheckMouseListener, and getSelectedClasses later walks the tree to collect the classes still
 * checked.
 */
package app.tree;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.psi.PsiClass;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * A simple dialog that shows a list of classes. The user can select which classes should be added.
 */
public class ClassChooserDialog extends DialogWrapper {

    // ~ Instance fields
    // --------------------------------------------------------------------

    private JPanel panel;

    private JTree tree;

    private CheckableNode root;

    public ClassChooserDialog(Project project, Collection classes, boolean checked) {
        super(project, false);
        buildUi(classes, checked);
    }

    protected JComponent createCenterPanel() {
        return panel;
    }

    public Collection getSelectedClasses() {
        // Walks all nodes breadth first, root included; the root's user object is the string
        // "root", so the PsiClass check keeps it out of the result.
        Collection<Object> result = new LinkedList();
        Enumeration<TreeNode> e = root.breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            CheckableNode anode = (CheckableNode) e.nextElement();
            if (anode.isChecked() && anode.getUserObject() instanceof PsiClass) {
                result.add(anode.getUserObject());
            }
        }
        return result;
    }

    public void buildUi(Collection classes, boolean checked) {
        getContentPane().setLayout(new BorderLayout());
        panel = new JPanel(new BorderLayout(5, 5));
        getContentPane().add(panel, BorderLayout.CENTER);

        root = new CheckableNode("root", true, false);
        for (Iterator i = classes.iterator(); i.hasNext(); ) {
            // Every element must be a PsiClass, or the cast throws ClassCastException.
            PsiClass clazz = (PsiClass) i.next();
            CheckableNode node = new CheckableNode(clazz);
            // The new node has no children yet, so setChecked only sets its own flag here.
            node.setChecked(checked);
            root.add(node);
        }
        tree = new JTree(root);
        tree.setRootVisible(false);
        tree.setCellRenderer(new CheckableNodeRenderer());
        tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addMouseListener(new CheckMouseListener(tree));
        panel.add(new JScrollPane(tree), BorderLayout.CENTER);
        panel.setPreferredSize(new Dimension(400, 500));

        // init() comes last because the dialog builds its content from createCenterPanel, which
        // returns the panel filled above.
        init();
        setOKActionEnabled(true);
        setTitle("Choose the Classes to Add");
    }
}
