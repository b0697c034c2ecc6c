package app.hierarchy.ui;

import app.ui.view.LinkHoverHandler;
import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiArrayType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.psi.PsiType;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel showing a reference to a type.
 */
public class TypeReferencePanel extends JPanel
{
	
	private TooltipLabel nameLabel;
	private String qualifiedName;
	
	/**
	 * Constructor.
	 * @param classFigure the component showing this type.
	 * @param withTooltip true to show the qualified name as tooltip.
	 */
	public TypeReferencePanel(Diagram hierarchyPanel,
				  JComponent classFigure,
				  PsiType psiType,
				  Font font,
				  boolean dottedSeparator,
				  boolean withLink,
				  boolean withTooltip)
	{
		setOpaque(false);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		boolean unresolved = false;
		boolean hasQName = false;
		
		PsiClassType psiClassType = null;
		PsiClass psiClass = null;
		
		// The presentable text is the default. Only a resolved class, or an array of one, replaces
		// it, so primitives and unresolved types keep it.
		String name = psiType.getPresentableText();
		StringBuffer brackets = new StringBuffer();
		if (psiType instanceof PsiArrayType)
		{   
			PsiType base = psiType;
			// Peels every dimension and adds one "[]" per level. For example, String[][] gives
			// base String and "[][]".
			while (base instanceof PsiArrayType)
			{
			  PsiArrayType arrayType = (PsiArrayType)base;
			  base  = arrayType.getComponentType();
			  brackets.append("[]");
			}
		  
			// Arrays of primitives leave qualifiedName null and get no link.
			if (base instanceof PsiClassType)
			{     
				psiClassType = (PsiClassType)base;
				psiClass = psiClassType.resolve();
				
				if (psiClass == null)
				{
					unresolved = true;
					// qualifiedName is the element type's text, without the brackets.
					qualifiedName = base.getCanonicalText();
				}
				else
				{
					qualifiedName = psiClass.getQualifiedName();
					name = FigureUtils.getClassLabel(psiClass) + brackets;
					
					hasQName = true;
				}
			}
		}
		else if (psiType instanceof PsiClassType)
		{	
			psiClassType = (PsiClassType)psiType;
			psiClass = psiClassType.resolve();
			
			if (psiClass == null)
			{
				qualifiedName = psiType.getCanonicalText();
				unresolved = true;
			}
			else
			{
				qualifiedName = psiClass.getQualifiedName();
				// Type arguments, as in "<Shape>", stay after the class label.
				int arguments = name.indexOf('<');
				name = FigureUtils.getClassLabel(psiClass) + (arguments < 0 ? "" : name.substring(arguments));
				hasQName = true;
			}
			
		}
		
		nameLabel = new TooltipLabel(name);
		nameLabel.setFont(font);
		
		if (unresolved)
		{
			nameLabel.setForeground(Color.RED);
		}
		nameLabel.setSeparatorVisible(dottedSeparator);
		// psiClass is null for primitives and unresolved types.
		nameLabel.setPsiElement(psiClass);
		add(nameLabel);
		
		// Link and source binding need a resolved class, since the binding reads psiClass's name
		// identifier.
		if (withLink && hasQName)
		{
			if (withTooltip) nameLabel.setToolTipText(qualifiedName);
			
			LinkHoverHandler.installLinkHandler(hierarchyPanel, classFigure, nameLabel, dottedSeparator, qualifiedName);
			
			ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(), hierarchyPanel.getProject(), classFigure,
					nameLabel, psiClass.getNameIdentifier(), dottedSeparator, true, false);
			
		}
		
	}
	
	/**
	 * Get the fully qualified name of the referenced class.
	 * @return the fully qualified name of the class, the canonical text of the
	 *         type if it could not be resolved, null if the type is no class type.
	 */
	public String getQualifiedName()
	{
		return qualifiedName;
	}	
	
	/**
	 * Constructor for a resolved class.
	 * @param classFigure the class figure showing this class.
	 */
	public TypeReferencePanel(Diagram hierarchyPanel,
				  ClassFigure classFigure,
				  PsiClass psiClass,
				  Font font,
				  boolean dottedSeparator,
				  boolean withLink,
				  boolean withTooltip)
	{
		setOpaque(false);
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		
		// In this constructor the tooltip is always the qualified name.
		qualifiedName = psiClass.getQualifiedName();
		String name = FigureUtils.getClassLabel(psiClass);
		
		nameLabel = new TooltipLabel(name);
		nameLabel.setFont(font);
		nameLabel.setSeparatorVisible(dottedSeparator);
		nameLabel.setToolTipText(qualifiedName);
		nameLabel.setPsiElement(psiClass);
		add(nameLabel);
		
		if (withLink)
		{
			LinkHoverHandler.installLinkHandler(hierarchyPanel, classFigure, nameLabel, dottedSeparator, qualifiedName);
			
			ElementBinder.bind(hierarchyPanel.getSettings().getQuickSourceLinkColor(), hierarchyPanel.getProject(), classFigure,
					nameLabel, psiClass.getNameIdentifier(), dottedSeparator, true, false);
			
		}
		
	}
}
