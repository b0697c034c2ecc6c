/*
 * Lists the supertypes declared on a node's class, one per row. An interface shows its extends
 * clause under the keyword "extends", and a class shows its implements clause under "implements".
 * The first row shown carries the keyword, and later rows are indented to line up under it.
 * References that do not resolve are shown in red using their source text. Each resolved
 * supertype's qualified name is also recorded on the ClassNode, in every display mode, even when
 * its row is not displayed.
 */
package app.hierarchy.view;

import app.plugin.hierarchy.diagram.model.DiagramHost;
import app.ui.TooltipLabel;
import app.plugin.hierarchy.util.FigureUtils;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiModifier;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class SuperTypesPanel extends JPanel {

    /**
     * An interface's supertypes go into the node's extends names and a class's into its implements
     * names, keyed by the TypePanel's qualified name.
     */
    private void addSupertypeName(final PsiClass psiClass, final ClassNode classNode, final TypePanel cb) {

        if ( psiClass.isInterface() ) {
            classNode.addExtendsName( cb.getQualifiedName() );
        }
        else {
            classNode.addImplementsName( cb.getQualifiedName() );
        }
    }

    public SuperTypesPanel( final HierarchyView hierarchyView, final ClassNode classNode ) {
        super();

        final DiagramHost settings = hierarchyView.getSettings();
        setOpaque( false );

        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

        final PsiClass psiClass = classNode.resolveClass();
        final PsiJavaCodeReferenceElement[] supertypeReferences = getSupertypeReferences( psiClass );
        if ( supertypeReferences.length > 0 ) {
            final TooltipLabel typeKeyword = createKeywordLabel( psiClass );
            Font f = getSupertypeFont( hierarchyView, psiClass );

            final Box headerBox = Box.createHorizontalBox();
            typeKeyword.setFont( f );
            headerBox.add( Box.createHorizontalStrut( 20 ) );
            headerBox.add( typeKeyword );
            headerBox.add( Box.createHorizontalStrut( 5 ) );

            // Rows added so far; while it is zero, the next row shown goes into headerBox beside
            // the keyword.
            int boxesAdded = 0;

            for ( int j = 0; j < supertypeReferences.length; j++ ) {
                final PsiJavaCodeReferenceElement extendRef = supertypeReferences[ j ];
                final PsiClass extend = ( PsiClass ) extendRef.resolve();

                if ( boxesAdded == 0 ) {
                    if ( extend == null ) {
                        final TooltipLabel extendName = new TooltipLabel( extendRef.getText() );
                        extendName.setFont( f );
                        extendName.setForeground( Color.RED );
                        headerBox.add( extendName );
                        headerBox.add( Box.createHorizontalGlue() );
                        add( headerBox );
                        boxesAdded++;
                    }
                    else {
                        final TypePanel extendName = new TypePanel( hierarchyView, classNode, extend, f, false, true, true );

                        // Resolved supertypes get a row only in display mode 1; in other modes the
                        // name is still recorded, and boxesAdded stays zero, so a later unresolved
                        // reference still lands on the keyword row.
                        if ( settings.getDisplayMode() == 1 ) {
                            headerBox.add( extendName );
                            headerBox.add( Box.createHorizontalGlue() );
                            add( headerBox );
                            boxesAdded++;
                        }
                        addSupertypeName( psiClass, classNode, extendName );
                    }

                }
                else {
                    final Box innerBox = Box.createHorizontalBox();

                    if ( extend == null ) {
                        final TooltipLabel extendName = new TooltipLabel( extendRef.getText() );
                        extendName.setFont( f );
                        extendName.setForeground( Color.RED );

                        // The indent matches the header row's leading space: a 20-pixel strut, the
                        // keyword's width and a 5-pixel strut; for example, a 60-pixel keyword
                        // gives 85.
                        innerBox.add( Box.createHorizontalStrut( typeKeyword.getLabelPreferredSize().width + 25 ) );

                        innerBox.add( extendName );
                        innerBox.add( Box.createHorizontalGlue() );
                        add( innerBox );
                        boxesAdded++;
                    }
                    else {
                        final TypePanel extendName = new TypePanel( hierarchyView, classNode, extend, f, false, true, true );

                        if ( settings.getDisplayMode() == 1 ) {
                            innerBox.add( Box.createHorizontalStrut( typeKeyword.getLabelPreferredSize().width + 25 ) );

                            innerBox.add( extendName );
                            innerBox.add( Box.createHorizontalGlue() );
                            add( innerBox );
                            boxesAdded++;
                        }
                        addSupertypeName( psiClass, classNode, extendName );
                    }
                }
            }
        }

        // display mode 2 shows no supertype rows
        if ( settings.getDisplayMode() == 2 ) {
            // Runs after the loop, so the names already recorded on the ClassNode stay while the
            // panel shows nothing.
            removeAll();
            setOpaque( false );
            setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
        }
    }

    private TooltipLabel createKeywordLabel( final PsiClass psiClass ) {
        return psiClass.isInterface() ? new TooltipLabel( "extends" ) : new TooltipLabel( "implements" );
    }

    private Font getSupertypeFont( final HierarchyView hierarchyView, final PsiClass psiClass ) {
        Font f = hierarchyView.getSettings().getBodyFont();

        // Abstract types are drawn in an italic variant of the body font.
        if ( psiClass.getModifierList().hasModifierProperty( PsiModifier.ABSTRACT ) ) {
            f = f.deriveFont( Font.ITALIC );
        }

        return f;
    }

    private PsiJavaCodeReferenceElement[] getSupertypeReferences( final PsiClass psiClass ) {
        return psiClass.isInterface() ? FigureUtils.getReferenceElements( psiClass.getExtendsList() ) : FigureUtils.getReferenceElements( psiClass.getImplementsList() );
    }

}
