/*
 * Builds one horizontal row showing a method in UML style: modifier text, name, a parenthesised
 * list of "name:" and type pairs, then a colon and the return type. The name and parameter labels
 * are bound to their source identifiers through ElementBinder, and each type is rendered by a
 * TypeReferencePanel. Diagram settings supply the font, the link colour, long or short modifiers,
 * and whether parameters appear inline. When they do not, parameters are collapsed into an
 * ellipsis whose tooltip holds them. Abstract methods are drawn in italics, and static methods get
 * the dotted separator on the labels up to the closing parenthesis.
 */
package app.hierarchy.ui;

import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.PsiParameterList;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel with the signature (according to UML) of a method.
 */
public class MethodSignaturePanel extends JPanel {

    /**
     * Set from the static modifier and passed as the dotted-separator flag to the name,
     * parentheses and parameter labels, the bindings and the parameter types. The colon and the
     * return type are not affected by it.
     */
    private boolean isStatic;
    private TooltipLabel nameLabel;
    private TooltipLabel modifierLabel;
    private JPanel parametersPanel;
    /**
     * Constructor.
     *
     * @param classFigure the class figure showing this method.
     */
    public MethodSignaturePanel(final ClassFigure classFigure, final Diagram hierarchyPanel,
                                PsiMethod method)
    {
        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // The modifier text comes from FigureUtils, in long or short form as the settings say.
        modifierLabel = new TooltipLabel(FigureUtils.getModifierText(method.getModifierList(),
                hierarchyPanel.getSettings().isLongModifier()));
		
		Font font = hierarchyPanel.getSettings().getDiagramFont();
		
        add(modifierLabel);
        add(Box.createHorizontalStrut(5));
		
		isStatic = false;
		// The italic font derived here is used for every later label, including the modifier label
		// whose font is only set below.
		if (method.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT)) {
			font = font.deriveFont(Font.ITALIC);
		}
		if (method.getModifierList().hasModifierProperty(PsiModifier.STATIC)) {
			isStatic = true;
		}

        modifierLabel.setFont(font);

        nameLabel = new TooltipLabel(method.getName());
        nameLabel.setFont(font);
        nameLabel.setSeparatorVisible(isStatic);
        nameLabel.setPsiElement(method);
        add(nameLabel);
		
        ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(),
						hierarchyPanel.getProject(),
						classFigure,
						nameLabel,
						method.getNameIdentifier(),
						isStatic,false, false);

		TooltipLabel openParentheses = new TooltipLabel("(");
		openParentheses.setFont(font);
		openParentheses.setSeparatorVisible(isStatic);
        add(openParentheses);
		
		// Parameters go into their own panel so it can either be added inline or serve as the
		// tooltip of the ellipsis.
		parametersPanel = new JPanel();
		parametersPanel.setLayout(new BoxLayout(parametersPanel,BoxLayout.X_AXIS));
		parametersPanel.setOpaque(false);
		
		PsiParameterList parameterList;
		parameterList = method.getParameterList();
		PsiParameter[] parameters;
		parameters = parameterList.getParameters();

        // This flag also reaches each parameter TypeReferencePanel as its withTooltip argument, so
        // parameter types get qualified-name tooltips only when shown inline.
        boolean isExpanded = hierarchyPanel.getSettings().isShowParameters();
		
		for (int i=0;i<parameters.length;i++) {
			PsiParameter param = parameters[i];
			
			TooltipLabel paramLabel = new TooltipLabel(param.getName()+":");
			paramLabel.setFont(font);
			paramLabel.setSeparatorVisible(isStatic);
			paramLabel.setPsiElement(param);
			parametersPanel.add(paramLabel);
			
			ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(),
						hierarchyPanel.getProject(),
						classFigure,
						paramLabel,
						param.getNameIdentifier(),
						isStatic,false, false);
						
			TypeReferencePanel trp = new TypeReferencePanel(hierarchyPanel,
						classFigure,
						param.getType(),
						font,
						isStatic,true, isExpanded);
			parametersPanel.add(trp);
			
			// A comma and a space go between parameters but not after the last one. For example,
			// three parameters get two comma-and-space pairs.
			if (i != parameters.length -1) {
				TooltipLabel comma = new TooltipLabel(",");
				comma.setFont(font);
				comma.setSeparatorVisible(isStatic);
				parametersPanel.add(comma);
				
				TooltipLabel space = new TooltipLabel(" ");
				space.setFont(font);
				space.setSeparatorVisible(isStatic);
				// Fixing the minimum, preferred and maximum width at 5 keeps BoxLayout from
				// stretching or squeezing the gap.
				space.setMinimumSize(new Dimension(5,space.getMinimumSize().height));
				space.setPreferredSize(new Dimension(5,space.getPreferredSize().height));
				space.setMaximumSize(new Dimension(5,Short.MAX_VALUE));
				parametersPanel.add(space);
			}
		}
		
		if (isExpanded) {
		   add(parametersPanel);	
		} else {
			// When there are no parameters and the list is collapsed, nothing appears between the
			// parentheses.
			if (parameters.length > 0) {
				final TooltipLabel ellipsis = new TooltipLabel("...");
				ellipsis.setFont(font);
				ellipsis.setSeparatorVisible(isStatic);
				ellipsis.setTooltipComponent(parametersPanel);
				add(ellipsis);
			}
		}
		
		TooltipLabel closeParentheses = new TooltipLabel(")");
		closeParentheses.setFont(font);
		closeParentheses.setSeparatorVisible(isStatic);
        add(closeParentheses);
		
		TooltipLabel colon = new TooltipLabel(":");
        colon.setFont(font);
		colon.setSeparatorVisible(false);
        add(colon);
		
		// The return type never uses the dotted separator and always gets a link and tooltip,
		// whatever the parameter settings are.
		TypeReferencePanel trp = new TypeReferencePanel(hierarchyPanel,
						classFigure,
						method.getReturnType(),
						font,
						false,true, true);
        add(trp);
        // The glue soaks up spare width so the signature stays packed to the left.
        add(Box.createHorizontalGlue());
	}
}
