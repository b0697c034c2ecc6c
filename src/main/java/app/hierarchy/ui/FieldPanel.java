/*
 * Lays out one field of a class figure as a single horizontal row: modifier text, the field name,
 * a ":" label, a type panel and trailing glue. The name label is linked through ElementBinder to
 * the field's name identifier. The qualified name of the field's type is registered with the class
 * figure through addConstructorFilter. The getters return the modifier, name and type text shown
 * in the row.
 */
package app.hierarchy.ui;

import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiField;
import com.intellij.psi.PsiModifier;

import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Represents a field in a class.
 * 
 */
public class FieldPanel extends JPanel {

  private TooltipLabel modifiersLabel;
  private boolean isStatic;

  private TooltipLabel nameLabel;

  private TypeReferencePanel typePanel;

  public FieldPanel(Diagram diagram, ClassFigure classFigure, PsiField field) {
    setOpaque(false);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    modifiersLabel = new TooltipLabel(FigureUtils.getModifierText(field.getModifierList(), diagram.getSettings().isLongModifier()));
    Font font = diagram.getSettings().getDiagramFont();
    Font nameFont = font;

    add(modifiersLabel);
    add(Box.createHorizontalStrut(5));

    isStatic = false;
    // A field with the abstract modifier is drawn in italics; otherwise the diagram font is used
    // unchanged for the modifiers, name, colon and type.
    if (field.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT)) {
      nameFont = nameFont.deriveFont(Font.ITALIC);
    }
    if (field.getModifierList().hasModifierProperty(PsiModifier.STATIC)) {
      isStatic = true;
    }
    modifiersLabel.setFont(nameFont);

    nameLabel = new TooltipLabel(field.getName());
    nameLabel.setFont(nameFont);
    // The name label shows its separator only for static fields, and the same flag is passed on to
    // ElementBinder.bind.
    nameLabel.setSeparatorVisible(isStatic);
    nameLabel.setPsiElement(field);
    add(nameLabel);
    ElementBinder.bind(diagram.getSettings().getQuickSourceLinkColor(), diagram.getProject(), classFigure, nameLabel, field.getNameIdentifier(),
        isStatic, false, false);

    TooltipLabel semicolon = new TooltipLabel(":");
    semicolon.setFont(nameFont);
    semicolon.setSeparatorVisible(false);
    add(semicolon);

    typePanel = new TypeReferencePanel(diagram, classFigure, field.getType(), nameFont, false, true, true);

    // Reads the qualified name from typePanel, so the type panel has to be built before this call.
    classFigure.addConstructorFilter(typePanel.getQualifiedName());

    add(typePanel);
    add(Box.createHorizontalGlue());
  }

  public String getModifiersText() {
    return modifiersLabel.getText();
  }

  public String getTypeText() {
    return typePanel.getQualifiedName();
  }

  public String getNameText() {
    return nameLabel.getText();
  }
}
