/*
 * Builds one horizontal row for a method with its modifier text, name and parenthesised
 * parameters, but no return type. The settings supply the font, the link colour and the modifier
 * form. The name and each parameter name are bound to their source identifiers through
 * ElementBinder, and each parameter type is rendered by a TypeReferencePanel. Depending on the
 * show-parameters setting, the parameter panel is either added inline or collapsed into an
 * ellipsis that shows it as a tooltip. Unlike the signature panel, it applies no italic font and
 * passes no static flag, so every dotted separator is off.
 */
package app.hierarchy.ui;

import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiParameterList;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel with the modifiers, name and parameters of a method, without its return type.
 */
public class SimpleMethodPanel extends JPanel {

    private TooltipLabel nameLabel;
    private TooltipLabel modifierLabel;
    private JPanel parametersPanel;

    /**
     * @param classFigure the class figure showing this method.
     */
    public SimpleMethodPanel(Diagram hierarchyPanel, ClassFigure classFigure, PsiMethod method) {

        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        PsiModifierList mods = method.getModifierList();

        // The modifier text is built by FigureUtils from the modifier list, in long or short form
        // as the settings choose.
        modifierLabel = new TooltipLabel(FigureUtils.getModifierText(mods, hierarchyPanel.getSettings().isLongModifier()));

        Font font = hierarchyPanel.getSettings().getDiagramFont();

        add(modifierLabel);
        add(Box.createHorizontalStrut(5));

        modifierLabel.setFont(font);

        nameLabel = new TooltipLabel(method.getName());
        nameLabel.setFont(font);
        // The separator is switched off for every label in this panel, including for static
        // methods.
        nameLabel.setSeparatorVisible(false);
        nameLabel.setPsiElement(method);
        add(nameLabel);

        // The three false flags are the dotted-separator flag and two further options, passed here
        // as they are for the parameter names.
        ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(),
                hierarchyPanel.getProject(),
                classFigure,
                nameLabel,
                method.getNameIdentifier(),
                false, false, false);

        TooltipLabel tliOpenParen = new TooltipLabel("(");
        tliOpenParen.setFont(font);
        tliOpenParen.setSeparatorVisible(false);
        add(tliOpenParen);

        // A separate panel lets the same parameter components be shown inline or held by the
        // ellipsis as its tooltip.
        parametersPanel = new JPanel();
        parametersPanel.setLayout(new BoxLayout(parametersPanel, BoxLayout.X_AXIS));
        parametersPanel.setOpaque(false);

        PsiParameterList parameterList;
        parameterList = method.getParameterList();

        PsiParameter[] params;
        params = parameterList.getParameters();

        // The flag also serves as withTooltip for each parameter type, so those types get
        // qualified-name tooltips only when shown inline.
        boolean expanded = hierarchyPanel.getSettings().isShowParameters();

        for (int n = 0; n < params.length; n++) {
            PsiParameter psiParameter = params[n];

            TooltipLabel tlParamName = new TooltipLabel(psiParameter.getName() + ":");
            tlParamName.setFont(font);
            tlParamName.setSeparatorVisible(false);
            tlParamName.setPsiElement(psiParameter);
            parametersPanel.add(tlParamName);

            ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(),
                    hierarchyPanel.getProject(),
                    classFigure,
                    tlParamName,
                    psiParameter.getNameIdentifier(),
                    false, false, false);

            // The parameter type is linked, without the dotted separator, and gets a tooltip only
            // in expanded mode.
            TypeReferencePanel trp = new TypeReferencePanel(hierarchyPanel,
                    classFigure,
                    psiParameter.getType(),
                    font,
                    false, true, expanded);

            parametersPanel.add(trp);

            // Separators go only between parameters. For example, a method with two parameters
            // gets one comma and one space.
            if (n != params.length - 1) {
                TooltipLabel tlKomma = new TooltipLabel(",");
                tlKomma.setFont(font);
                tlKomma.setSeparatorVisible(false);
                parametersPanel.add(tlKomma);

                TooltipLabel tlSpace = new TooltipLabel(" ");
                tlSpace.setFont(font);
                tlSpace.setSeparatorVisible(false);
                // Pinning the minimum, preferred and maximum width to 5 keeps BoxLayout from
                // widening the gap, while the height follows the label's own.
                tlSpace.setMinimumSize(new Dimension(5, tlSpace.getMinimumSize().height));
                tlSpace.setPreferredSize(new Dimension(5, tlSpace.getPreferredSize().height));
                tlSpace.setMaximumSize(new Dimension(5, Short.MAX_VALUE));
                parametersPanel.add(tlSpace);

            }
        }

        if (expanded) {
            add(parametersPanel);
        } else {
            // A method with no parameters shows empty parentheses when collapsed, not an ellipsis.
            if (params.length > 0) {
                TooltipLabel tliParams = new TooltipLabel("...");
                tliParams.setFont(font);
                tliParams.setSeparatorVisible(false);
                tliParams.setTooltipComponent(parametersPanel);
                add(tliParams);
            }
        }

        TooltipLabel tiCloseParen = new TooltipLabel(")");
        tiCloseParen.setFont(font);
        tiCloseParen.setSeparatorVisible(false);
        add(tiCloseParen);

        // Trailing glue absorbs spare width so the row stays left-aligned.
        add(Box.createHorizontalGlue());


    }
}
