package app.util;

import javax.swing.JComponent;
import app.ui.TooltipLabel;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Makes a figure's label a link to the source: while Ctrl is held the label shows in the link
 * colour, underlined, and a Ctrl-click opens the element in the editor. Presses, drags and clicks
 * also go on to the owner figure, so it is selected, dragged and shows its menu as usual.
 */
public class ElementBinder {
    public static void bind(final Color linkColor, Project project, final JComponent owner, final TooltipLabel label,
                            final PsiElement element, final boolean underlined, boolean isTypeLink, boolean isTitle) {
        MouseAdapter handler = new MouseAdapter() {
            private Color normal;

            public void mouseMoved(MouseEvent e) {
                if (e.isControlDown() && normal == null) {
                    normal = label.getForeground();
                    label.setForeground(linkColor);
                    label.setSeparatorVisible(true);
                    label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                } else if (!e.isControlDown()) {
                    mouseExited(e);
                }
            }

            public void mouseExited(MouseEvent e) {
                if (normal != null) {
                    label.setForeground(normal);
                    label.setSeparatorVisible(underlined);
                    label.setCursor(Cursor.getDefaultCursor());
                    normal = null;
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (e.isControlDown() && e.getButton() == MouseEvent.BUTTON1 && element != null) {
                    element.navigate(true);
                }
            }
        };
        label.addMouseListener(handler);
        label.addMouseMotionListener(handler);
        FigureUtils.bindLabel(label, owner);
    }
}
