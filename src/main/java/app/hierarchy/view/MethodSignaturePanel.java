/*
 * Lays out one method signature as a single horizontal row: modifiers, name, opening parenthesis,
 * parameters, closing parenthesis, then trailing glue that keeps the row left-aligned. Each
 * parameter becomes a "name:" label followed by a TypePanel for its type, collected in a separate
 * panel. When the settings ask for expanded parameters, that panel sits inline; otherwise a "..."
 * label shows it as its tooltip, and a method without parameters reads as "()".
 */
package app.hierarchy.view;

import app.ui.TooltipLabel;
import app.plugin.hierarchy.util.ElementBinder;
import app.plugin.hierarchy.util.FigureUtils;

import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiParameter;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class MethodSignaturePanel extends JPanel {
    /**
     * The JPanel that holds the method parameters
     */
    private JPanel parametersPanel;

    /**
     * Label for the method name
     */
    private TooltipLabel nameLabel;
    /**
     * Label for the method modifiers
     */
    private TooltipLabel modifiersLabel;

    /**
     * Constructor for this component, takes in the main hierarchyView,
     * enclosing class node and the method to display.
     *
     * @param hierarchyView the view
     * @param classNode     the node
     * @param psiMethod     the method
     */
    public MethodSignaturePanel( final HierarchyView hierarchyView, final ClassNode classNode, final PsiMethod psiMethod ) {
        setOpaque( false );

        setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );

        final PsiModifierList modifierList = psiMethod.getModifierList();

        // Modifier text is formatted according to the modifier options in the view settings.
        modifiersLabel = new TooltipLabel( FigureUtils.formatModifiers( modifierList, hierarchyView.getSettings().getModifierOptions() ) );

        final Font bodyFont = hierarchyView.getSettings().getBodyFont();

        add( modifiersLabel );

        add( Box.createHorizontalStrut( 5 ) );
        modifiersLabel.setFont( bodyFont );

        nameLabel = new TooltipLabel( psiMethod.getName() );
        nameLabel.setFont( bodyFont );
        nameLabel.setSeparatorVisible( false );
        // Attaching the PsiMethod to the label lets ClassNode's mouse-press handler take this
        // method as the current PSI element.
        nameLabel.setPsiElement( psiMethod );

        add( nameLabel );

        ElementBinder.bind( hierarchyView.getSettings().getBinderOptions(), hierarchyView.getProject(),
                classNode, nameLabel, psiMethod.getNameIdentifier(), false, false, false );

        final TooltipLabel openLabel = new TooltipLabel( "(" );
        openLabel.setFont( bodyFont );
        openLabel.setSeparatorVisible( false );
        add( openLabel );

        parametersPanel = new JPanel();
        parametersPanel.setLayout( new BoxLayout( parametersPanel, BoxLayout.X_AXIS ) );
        parametersPanel.setOpaque( false );

        final PsiParameter[] parameters = psiMethod.getParameterList().getParameters();

        // The parameter panel is built either way; this flag only decides whether it appears
        // inline or as the tooltip of the ellipsis.
        final boolean completeSignature = hierarchyView.getSettings().isExpandParameters();

        for ( int j = 0; j < parameters.length; j++ ) {
            final PsiParameter param = parameters[ j ];

            final TooltipLabel parameterName = new TooltipLabel( param.getName() + ":" );
            parameterName.setFont( bodyFont );
            parameterName.setSeparatorVisible( false );
            parameterName.setPsiElement( param );
            parametersPanel.add( parameterName );

            parametersPanel.add( new TypePanel( hierarchyView, classNode, param.getType(), bodyFont, false, true, completeSignature ) );

            // Separators go only between parameters; for example, three parameters get two commas
            // and two spacers.
            if ( j != parameters.length - 1 ) {
                final TooltipLabel comma = new TooltipLabel( "," );
                comma.setFont( bodyFont );
                comma.setSeparatorVisible( false );
                parametersPanel.add( comma );

                final TooltipLabel spacer = new TooltipLabel( " " );
                spacer.setFont( bodyFont );
                spacer.setSeparatorVisible( false );

                // Width is pinned to 5 pixels, maximum included, so the horizontal BoxLayout
                // cannot stretch the spacer sideways; only its height may grow.
                spacer.setMinimumSize( new Dimension( 5, ( int ) spacer.getLabelMinimumSize().height ) );
                spacer.setPreferredSize( new Dimension( 5, ( int ) spacer.getLabelPreferredSize().height ) );
                spacer.setMaximumSize( new Dimension( 5, Short.MAX_VALUE ) );
                parametersPanel.add( spacer );
            }
        }

        if ( completeSignature ) {
            add( parametersPanel );
        }
        else {
            // With no parameters nothing is added here, so the row shows just the two parentheses.
            if ( parameters.length > 0 ) {
                final TooltipLabel ellipsesLabel = new TooltipLabel( "..." );
                ellipsesLabel.setFont( bodyFont );
                ellipsesLabel.setSeparatorVisible( false );
                ellipsesLabel.setTooltipComponent( parametersPanel );
                add( ellipsesLabel );
            }
        }

        final TooltipLabel closeLabel = new TooltipLabel( ")" );
        closeLabel.setFont( bodyFont );
        closeLabel.setSeparatorVisible( false );
        add( closeLabel );

        add( Box.createHorizontalGlue() );
    }

}
