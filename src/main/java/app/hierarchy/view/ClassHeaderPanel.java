/*
 * Builds the one-row title strip of a class figure: a modifier label, the class name with any type
 * parameters, and, for a non-interface with one extends reference, the superclass as a red name
 * when unresolved or as a nested TypePanel. While building it, it also sets the owning ClassNode's
 * background and records the superclass's qualified name on that node. The private helpers are
 * called only from the constructor, and the settings' superclass display mode decides which
 * extends parts are added.
 */
package app.hierarchy.view;

import app.hierarchy.view.PresentationLabel;
import app.hierarchy.settings.DiagramHost;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeParameter;
import com.intellij.psi.PsiTypeParameterList;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ClassHeaderPanel extends JPanel {
  public ClassHeaderPanel(final DiagramModel pContext, ClassNode pClassNode) {
    setOpaque(false);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    final PresentationLabel nameLabel = new PresentationLabel();
    nameLabel.setFont(pContext.getSettings().getTitleFont());
    final PsiClass c = pClassNode.resolveClass();
    PresentationLabel modifierLabel = new PresentationLabel();
    modifierLabel.setText(FigureUtils.formatModifiers(c.getModifierList(), pContext.getSettings().getModifierStyle()));
    modifierLabel.setFont(pContext.getSettings().getDefaultFont());
    String classNameString = FigureUtils.getDisplayName(c);
    // Generic classes get their parameter list appended, e.g. a class named Map with parameters T
    // and E is shown as "Map<T, E>".
    if (c.hasTypeParameters()) {
      classNameString += formatTypeParameters(c);
    }
    nameLabel.setText(classNameString);
    nameLabel.setToolTipText(pClassNode.getClassName());
    nameLabel.setPsiElement(c);
    Font font = pContext.getSettings().getDefaultFont();
    // Abstract classes and interfaces share an italic-bold title and an italic font for the
    // extends part; Font.ITALIC + Font.BOLD adds the two style bits into one style.
    if (c.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT) ||
        c.isInterface()) {
      nameLabel.setFont(nameLabel.getFont().deriveFont(Font.ITALIC + Font.BOLD));
      modifierLabel.setFont(nameLabel.getFont());
      font = font.deriveFont(Font.ITALIC);
      if (c.isInterface()) {
        pClassNode.setBackground(pContext.getSettings().getInterfaceBackground());
      } else {
        pClassNode.setBackground(pContext.getSettings().getAbstractClassBackground());
      }
    } else {
      pClassNode.setBackground(pContext.getSettings().getClassBackground());
    }
    // A color set on the node itself overrides the settings-based background chosen above, so this
    // check has to come after it.
    if (pClassNode.getColor() != null) {
      pClassNode.setBackground(pClassNode.getColor());
    }
    pClassNode.setOpaque(true);
    // Static classes are marked by the name label's separator line, and the same flag is passed to
    // the binder.
    boolean underline = (c.getModifierList().hasModifierProperty(PsiModifier.STATIC));
    nameLabel.setSeparatorVisible(underline);
    ElementBinder.bind(pContext.getSettings().getNavigationMode(), pContext.getProject(),
        pClassNode, nameLabel, c.getNameIdentifier(), underline, false, true);
    add(modifierLabel);
    add(nameLabel);
    PsiJavaCodeReferenceElement[] l = FigureUtils.getReferenceElements(c.getExtendsList());
    final DiagramHost currentSettings = pContext.getSettings();
    PresentationLabel extends_ = null;
    // A superclass is shown only for non-interfaces with exactly one extends reference.
    if (!c.isInterface()) {
      if (l.length == 1) {
        // if this class extends something
        extends_ = new PresentationLabel(" extends ");
        PsiElement resolved = l[0].resolve();
        if (resolved == null) {
          // the class is known, i.e. we can see it, but the super class isn't!
          addUnresolvedSuper(currentSettings, extends_, font, l);
        } else {
          // The kind of resolved element picks the TypePanel constructor; an element that is
          // neither a PsiType nor a PsiClass adds nothing.
          if (resolved instanceof PsiType) {
            addSuperType(pContext, pClassNode, resolved, font, currentSettings, extends_);
          } else if (resolved instanceof PsiClass) {
            addSuperClassLink(pContext, pClassNode, resolved, font, currentSettings, extends_);
          }
        }
      }
    }

    // Glue takes the spare width so the labels stay packed at the left.
    add(Box.createHorizontalGlue());
  }

  private void addSuperClassLink(DiagramModel pContext, ClassNode pClassNode, PsiElement resolved, Font font, DiagramHost currentSettings, PresentationLabel extends_) {
    // class
    TypePanel superClassName = new TypePanel(pContext, pClassNode, (PsiClass) resolved, font, false, true,
        true);
    addSuperNode(pClassNode, superClassName, currentSettings, extends_, font);
  }

  private void addUnresolvedSuper(DiagramHost currentSettings, PresentationLabel extends_, Font font, PsiJavaCodeReferenceElement[] l) {
    // Modes 0 and 1 both show an unresolved superclass as its canonical text in red, and other
    // modes show nothing; a resolved superclass is shown only in mode 1.
    if (currentSettings.getSuperclassDisplayMode() == 1 || currentSettings.getSuperclassDisplayMode() == 0) {
      extends_.setFont(font);
      this.add(extends_);

      PresentationLabel superClassLabel = new PresentationLabel(l[0].getCanonicalText());
      superClassLabel.setFont(font);
      superClassLabel.setForeground(Color.RED);
      add(superClassLabel);
    }
  }

  private void addSuperNode(ClassNode pClassNode, TypePanel object, DiagramHost currentSettings, PresentationLabel extends_, Font font) {
    // The name is recorded before the mode check, so the node keeps it even when the superclass is
    // not displayed.
    pClassNode.addExtendsName(object.getQualifiedName());
    if (currentSettings.getSuperclassDisplayMode() == 1) {
      extends_.setFont(font);
      add(extends_);
      add(object);
    }

  }

  private void addSuperType(DiagramModel pContext, ClassNode pClassNode, PsiElement resolved, Font font, DiagramHost currentSettings, PresentationLabel extends_) {
    addSuperNode(pClassNode, new TypePanel(pContext, pClassNode, (PsiType) resolved, font, false, true, true)
        , currentSettings, extends_, font);
  }

  /**
   * Appends each name followed by ", " and then cuts the last two characters, e.g. T and E give
   * "<T, E, " and then "<T, E>"; a nameless parameter is written as P plus its index, such as P0.
   */
  private String formatTypeParameters(PsiClass pClass) {
    StringBuffer result = new StringBuffer();
    PsiTypeParameterList list = pClass.getTypeParameterList();
    if (list == null) {
      return "<null>";
    }
    PsiTypeParameter[] tp = list.getTypeParameters();
    result.append('<');
    for (int i = 0; i < tp.length; i++) {
      PsiTypeParameter param = tp[i];
      String name = param.getName();
      if (name != null) {
        result.append(name);
        result.append(", ");
      } else {
        // unnamed parameters are shown by their position
        int index = param.getIndex();
        result.append("P");
        result.append(index);
        result.append(", ");
      }
    }
    // remove the last ,
    // a list has always one item or more
    result.delete(result.length() - 2, result.length());
    result.append('>');
    return result.toString();
  }

}
