/*
 * Builds the horizontal header row of a class box: a modifiers label, a name label with any type
 * parameters, and, for a non-interface class with one extends reference, an " extends " label
 * followed by the superclass. The constructor also picks the owner figure's background colour from
 * the class kind, letting an explicit colour on the owner win, and makes it opaque. A resolved
 * superclass is registered as a field filter on the owner whether or not it is shown. Whether the
 * superclass appears depends on the settings' extends behaviour value and, for resolved supers, on
 * whether the diagram already has a figure for it.
 */
package app.hierarchy.ui;

import app.canvas.editor.EditablePanel;
import app.diagram.options.ClassDiagramSettings;
import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiModifierList;
import com.intellij.psi.PsiType;
import com.intellij.psi.PsiTypeParameter;
import com.intellij.psi.PsiTypeParameterList;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel representing the header for the class box.
 *
 *
 */
public class ClassHeaderPanel extends JPanel {
    /**
     * Creates a new ClassHeaderPanel.
     *
     */
    public ClassHeaderPanel( Diagram diagram, ClassFigure owner ) {
        this.setOpaque( false );
        this.setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );

        TooltipLabel modifiersLabel;
        TooltipLabel classLabel = new TooltipLabel();
        classLabel.setFont( diagram.getSettings().getDiagramTitleFont() );

        PsiClass pc = owner.getPsiClass();
        modifiersLabel = new TooltipLabel();
        // The modifier text comes from the class's own modifier list, in long or short form
        // depending on the settings.
        modifiersLabel.setText( FigureUtils.getModifierText( pc.getModifierList(), diagram.getSettings().isLongModifier() ) );

        modifiersLabel.setFont( diagram.getSettings().getDiagramFont() );

        String className = FigureUtils.getClassLabel( pc );
        // Type parameters are appended only when the class declares some, so typeParamsText never
        // formats an empty list here.
        classLabel.setText( pc.hasTypeParameters() ? className + typeParamsText( pc ) : className );
        classLabel.setToolTipText( owner.getClassName() );
        classLabel.setPsiElement( pc );

        // set headings to italics if they are abstract classes or interfaces
        Font superclassFont = diagram.getSettings().getDiagramFont();
        if( pc.getModifierList().hasModifierProperty( PsiModifier.ABSTRACT ) || pc.isInterface() ) {
            // make heading bold italics
            classLabel.setFont( classLabel.getFont().deriveFont( Font.BOLD | Font.ITALIC )  );
            // make modifiers bold italics and superclass italics
            modifiersLabel.setFont( classLabel.getFont() );
            // This italic font is kept for the extends label and superclass reference added later,
            // so abstract classes and interfaces show their superclass in italics.
            superclassFont = superclassFont.deriveFont( Font.ITALIC );
            // use the interface or abstract class background colour
            if( pc.isInterface() ) {
                owner.setBackground( diagram.getSettings().getInterfaceBackgroundColor() );
            } else {
                owner.setBackground( diagram.getSettings().getAbstractClassBackgroundColor() );
            }
        } else {
            owner.setBackground( diagram.getSettings().getClassBackgroundColor() );
        }
        // set color back if we have a color set
        if( ((EditablePanel) owner).getColor() != null ) {
            // This runs after the kind-based colour so an explicit colour on the owner replaces
            // the interface, abstract or class default.
            owner.setBackground( ((EditablePanel) owner).getColor() );
        }
        // Without opacity the background colour just set would not be painted.
        owner.setOpaque( true );

        // link to referenced class
        PsiModifierList modList = pc.getModifierList();
        boolean isStatic = modList.hasModifierProperty( PsiModifier.STATIC );
        classLabel.setSeparatorVisible( isStatic );
        ElementBinder.bind( diagram.getSettings().getQuickSourceLinkColor(),
            diagram.getProject(), owner, classLabel, pc.getNameIdentifier(),
            isStatic, false, true );
        add( modifiersLabel );
        add( classLabel );
        // Display the superclass of a class (not of an interface)
        // after an " extends " label.

