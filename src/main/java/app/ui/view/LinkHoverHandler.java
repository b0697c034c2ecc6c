/*
 * Turns a tooltip label into a link to a class. Hovering without Ctrl shows the link color, a
 * separator line and a hand cursor, and leaving restores the plain look. A plain left click looks
 * the class up by name and adds it to the diagram.
 */
package app.ui.view;

import app.hierarchy.ui.Diagram;
import app.ui.TooltipLabel;

import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

public class LinkHoverHandler {
    /**
     * installs listeners that change the label's appearance on hover
     * and add the linked class to the diagram on click
     */
    public static void installLinkHandler(final Diagram diagram, JComponent comp, final TooltipLabel label, final boolean underlined, final String className) {
        label.addMouseListener(new MouseListener() {
            public void mouseEntered(MouseEvent e) {
                if (!e.isControlDown()) {
                    label.setForeground(diagram.getSettings().getQuickDiagramLinkColor());
                    label.setSeparatorVisible(true);
                    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }

            public void mouseExited(MouseEvent e) {
                label.setForeground(Color.BLACK);
                // The separator goes back to the caller's underlined setting rather than being
                // hidden, so a label that starts underlined keeps its line after the pointer
                // leaves.
                label.setSeparatorVisible(underlined);
                label.setCursor(Cursor.getDefaultCursor());
            }

            public void mousePressed(MouseEvent e) {
            }

            // Ctrl-clicks and other buttons are ignored. The name is searched in the project's
            // full scope, and nothing happens if the class is not found or is already in the
            // diagram.
            public void mouseClicked(MouseEvent event) {
                if (event.getButton() == MouseEvent.BUTTON1 && !event.isControlDown()) {
                    PsiClass psiClass = JavaPsiFacade.getInstance(diagram.getProject()).findClass(className,
                            GlobalSearchScope.allScope(diagram.getProject()));
                    if (psiClass != null) {
                        if (!diagram.containsClass(psiClass)) {
                            diagram.addClass(psiClass, true);
                        }
                    }
                }
            }

            public void mouseReleased(MouseEvent e) {
            }
        });

        label.addMouseMotionListener(new MouseMotionListener() {
            // Reapplies the hover look on every move, so a pointer that entered with Ctrl held
            // gets the link style once it moves after Ctrl is released.
            public void mouseMoved(MouseEvent e) {
                if (!e.isControlDown()) {
                    label.setForeground(diagram.getSettings().getQuickDiagramLinkColor());
                    label.setSeparatorVisible(true);
                    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                }
            }

            public void mouseDragged(MouseEvent e) {

            }
        });
    }

}
