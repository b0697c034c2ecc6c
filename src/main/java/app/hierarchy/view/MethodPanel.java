/*
 * Lays out one method of a class box as a single horizontal row: modifiers, a 5-pixel gap, the
 * name, a parenthesised parameter list, a colon and the return type. Every label uses the settings
 * font, switched to italics for abstract methods. The static flag is passed as the separator
 * setting to the name, parentheses and parameter labels, but not to the colon or the return type.
 * Depending on the expand-parameters setting, the parameter panel is either placed inline or
 * hidden behind a "..." label that shows it as a tooltip.
 */
package app.hierarchy.view;

import app.hierarchy.view.PresentationLabel;
import umldiagram.plugin.core.util.ElementBinder;
import umldiagram.plugin.core.util.FigureUtils;

import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiParameter;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class MethodPanel extends JPanel {
    private PresentationLabel nameLabel;
    private JPanel parametersPanel;
    private PresentationLabel modifierLabel;
    private boolean staticFlag;

    public MethodPanel(ClassNode visitor, DiagramView view, PsiMethod method) {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        modifierLabel = new PresentationLabel(FigureUtils.getModifierText(method.getModifierList(), view.getSettings().getModifierDisplayMode()));
        Font font = view.getSettings().getFont();
        add(modifierLabel);
        add(Box.createHorizontalStrut(5));

        staticFlag = false;
        // abstract members are shown in italics
        if (method.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT)) {
            font = font.deriveFont(Font.ITALIC);
        }
        if (method.getModifierList().hasModifierProperty(PsiModifier.STATIC)) {
            staticFlag = true;
        }
        modifierLabel.setFont(font);

        nameLabel = new PresentationLabel(method.getName());
        nameLabel.setFont(font);
        nameLabel.setSeparatorVisible(staticFlag);
        nameLabel.setPsiElement(method);
        add(nameLabel);
        ElementBinder.bind(view.getSettings().getNavigationMode(), view.getProject(), visitor, nameLabel, method.getNameIdentifier(), staticFlag, false, false);

        PresentationLabel label2 = new PresentationLabel("(");
        label2.setFont(font);
        label2.setSeparatorVisible(staticFlag);
        add(label2);

        // Built in full even when it will only serve as a tooltip, so the collapsed form can show
        // the same content.
        parametersPanel = new JPanel();
        parametersPanel.setLayout(new BoxLayout(parametersPanel, BoxLayout.X_AXIS));
        parametersPanel.setOpaque(false);

        PsiParameter[] parameters = method.getParameterList().getParameters();
        boolean expandParameterTypes = view.getSettings().isExpandParameters();
        // For two parameters a:int and b:String, the panel holds a:, int, a comma, a spacer, b:
        // and String; the comma and spacer are added after every parameter except the last.
        for (int i = 0; i < parameters.length; i++) {
            PsiParameter param = parameters[i];
            PresentationLabel label = new PresentationLabel(param.getName() + ":");
            label.setFont(font);
            label.setSeparatorVisible(staticFlag);
            label.setPsiElement(param);
            parametersPanel.add(label);
            ElementBinder.bind(view.getSettings().getNavigationMode(), view.getProject(), visitor, label, param.getNameIdentifier(), staticFlag, false, false);

            // expandParameterTypes is passed as TypePanel's last argument, so when parameters are
            // collapsed their type labels get no qualified-name tooltip.
            parametersPanel.add(new TypePanel(view, visitor, param.getType(), font, staticFlag, true, expandParameterTypes));
            if (i != parameters.length - 1) {
                PresentationLabel label1 = new PresentationLabel(",");
                label1.setFont(font);
                label1.setSeparatorVisible(staticFlag);
                parametersPanel.add(label1);
                // fixed-width gap between parameters
                label1 = new PresentationLabel(" ");
                label1.setFont(font);
                label1.setSeparatorVisible(staticFlag);
                // The width is pinned to 5 pixels in the minimum, preferred and maximum sizes so
                // BoxLayout neither shrinks nor stretches the gap; only the height follows the
                // font.
                Dimension size = label1.getMinimumSize();
                label1.setMinimumSize(new Dimension(5, size.height));
                size = label1.getPreferredSize();
                label1.setPreferredSize(new Dimension(5, size.height));
                label1.setMaximumSize(new Dimension(5, 32767));
                parametersPanel.add(label1);
            }
        }

        // collapsed parameters are shown as "..." with the list as tooltip
        if (expandParameterTypes) {
            add(parametersPanel);
        } else if (parameters.length > 0) {
            PresentationLabel label1 = new PresentationLabel("...");
            label1.setFont(font);
            label1.setSeparatorVisible(staticFlag);
            label1.setTooltipComponent(parametersPanel);
            add(label1);
        }

        label2 = new PresentationLabel(")");
        label2.setFont(font);
        label2.setSeparatorVisible(staticFlag);
        add(label2);

        PresentationLabel label1 = new PresentationLabel(":");
        label1.setFont(font);
        label1.setSeparatorVisible(false);
        add(label1);

        add(new TypePanel(view, visitor, method.getReturnType(), font, false, true, true));

        add(Box.createHorizontalGlue());
    }
}