        PsiJavaCodeReferenceElement[] supers = FigureUtils.getReferenceElements( pc.getExtendsList() );
        ClassDiagramSettings settings = diagram.getSettings();
        // Interfaces and classes with zero or several extends references get no superclass
        // display.
        if( !pc.isInterface() && supers.length == 1 ) {
            TooltipLabel display = new TooltipLabel( " extends " );
            // resolve() can return null for a reference it cannot find; that case is drawn as
            // plain red text, not a linked panel.
            PsiElement eElement = supers[0].resolve();
            if( eElement == null ) {
                addUnresolvedSuper( settings, display, superclassFont, supers );
            } else if( eElement instanceof PsiType ) {
                addSuperType( diagram, owner, eElement, superclassFont, settings, display );
            } else if( eElement instanceof PsiClass ) {
                addSuperClass( diagram, owner, eElement, superclassFont, settings, display );
            }
        }
        // The glue takes up spare width so the labels stay packed at the left of the row.
        add( Box.createHorizontalGlue() );
    }

    /**
     * Wraps the resolved class in a TypeReferencePanel and hands it to addItem, which decides
     * whether it is shown.
     */
    private void addSuperClass( Diagram diagram, ClassFigure owner, PsiElement eElement, Font font, ClassDiagramSettings settings, TooltipLabel display ) {
        TypeReferencePanel object = new TypeReferencePanel( diagram, owner, (PsiClass) eElement, font, false, true, true );
        addItem( owner, object, settings, diagram, display, font );
    }

    private void addItem( ClassFigure owner, TypeReferencePanel object, ClassDiagramSettings settings, Diagram diagram, TooltipLabel display, Font font ) {
        // The filter is added before the display check, so a superclass that is hidden still ends
        // up in the owner's field filter.
        owner.addFieldFilter( object.getQualifiedName() );
        // Shown when the behaviour is 1, or when it is 4 and the diagram has no figure for that
        // qualified name; any other value adds nothing.
        if( (settings.getExtendsBehaviour() == 4
            && !diagram.hasFigure( object.getQualifiedName() )) || settings.getExtendsBehaviour() == 1 ) {
            display.setFont( font );
            add( display ); // produces an extends tag in the gui
            add( object ); // the superclass reference
        }
    }

    /**
     * Same path as addSuperClass, but the panel is built from a PsiType rather than a PsiClass.
     */
    private void addSuperType( Diagram diagram, ClassFigure owner, PsiElement eElement, Font font, ClassDiagramSettings settings, TooltipLabel display ) {
        TypeReferencePanel object = new TypeReferencePanel( diagram, owner, (PsiType) eElement, font, false, true, true );
        addItem( owner, object, settings, diagram, display, font );
    }

    /**
     * Unlike addItem, this path registers no field filter and does not check the diagram for an
     * existing figure.
     */
    private void addUnresolvedSuper( ClassDiagramSettings settings, TooltipLabel display, Font font, PsiJavaCodeReferenceElement[] supers ) {
        // Reference not resolved, display it as red text.
        if( settings.getExtendsBehaviour() == 1
            || settings.getExtendsBehaviour() == 4 ) {
            display.setFont( font );
            add( display );
            // The reference's canonical text is shown as written, since there is no resolved
            // element to link to.
            TooltipLabel missing = new TooltipLabel( supers[0].getCanonicalText() );
            missing.setFont( font );
            missing.setForeground( Color.RED );
            add( missing );
        }
    }

    /**
     * Formats type parameters of given class into <blockquote><tt>
     * &lt;Parent, T, T2, Something &gt;
     * </tt></blockquote>
     * form. If some parameter is anonymous, it is replaced by
     * <tt> P<i>index</i></tt>text.
     */
    private String typeParamsText( PsiClass pc ) {
        PsiTypeParameterList list = pc.getTypeParameterList();
        if( list == null ) {
            // Returned when the class has no type parameter list.
            return "<null>";
        }
        PsiTypeParameter[] params = list.getTypeParameters();
        StringBuffer b = new StringBuffer( "<" );
        for( int q = 0; q < params.length; q++ ) {
            PsiTypeParameter param = params[q];
            String name = param.getName();
            if( name != null ) {
                b.append( name );
                b.append( ", " );
            } else {
                // A parameter with no name is shown by its position, so an unnamed first parameter
                // gives P0.
                int index = param.getIndex();
                b.append( "P" );
                b.append( index );
                b.append( ", " );
            }
        }
        // chomp last comma
        b.delete( b.length() - 2, b.length() );
        // For parameters T and U the buffer holds "<T, U, " before the last two characters are
        // removed, giving "<T, U>".
        return b.append( ">" ).toString();
    }
}
