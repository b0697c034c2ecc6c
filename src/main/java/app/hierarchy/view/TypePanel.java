/*
 * Builds a one-label panel naming a type, either from a resolved PsiClass or from an arbitrary
 * PsiType, and keeps the type's qualified name for getQualifiedName. The PsiType constructor
 * strips array dimensions to find the element type and resolves class types. It colours unresolved
 * types red and binds the label for navigation only when a class was resolved and registration was
 * requested.
 */
package app.hierarchy.view;

import app.hierarchy.view.PresentationLabel;
import umldiagram.plugin.core.util.ElementBinder;
import umldiagram.plugin.core.util.FigureUtils;

import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiType;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TypePanel extends JPanel {
    /**
     * Null when the shown type is a primitive or an array of primitives; for an unresolved class
     * type it holds the canonical text instead.
     */
    private String qualifiedName;
    private PresentationLabel label;

    public TypePanel(DiagramView view, ClassNode visitor, PsiClass type, Font font, boolean separatorVisible, boolean registerElement, boolean registerQualifiedName) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        qualifiedName = type.getQualifiedName();
        String text = FigureUtils.getDisplayName(type);

        label = new PresentationLabel(text);
        label.setFont(font);
        label.setSeparatorVisible(separatorVisible);
        label.setToolTipText(qualifiedName);
        label.setPsiElement(type);
        add(label);

        // The tooltip is set to the qualified name whether or not the label is bound.
        if (registerElement) {
            ElementBinder.bind(view.getSettings().getNavigationMode(), view.getProject(), visitor, label, type
                    .getNameIdentifier(), separatorVisible, true, false);
        }
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public TypePanel(DiagramView view, JComponent parent, PsiType type, Font font, boolean separatorVisible, boolean registerElement, boolean registerQualifiedName) {
        PsiType baseType = type;
        String text;
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        text = type.getPresentableText();
        // isArray marks an unresolved type (shown in red), isClass a resolved class that gets bound
        boolean isArray = false;
        boolean isClass = false;
        PsiClass typeClass = null;

        if (type instanceof PsiArrayType) {
            isArray = true;
            StringBuffer suffix = new StringBuffer();
            // For String[][] the loop appends "[]" twice and leaves baseType as String, so a
            // resolved result shows the class's display name followed by [][].
            while (baseType instanceof PsiArrayType) {
                PsiArrayType arrayType = (PsiArrayType) baseType;
                suffix.append("[]");
                baseType = arrayType.getComponentType();
            }

            if (baseType instanceof PsiClassType) {
                isClass = true;
                typeClass = ((PsiClassType) baseType).resolve();
                if (typeClass == null) {
                    qualifiedName = baseType.getCanonicalText();
                    isClass = false;
                    isArray = true;
                } else {
                    qualifiedName = typeClass.getQualifiedName();
                    isArray = false;
                    isClass = true;
                    text = FigureUtils.getDisplayName(typeClass) + suffix;
                }
            } else {
                isArray = false;
                isClass = false;
            }
        } else {
            isArray = false;

            if (type instanceof PsiClassType) {
                isArray = false;
                isClass = true;
                typeClass = ((PsiClassType) type).resolve();
                // An unresolved class reference takes the same red, unbound path as an unresolved
                // array element type.
                if (typeClass == null) {
                    qualifiedName = type.getCanonicalText();
                    isClass = false;
                    isArray = true;
                } else {
                    qualifiedName = typeClass.getQualifiedName();
                    // A non-array class type keeps its presentable text, which can include generic
                    // arguments, rather than the display-name form used for arrays.
                    text = type.getPresentableText();
                }
            }
        }

        label = new PresentationLabel(text);
        label.setFont(font);
        if (isArray) {
            label.setForeground(Color.RED);
        }
        label.setSeparatorVisible(separatorVisible);
        // typeClass stays null for primitives and unresolved types, so only resolved classes give
        // the label a PSI element.
        label.setPsiElement(typeClass);
        add(label);

        // isClass is true only when resolve succeeded, so typeClass is non-null whenever
        // getNameIdentifier is called here.
        if (registerElement && isClass) {
            if (registerQualifiedName) {
                label.setToolTipText(qualifiedName);
            }
            ElementBinder.bind(view.getSettings().getNavigationMode(), view.getProject(), parent, label,
                    typeClass.getNameIdentifier(), separatorVisible, true, false);
        }
    }
}
