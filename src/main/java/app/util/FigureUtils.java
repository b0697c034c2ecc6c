package app.util;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiReferenceList;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Texts and names shared by the figures, the actions and the file editor.
 */
public class FigureUtils {
    private static final String[] KEYWORDS = {"public", "protected", "private", "abstract", "static", "final",
            "synchronized", "volatile", "transient", "native", "strictfp"};

    /**
     * The long form lists the modifier keywords; the short form is the UML visibility sign
     * (+ public, # protected, - private, ~ package). A space follows, to part it from the name.
     */
    public static String getModifierText(PsiModifierList modifiers, boolean longForm) {
        if (!longForm) {
            if (modifiers.hasModifierProperty("public")) return "+ ";
            if (modifiers.hasModifierProperty("protected")) return "# ";
            if (modifiers.hasModifierProperty("private")) return "- ";
            return "~ ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < KEYWORDS.length; i++) {
            if (modifiers.hasModifierProperty(KEYWORDS[i])) {
                if (text.length() > 0) text.append(' ');
                text.append(KEYWORDS[i]);
            }
        }
        return text.length() == 0 ? "" : text.append(' ').toString();
    }

    /**
     * The class name as shown in a figure: inner classes carry their enclosing class names, as in
     * "Outer.Inner".
     */
    public static String getClassLabel(PsiClass psiClass) {
        String name = psiClass.getName();
        for (PsiClass outer = psiClass.getContainingClass(); outer != null; outer = outer.getContainingClass()) {
            name = outer.getName() + "." + name;
        }
        return name;
    }

    public static String getSortName(PsiClass psiClass) {
        return getClassLabel(psiClass);
    }

    /**
     * The class an element is written in, or null.
     */
    public static PsiClass findContainingClass(PsiElement element) {
        while (element != null && !(element instanceof PsiClass)) {
            element = element.getParent();
        }
        return (PsiClass) element;
    }

    public static PsiJavaCodeReferenceElement[] getReferenceElements(PsiReferenceList list) {
        return list == null ? new PsiJavaCodeReferenceElement[0] : list.getReferenceElements();
    }

    /**
     * A package name without its first trim parts, as in "..core.util" for "app.core.util" and 1.
     */
    public static String shortenText(String packageName, int trim) {
        String text = packageName;
        for (int i = 0; i < trim && text.indexOf('.') >= 0; i++) {
            text = text.substring(text.indexOf('.') + 1);
        }
        return text.equals(packageName) ? text : ".." + text;
    }

    /**
     * Lets a label inside a figure pass its presses, drags and clicks on to the figure.
     */
    public static void bindLabel(final JComponent label, final JComponent figure) {
        MouseAdapter forward = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                pass(e);
            }

            public void mouseReleased(MouseEvent e) {
                pass(e);
            }

            public void mouseClicked(MouseEvent e) {
                pass(e);
            }

            public void mouseDragged(MouseEvent e) {
                pass(e);
            }

            private void pass(MouseEvent e) {
                figure.dispatchEvent(SwingUtilities.convertMouseEvent(label, e, figure));
            }
        };
        label.addMouseListener(forward);
        label.addMouseMotionListener(forward);
    }

    /**
     * The URL of a file in a folder given by URL.
     */
    public static String toFileUrl(String folderUrl, String fileName) {
        return folderUrl.endsWith("/") ? folderUrl + fileName : folderUrl + "/" + fileName;
    }
}
