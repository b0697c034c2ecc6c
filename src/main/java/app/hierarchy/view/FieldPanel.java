/*
 * Lays out one field of a class box as a single horizontal row: modifier text, a 5-pixel gap, the
 * field name, a colon and the field's type, with glue absorbing spare width. The name and type
 * labels are bound for navigation, and the type's qualified name is registered with the owning
 * ClassNode. The getters return the displayed modifier and name texts and that qualified name.
 */
package app.hierarchy.view;

import app.hierarchy.view.PresentationLabel;
import umldiagram.plugin.core.util.ElementBinder;
import umldiagram.plugin.core.util.FigureUtils;

import com.intellij.psi.PsiField;
import com.intellij.psi.PsiModifier;

import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class FieldPanel extends JPanel {
    private PresentationLabel nameLabel;
    private PresentationLabel modifierLabel;
    private TypePanel typePanel;
    private boolean staticFlag;

    public FieldPanel(DiagramView view, ClassNode visitor, PsiField field) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        modifierLabel = new PresentationLabel(FigureUtils.getModifierText(field.getModifierList(), view.getSettings().getModifierDisplayMode()));
        Font font = view.getSettings().getFont();
        add(modifierLabel);
        add(Box.createHorizontalStrut(5));
        // An abstract field switches every label in the row to an italic copy of the settings
        // font; a static field only changes the name label's separator flag and the flag passed to
        // its binding.
        staticFlag = false;
        // abstract members are shown in italics
        if (field.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT)) {
            font = font.deriveFont(Font.ITALIC);
        }
        if (field.getModifierList().hasModifierProperty(PsiModifier.STATIC)) {
            staticFlag = true;
        }
        modifierLabel.setFont(font);

        nameLabel = new PresentationLabel(field.getName());
        nameLabel.setFont(font);
        nameLabel.setSeparatorVisible(staticFlag);
        nameLabel.setPsiElement(field);
        add(nameLabel);

        ElementBinder.bind(view.getSettings().getNavigationMode(), view.getProject(), visitor, nameLabel,
                field.getNameIdentifier(), staticFlag, false, false);

        PresentationLabel separatorLabel = new PresentationLabel(":");
        separatorLabel.setFont(font);
        separatorLabel.setSeparatorVisible(false);
        add(separatorLabel);

        typePanel = new TypePanel(view, visitor, field.getType(), font, false, true, true);
        // The registered name is null when the field type is a primitive or an array of
        // primitives, because TypePanel sets it only for class types.
        visitor.addReferencedType(typePanel.getQualifiedName());
        add(typePanel);

        add(Box.createHorizontalGlue());

    }

    public String getModifierText() {
        return modifierLabel.getText();
    }

    public String getTypeText() {
        return typePanel.getQualifiedName();
    }

    public String getNameText() {
        return nameLabel.getText();
    }
}
