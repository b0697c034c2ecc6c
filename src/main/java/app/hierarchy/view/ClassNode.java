/*
 * Draws one Java class as a diagram figure. The figure is identified by its qualified name and
 * resolved to a PsiClass through the project's JavaPsiFacade whenever it is needed. The
 * constructor installs the key and mouse listeners and the section headers, then calls rebuild,
 * which creates the field, constructor and method panels and caches the inner-class names, and
 * then updateContent, which stacks those panels into the content panel and registers the node on
 * the diagram canvas. refresh repeats that same pair in the same order. Supertype names are
 * collected into sets by the SuperTypesPanel instances that rebuild and updateContent create, and
 * a mouse press records the PSI element under the pointer for getData to hand to IDE actions.
 */
package app.hierarchy.view;

import app.plugin.hierarchy.diagram.model.DiagramHost;
import app.plugin.hierarchy.diagram.model.DiagramNode;
import app.plugin.hierarchy.graph.event.DiagramEvent;
import app.plugin.hierarchy.graph.figure.DiagramFigure;
import app.plugin.hierarchy.graph.figure.FigureInteractionHandler;
import app.plugin.hierarchy.ui.MenuAction;
import app.plugin.hierarchy.ui.MenuCommand;
import app.ui.SectionHeader;
import app.ui.TooltipLabel;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiField;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ClassNode extends DiagramFigure implements DiagramNode, DataProvider {
    /**
     * Identity of the node: equals, hashCode, getKey and toString all use it, and every
     * resolveClass call looks the class up again by this name.
     */
    private String qualifiedName;
    /**
     * Hash sets, so a name recorded twice (once by the SuperTypesPanel built in rebuild and again
     * by the one built in updateContent) is kept once; SuperTypesPanel puts an interface's
     * supertypes in extendsNames and a class's in implementsNames.
     */
    private Collection implementsNames;
    private Collection extendsNames;
    private Collection expandedNames;
    /**
     * Last result of resolveClass, which overwrites it on every call; null while the name does not
     * resolve.
     */
    private PsiClass psiClass;
    private Box fieldsBox;
    /**
     * Qualified names of the class's inner classes, refreshed by rebuild; an empty array while the
     * class is unresolved, so isInnerClass then answers false.
     */
    private String[] innerClassNames;
    private Box supertypesBox;
    private Box methodsBox;
    private Box constructorsBox;
    /**
     * FieldPanel instances in getFields order, refilled by rebuild and handed out as the same list
     * by getFieldPanels.
     */
    private List fieldPanels;
    private JPanel contentPanel3;
    private SectionHeader methodsHeader;
    private SectionHeader constructorsHeader;
    private SectionHeader fieldsHeader;
    private HierarchyView context;
    /**
     * Element under the last mouse press, or null when the pressed component was not a
     * TooltipLabel; getData returns it for PSI_ELEMENT requests.
     */
    private PsiElement psiElement;
    /**
     * Highlight flag that takes priority over normal selection in refreshBorder.
     */
    private boolean selected3;

    public ClassNode(final HierarchyView context, final PsiClass psiClass) {
        // The name-based constructor already sets psiClass through its own resolveClass call; the
        // assignment below replaces that result with the instance passed in, until the next
        // resolveClass.
        this( context, psiClass.getQualifiedName() );
        this.psiClass = psiClass;
    }

    public void handleEvent(DiagramEvent event) {

    }
    public ClassNode(final HierarchyView view, final String name) {
        super(view);

        qualifiedName = name;
        // Assigned only after super returns, which is why refreshBorder checks context for null.
        context = view;
        extendsNames = new HashSet();
        implementsNames = new HashSet();
        expandedNames = new HashSet();
        fieldPanels = new LinkedList();
        innerClassNames = new String[0];

        getContentContainer().setLayout(new GridBagLayout());
        contentPanel3 = new JPanel();
        contentPanel3.setOpaque( false );
        contentPanel3.setLayout( new BoxLayout( contentPanel3, BoxLayout.Y_AXIS ) );
        // Default GridBagConstraints keep the single child at its preferred size, centered in the
        // container.
        getContentContainer().add(contentPanel3, new GridBagConstraints());

        setWidth(0);
        setHeight(0);

        // Key events on the figure are passed on to the view so the view's own key handling
        // receives them.
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                view.dispatchEvent( e );
            }

            public void keyReleased(KeyEvent keyEvent) {
                view.dispatchEvent( keyEvent );
            }

            public void keyTyped(KeyEvent keyEvent) {
                view.dispatchEvent( keyEvent );
            }
        });

        installListener();

        // Selection state lives in the view's shared selection manager; the node starts
        // unselected.
        setSelectionManager( view.getSelectionManager() );
        setSelected( false );

        final ActionListener actionListener = new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
            }
        };

        // An unresolved name gets a red label, and its headers are built with a false first flag;
        // updateContent below clears contentPanel3 and adds its own red label.
        if ( resolveClass() == null ) {
            final TooltipLabel unresolvedName = new TooltipLabel( qualifiedName );
            unresolvedName.setFont( context.getSettings().getUnresolvedFont() );
            unresolvedName.setForeground( Color.RED );
            contentPanel3.add( unresolvedName );
            setBorder( context.getSettings().getNormalBorder() );

            fieldsHeader = new SectionHeader( "fields", false, false, false );
            constructorsHeader = new SectionHeader( "constructors", false, false, false );
            methodsHeader = new SectionHeader( "methods", false, false, false );
        }
        else {
            fieldsHeader = new SectionHeader( "fields", true, false, false );
            fieldsHeader.addActionListener( actionListener );

            constructorsHeader = new SectionHeader( "constructors", true, false, false );
            constructorsHeader.addActionListener( actionListener );

            methodsHeader = new SectionHeader( "methods", true, false, true );
            methodsHeader.addActionListener( actionListener );
        }

        // rebuild must run before updateContent, which adds the boxes rebuild creates; for an
        // unresolved class both return early without building or adding them.
        rebuild( view );
        updateContent( false );

        addMouseListener(new MouseAdapter() {
            public void mouseClicked( MouseEvent e ) {
                onMouseClick();
            }
        });

        addMouseListener( new MouseAdapter() {
            public void mousePressed(final MouseEvent e) {
                // Takes the innermost child at the press point, so a press on a member's label
                // records that member's element instead of the class.
                final Component src = SwingUtilities.getDeepestComponentAt( ClassNode.this, e.getPoint().x, e.getPoint().y );
                if ( src instanceof TooltipLabel ) {
                    psiElement = ( ( TooltipLabel ) src ).getPsiElement();
                }
                else {
                    psiElement = null;
                }
            }

            public void mouseClicked(final MouseEvent e) {
            }

            public void mouseReleased(final MouseEvent e) {
            }
        } );
    }

    private void onMouseClick() {

    }

    private void installListener() {
        new FigureInteractionHandler( context ).attach( this );
    }

    private void rebuild( final HierarchyView hierarchyView ) {

        // A failed lookup leaves the existing boxes untouched and only empties the inner-class
        // names.
        final PsiClass psiClass = resolveClass();
        if ( psiClass == null ) {
            innerClassNames = new String[ 0 ];
            return;
        }

        final PsiClass[] innerClasses = resolveClass().getInnerClasses();

        innerClassNames = new String[ innerClasses.length ];

        // copy over the class names
        for ( int j = 0; j < innerClasses.length; j++ ) {
            innerClassNames[ j ] = innerClasses[ j ].getQualifiedName();
        }

        // The sets are emptied before the SuperTypesPanel below is constructed, because that
        // constructor refills extendsNames and implementsNames.
        extendsNames.clear();
        implementsNames.clear();
        expandedNames.clear();
        fieldPanels.clear();

        supertypesBox = Box.createVerticalBox();
        supertypesBox.add( new ClassHeaderPanel( hierarchyView, this ) );

        supertypesBox.add( new SuperTypesPanel( hierarchyView, this ) );

        fieldsBox = Box.createVerticalBox();

        // this.psiClass was just set by resolveClass, so it is the same class as the local
        // psiClass.
        final PsiField[] fields = this.psiClass.getFields();
        for ( int j = 0; j < fields.length; j += 1 ) {
            final PsiField field = fields[ j ];
            final FieldPanel fieldPanel = new FieldPanel( hierarchyView, this, field );
            fieldPanels.add( fieldPanel );
            fieldsBox.add( fieldPanel );
        }

        constructorsBox = Box.createVerticalBox();

        final PsiMethod[] constructors = this.psiClass.getConstructors();
        for ( int j = 0; j < constructors.length; j += 1 ) {
            final PsiMethod constructor = constructors[ j ];
            constructorsBox.add( new MethodSignaturePanel( hierarchyView, this, constructor ) );
        }

        methodsBox = Box.createVerticalBox();
        final PsiMethod[] methods = this.psiClass.getMethods();

        for ( int j = 0; j < methods.length; j++ ) {

            final PsiMethod psiMethod = methods[ j ];

            // PSI getMethods also returns constructors; they are skipped because constructorsBox
            // already lists them.
            if ( psiMethod.isConstructor() ) {
                continue;
            }

            methodsBox.add( new MethodPanel( this, hierarchyView, psiMethod ) );
        }

        refreshBorder();

        hierarchyView.refresh();
        hierarchyView.revalidate();
    }

    @Override
    public MenuCommand[] getCommands() {
        // Offers a single Refactor command; createAction returns null for any command.
        List commands = new ArrayList();

        commands.add( new MenuCommand(
                "Refactor", new String[]{"Figure"},
                "IDEAActionGroup", "RefactoringMenu"
        ) );

        return ( MenuCommand[] ) commands.toArray( new MenuCommand[ commands.size() ] );
    }

    @Override
    public Rectangle getBounds2( final JComponent canvas ) {
        return getBounds();
    }

    @Override
    public void refresh( final DiagramHost settings ) {
        // expandedNames stays empty until addExpandedName is called again, while the other two
        // sets are refilled as rebuild and updateContent construct SuperTypesPanels.
        clearExtendsNames();
        clearImplementsNames();
        clearExpandedNames();

        rebuild( context );
        updateContent( false );
    }

    @Override
    public boolean containsPoint( final Point p ) {
        // Any point counts as inside, so hit testing never rejects this node.
        return true;
    }

    @Override
    public boolean acceptsPoint( final Point p ) {
        return true;
    }

    @Override
    public int getPreferredHeight() {
        // Larger of the node size from settings and the Swing preferred height; for example,
        // configured 120 and preferred 90 gives 120, and preferred 150 gives 150.
        if ( getConfiguredSize().height > getPreferredSize().height ) {
            return getConfiguredSize().height;
        }
        else {
            return getPreferredSize().height;
        }
    }

    @Override
    public int getPreferredWidth() {
        if ( getConfiguredSize().width > getPreferredSize().width ) {
            return getConfiguredSize().width;
        }
        else {
            return getPreferredSize().width;
        }
    }

    @Override
    public void refreshBorder() {
        // Does nothing until context is set, which happens only after the superclass constructor
        // has returned.
        if ( context == null ) {
            return;
        }
        // Border priority: highlight from setSelected3 first, then selection, then the normal
        // border.
        if ( selected3 ) {
            setBorder( context.getSettings().getHighlightBorder() );
        }
        else {
            if ( isSelected() ) {
                setBorder( context.getSettings().getSelectedBorder() );
            }
            else {
                setBorder( context.getSettings().getNormalBorder() );
            }
        }
    }

    @Override
    public MenuAction createAction( final MenuCommand command ) {
        return null;
    }

    @Override
    public boolean equals( final Object o ) {
        // Equal only when both names are non-null and match; a node whose name is null is not
        // equal even to itself.
        if ( o instanceof ClassNode == false ) {
            return false;
        }

        final ClassNode classNode = ( ClassNode ) o;

        if ( qualifiedName != null && classNode.qualifiedName != null ) {
            return qualifiedName.equals( classNode.qualifiedName );
        }
        return false;
    }

    @Override
    public String getKey() {
        return getClassName();
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal names give equal hashes, and nodes without a name fall
        // back to identity.
        if ( qualifiedName == null ) {
            return super.hashCode();
        }
        return qualifiedName.hashCode();
    }

    public PsiClass resolveClass() {
        // Searches all scopes of the project on every call and stores the result in psiClass, so
        // callers see the current PSI; returns null when no class has that name.
        return psiClass = JavaPsiFacade.getInstance( context.getProject() ).findClass(
                qualifiedName, GlobalSearchScope.allScope( context.getProject() )
        );
    }

    public List getFieldPanels() {
        return fieldPanels;
    }

    public Iterator iterateImplementsNames() {
        return implementsNames.iterator();
    }

    public Dimension getConfiguredSize() {
        // A new Dimension each time, so callers may change it without touching the settings.
        return new Dimension( context.getSettings().getNodeSize() );
    }

    public String[] getInnerClassNames() {
        return innerClassNames;
    }

    public String getClassName() {
        return qualifiedName;
    }

    public void updateContent( final boolean highLight ) {
        // Content is rebuilt from nothing on each call, so repeated calls do not stack components.
        contentPanel3.removeAll();

        final PsiClass psiClass = resolveClass();

        if ( psiClass == null ) {
            final TooltipLabel unresolvedName = new TooltipLabel( qualifiedName );

            unresolvedName.setFont( context.getSettings().getUnresolvedFont() );
            unresolvedName.setForeground( Color.RED );
            contentPanel3.add( unresolvedName );
            refreshBorder();
            revalidate();
            context.revalidate();

            // Unresolved classes are registered on the canvas as well, so they still appear in the
            // diagram.
            context.getDiagramCanvas().addNode( this );
            return;
        }

        // A fresh SuperTypesPanel replaces the one from rebuild and records the supertype names
        // again, which the sets keep only once.
        supertypesBox = Box.createVerticalBox();
        supertypesBox.add( new ClassHeaderPanel( context, this ) );

        supertypesBox.add( new SuperTypesPanel( context, this ) );
        contentPanel3.add( supertypesBox );
        contentPanel3.add( fieldsHeader );
        contentPanel3.add( fieldsBox );
        // Interfaces get no constructors section.
        if ( !resolveClass().isInterface() ) {
            contentPanel3.add( constructorsHeader );
            contentPanel3.add( constructorsBox );
        }
        contentPanel3.add( methodsHeader );
        contentPanel3.add( methodsBox );

        revalidate();
        contentPanel3.revalidate();
        context.refresh();

        context.getDiagramCanvas().addNode( this );

        context.refresh();

        if ( highLight ) {
            // Scrolling is queued with invokeLater, after the revalidate calls above, so it runs
            // on a later turn of the event queue.
            EventQueue.invokeLater( new Runnable() {
                public void run() {
                    context.scrollRectToVisible( getBounds() );
                }
            } );
        }

        context.scheduleRefresh();
    }

    public void setSelected3( final boolean b ) {
        selected3 = b;
        refreshBorder();
    }

    public void setView( final HierarchyView hierarchyView ) {
        context = hierarchyView;
    }

    public Iterator iterateExpandedNames() {
        return expandedNames.iterator();
    }

    public void addExtendsName( final String qualifiedName ) {
        extendsNames.add( qualifiedName );
    }

    public void addExpandedName( final String qualifiedName ) {
        expandedNames.add( qualifiedName );
    }

    public void clearExpandedNames() {
        expandedNames.clear();
    }

    public void clearExtendsNames() {
        extendsNames.clear();
    }

    public void addImplementsName( final String qualifiedName ) {
        implementsNames.add( qualifiedName );
    }

    public Iterator iterateExtendsNames() {
        return extendsNames.iterator();
    }

    public boolean containsImplementsName( final String qualifiedName ) {
        return implementsNames.contains( qualifiedName );
    }

    public boolean isInnerClass( final String qualifiedName ) {
        // Linear scan over the names cached by rebuild; a null argument throws
        // NullPointerException whenever there is at least one inner class.
        for ( int j = 0; j < innerClassNames.length; j++ ) {
            if ( qualifiedName.equals( innerClassNames[ j ] ) ) {
                return true;
            }
        }
        return false;
    }

    public void clearImplementsNames() {
        implementsNames.clear();
    }

    public boolean containsExtendsName( final String qualifiedName ) {
        return extendsNames.contains( qualifiedName );
    }

    public boolean containsExpandedName( final String qualifiedName ) {
        return expandedNames.contains( qualifiedName );
    }

    public Object getData( final String s ) {
        // Answers IDE data requests by key name: the view's project, the element from the last
        // mouse press, or null for any other key.
        if ( DataKeys.PROJECT.getName().equals( s ) ) {
            return context.getProject();
        }

        if ( DataKeys.PSI_ELEMENT.getName().equals( s ) ) {
            return psiElement;
        }

        return null;
    }

    @Override
    public String toString() {
        return qualifiedName;
    }

}
