/*
 * Draws one Java class as a box on a Swing diagram, with a header of the class name and supertypes
 * followed by field, constructor and method sections. The class is found again by its qualified
 * name on each getPsiClass call; when no class is found, the box shows only a red label with the
 * name. rebuildContents fills the member boxes from the filtered PSI members, and refreshContents
 * then stacks the header, section headers and boxes into contentPanel2 according to the settings
 * and to which sections are expanded. The constructor, settingsChanged and refreshRecursively all
 * run these two methods in that order. The figure also lists its menu commands, builds the
 * matching actions, supplies the project and the last pressed PSI element through getData, and
 * bases equality on the qualified class name.
 */
package app.hierarchy.ui;

import app.actions.UnpinAction;
import app.actions.ReloadAction;
import app.actions.PinAction;
import app.actions.DirectInheritorsAction;
import app.actions.InheritorsAction;
import app.actions.InnerClassesAction;
import app.actions.ExtendsAction;
import app.actions.ImplementedInterfacesAction;
import app.actions.DependenciesAction;
import app.actions.UpdateConnectorsAction;
import app.actions.RemoveConnectorsAction;
import app.diagram.options.ClassDiagramSettings;
import app.diagram.options.SettingsListener;
import app.ui.view.PsiMemberFilters;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.ui.SectionHeader;
import app.ui.TooltipLabel;
import app.diagram.action.ConnectorShape;
import app.canvas.editor.ChangeColorCommand;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.canvas.editor.RemoveAction;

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
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class ClassFigure extends EditablePanel implements SettingsListener, DataProvider {

    /**
     * Vertical box of FieldPanel rows. It is replaced on each rebuildContents and added to
     * contentPanel2 only when the fields section is expanded.
     */
    private Box fieldsBox;
    /**
     * Rebuilt by both rebuildContents and refreshContents, but only the box built in
     * refreshContents is added to contentPanel2.
     */
    private Box headerBox;
    private Box constructorsBox;
    private Box methodsBox;
    /**
     * PSI element under the last mouse press, returned by getData for PSI_ELEMENT. It is null when
     * the press did not land on a TooltipLabel.
     */
    private PsiElement selectedElement;
    /**
     * Read by refreshBorder to choose the pinned borders.
     */
    private boolean pinned;
    /**
     * Read by refreshBorder, where it outranks the selected and pinned states.
     */
    private boolean focused;
    /**
     * Overwritten by every getPsiClass call, so it holds the result of the latest lookup, which
     * may be null.
     */
    private PsiClass psiClass;
    /**
     * Qualified class name. It is the lookup key for getPsiClass and the basis of equals,
     * hashCode, getKey and toString.
     */
    private String className;
    private Diagram diagram;
    /**
     * Name sets that rebuildContents and settingsChanged empty, so names added before a rebuild do
     * not survive it. Being sets, duplicate names collapse into one entry.
     */
    private Collection fieldFilter;
    private Collection methodFilter;
    private Collection constructorFilter;
    /**
     * Only FieldPanel instances are added here; constructor and method panels are not tracked.
     */
    private List figures;
    /**
     * Qualified names of inner classes taken at the last rebuild. It stays an empty array when the
     * class is not found.
     */
    private String[] innerClassNames;
    /**
     * Vertical BoxLayout (axis 1) that refreshContents empties and refills on every refresh.
     */
    private JPanel contentPanel2;
    /**
     * Holds the value given to setPosX and returned by getPosX.
     */
    private int posX;
    /**
     * Holds the value given to setPosY and returned by getPosY.
     */
    private int posY;
    /**
     * Created once in the constructor, so their expanded state carries over across refreshes and
     * rebuilds.
     */
    private SectionHeader fieldsSection;
    private SectionHeader constructorsSection;
    private SectionHeader methodsSection;
    /**
     * Delegates to the name-based constructor, so the full build runs before psiClass is assigned.
     * For a class with no qualified name, such as an anonymous class, className is null and the
     * figure equals nothing.
     */
    public ClassFigure(Diagram diagram, PsiClass psiClass) {
        this(diagram, psiClass.getQualifiedName());
        this.psiClass = psiClass;
    }

    public void onEvent(ConnectorShape connectorShape) {
    }

    /**
     * Called once from the constructor; the listener is bound to this figure's diagram.
     */
    private void installListener() {
        FigureMouseListener mouseListener = new FigureMouseListener(this.diagram);
        mouseListener.attach(this);
    }

    /**
     * Forwards a click on the figure body to the diagram.
     */
    private void select() {
        this.diagram.figureClicked(this);
    }

    /**
     * Rebuilds the member boxes and inner-class names, then asks the diagram to relayout, reindex
     * and repaint. It leaves contentPanel2 untouched, so callers follow it with refreshContents to
     * show the new boxes. When the class is not found, it only empties innerClassNames, and the
     * boxes and filters keep their old state.
     */
    private void rebuildContents(Diagram diagram) {
        PsiClass currentClass = getPsiClass();
        int i = 0;
        if (currentClass == null) {
            this.innerClassNames = new String[0];
            return;
        }
        PsiClass[] innerClasses = getPsiClass().getInnerClasses();
        this.innerClassNames = new String[innerClasses.length];
        for (int j = 0; j < innerClasses.length; j++) {
            this.innerClassNames[j] = innerClasses[j].getQualifiedName();
        }
        // Runs before the filters and figures list are cleared, while they still hold the state
        // from the previous build.
        diagram.prepareRebuild(this);
        this.fieldFilter.clear();
        this.methodFilter.clear();
        this.constructorFilter.clear();
        this.figures.clear();

        this.headerBox = Box.createVerticalBox();
        this.headerBox.add(new ClassHeaderPanel(diagram, this));
        this.headerBox.add(new SupertypesPanel(diagram, this));

        this.fieldsBox = Box.createVerticalBox();
        PsiField[] fields = PsiMemberFilters.filterFields(getPsiClass(), diagram.getSettings());
        for (int j = 0; j < fields.length; j++) {
            PsiField field = fields[j];
            FieldPanel fieldPanel = new FieldPanel(diagram, this, field);
            this.figures.add(fieldPanel);
            this.fieldsBox.add(fieldPanel);
        }
        // Constructors get SimpleMethodPanel rows, while methods get MethodSignaturePanel rows.
        this.constructorsBox = Box.createVerticalBox();
        PsiMethod[] methods = PsiMemberFilters.filterConstructors(getPsiClass(), diagram.getSettings());
        for (int j = 0; j < methods.length; j++) {
            PsiMethod method = methods[j];
            this.constructorsBox.add(new SimpleMethodPanel(diagram, this, method));
        }
        this.methodsBox = Box.createVerticalBox();
        methods = PsiMemberFilters.filterMethods(getPsiClass(), diagram.getSettings());
        for (i = 0; i < methods.length; i++) {
            PsiMethod method = methods[i];
            // Skips any constructor that the method filter returns, so a constructor appears only
            // in the constructors box.
            if (!method.isConstructor()) {
                this.methodsBox.add(new MethodSignaturePanel(this, diagram, method));
            }
        }
        // Runs the diagram updates only after all three boxes exist, so any reindex sees the new
        // contents.
        refreshBorder();
        diagram.updateLayout();
        diagram.reindex(this);
        diagram.figureUpdated(this);
        diagram.revalidate();
    }

    /**
     * A null colour also triggers a full refreshContents, while a non-null colour only changes the
     * background.
     */
    @Override
    public void setColor(Color color) {
        super.setColor(color);
        setBackground(color);
        if (color == null) {
            refreshContents(false);
        }
    }

    /**
     * Builds the menu entries in display order. Entries that need the class are added only when it
     * is found, and "Implemented Classes" is added only for a class that is not an interface. That
     * gives 6 entries for a class that is not found, 13 for an interface and 14 for a class.
     */
    @Override
    public CommandInfo[] getCommands() {
        ArrayList commands = new ArrayList();
        PsiClass currentClass = getPsiClass();
        commands.add(new CommandInfo("Refactor", new String[]{"Figure"}, "IDEAActionGroup", "RefactoringMenu"));
        commands.add(new CommandInfo("Change Color", new String[]{"Figure"}));
        commands.add(new CommandInfo("Pin", new String[]{"Figure"}));
        commands.add(new CommandInfo("Unpin", new String[]{"Figure"}));
        if (currentClass != null) {
            commands.add(new CommandInfo("Direct Inheritors", new String[]{"Figure", "Add"}));
            commands.add(new CommandInfo("All Inheritors", new String[]{"Figure", "Add"}));
            commands.add(new CommandInfo("Inner Classes", new String[]{"Figure", "Add"}));
            commands.add(new CommandInfo("Extended Classes", new String[]{"Figure", "Add"}));
        }
        if ((currentClass != null) && (!currentClass.isInterface())) {
            commands.add(new CommandInfo("Implemented Classes", new String[]{"Figure", "Add"}));
        }
        if (currentClass != null) {
            commands.add(new CommandInfo("Dependencies", new String[]{"Figure", "Add"}));
            // Besides a name and paths, this entry and "Refactor" carry two extra strings.
            commands.add(new CommandInfo("Add/Update Connectors", new String[]{"Figure", "Dependencies"}, "SimpleUMLCommand", "RefactoringMenu"));
            commands.add(new CommandInfo("Remove Connectors", new String[]{"Figure", "Dependencies"}));
        }
        commands.add(new CommandInfo("Reload", new String[]{"Figure"}));
        commands.add(new CommandInfo("Remove", new String[]{"Figure"}));
        return (CommandInfo[]) commands.toArray(new CommandInfo[commands.size()]);
    }

    /**
     * Empties all three filters before rebuilding so that members hidden by name reappear under
     * the new settings. The refresh then relays out the sections.
     */
    @Override
    public void settingsChanged(ClassDiagramSettings classDiagramSettings) {
        clearFieldFilter();
        clearMethodFilter();
        clearConstructorFilter();
        rebuildContents(this.diagram);
        refreshContents(false);
    }


    /**
     * Ignores the component and returns the figure's own bounds.
     */
    @Override
    public Rectangle getBounds2(JComponent component) {
        return getBounds();
    }

    @Override
    public boolean isPinned() {
        return this.pinned;
    }

    /**
     * Matches only commands whose first path is "Figure" and returns null for anything else,
     * including empty paths. "Refactor" has no branch here, so it also gets null.
     */
    @Override
    public ContributorCommandAction createAction(CommandInfo commandInfo) {
        if ((commandInfo.getPaths().length != 0) && ("Figure".equals(commandInfo.getPaths()[0]))) {
            if ("Remove".equals(commandInfo.getName())) {
                return new RemoveAction("Remove", this);
            }
            if ("Reload".equals(commandInfo.getName())) {
                return new ReloadAction(this);
            }
            if ("Change Color".equals(commandInfo.getName())) {
                return new ChangeColorCommand("Change Color", this);
            }
            if ("Pin".equals(commandInfo.getName())) {
                return new PinAction(this);
            }
            if ("Unpin".equals(commandInfo.getName())) {
                return new UnpinAction(this);
            }
            if ("Direct Inheritors".equals(commandInfo.getName())) {
                return new DirectInheritorsAction(this);
            }
            if ("All Inheritors".equals(commandInfo.getName())) {
                return new InheritorsAction(this);
            }
            if ("Inner Classes".equals(commandInfo.getName())) {
                return new InnerClassesAction(this);
            }
            if ("Extended Classes".equals(commandInfo.getName())) {
                return new ExtendsAction(this);
            }
            if ("Implemented Classes".equals(commandInfo.getName())) {
                return new ImplementedInterfacesAction(this);
            }
            if ("Dependencies".equals(commandInfo.getName())) {
                return new DependenciesAction(this);
            }
            if ("Add/Update Connectors".equals(commandInfo.getName())) {
                return new UpdateConnectorsAction(this);
            }
            if ("Remove Connectors".equals(commandInfo.getName())) {
                return new RemoveConnectorsAction(this);
            }
        }
        return null;
    }

    @Override
    public void setPosX(int posX) {
        this.posX = posX;
    }

    @Override
    public void setPosY(int posY) {
        this.posY = posY;
    }

    /**
     * The border is refreshed immediately so that the pinned state shows without waiting for a
     * rebuild.
     */
    @Override
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        refreshBorder();
    }

    /**
     * Returns the larger of the configured minimum height and the Swing preferred height. For
     * example, a minimum of 100 and a preferred height of 80 give 100.
     */
    @Override
    public int getPreferredHeight() {
        if (getDefaultSize().height > getPreferredSize().height) {
            return getDefaultSize().height;
        }
        return getPreferredSize().height;
    }

    /**
     * Works like getPreferredHeight but for width.
     */
    @Override
    public int getPreferredWidth() {
        if (getDefaultSize().width > getPreferredSize().width) {
            return getDefaultSize().width;
        }
        return getPreferredSize().width;
    }

    @Override
    public int getPosX() {
        return this.posX;
    }

    @Override
    public int getPosY() {
        return this.posY;
    }

    /**
     * Chooses the border by priority: focused first, then selected (with a pinned variant), then
     * pinned, then default. It does nothing while no diagram is set.
     */
    @Override
    public void refreshBorder() {
        if (this.diagram == null) {
            return;
        }
        if (this.focused) {
            setBorder(this.diagram.getSettings().getSelectedBorder());
        } else if (isSelected()) {
            setBorder(this.diagram.getSettings().getHighlightedDefaultBorder());
            // Replaces the highlighted border just set, so a pinned and selected figure shows the
            // pinned highlight.
            if (this.pinned) {
                setBorder(this.diagram.getSettings().getAbstractClassBorderHighlight());
            }
        } else if (this.pinned) {
            setBorder(this.diagram.getSettings().getAbstractClassBorder());
        } else {
            setBorder(this.diagram.getSettings().getDefaultBorder());
        }
    }

    /**
     * Any point counts as inside this figure.
     */
    @Override
    public boolean containsPoint(Point point) {
        return true;
    }

    /**
     * Any point counts as near this figure.
     */
    @Override
    public boolean isNearPoint(Point point) {
        return true;
    }

    /**
     * Two figures are equal only when both names are non-null and match. A figure with a null name
     * is equal to nothing, itself included.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClassFigure)) {
            return false;
        }
        ClassFigure figure = (ClassFigure) obj;
        if ((this.className != null) && (figure.className != null)) {
            return this.className.equals(figure.className);
        }
        return false;
    }

    @Override
    public String getKey() {
        return getClassName();
    }

    /**
     * Uses the name hash when there is a name, which matches equals, and falls back to identity
     * otherwise.
     */
    @Override
    public int hashCode() {
        if (this.className == null) {
            return super.hashCode();
        }
        return this.className.hashCode();
    }

    /**
     * Runs a fresh project-wide search on each call and returns null when the class is not found.
     * Methods that call it several times search again each time.
     */
    public PsiClass getPsiClass() {
        this.psiClass = JavaPsiFacade.getInstance(this.diagram.getProject()).findClass(this.className, GlobalSearchScope.allScope(this.diagram.getProject()));
        return this.psiClass;
    }

    /**
     * Returns the live list, which is emptied on each rebuild.
     */
    public List getFigures() {
        return this.figures;
    }

    public Iterator getMethodFilterIterator() {
        return this.methodFilter.iterator();
    }

    /**
     * Returns a new Dimension copied from the settings, so callers can change it without affecting
     * the settings.
     */
    public Dimension getDefaultSize() {
        return new Dimension(this.diagram.getSettings().getMinimumFigureSize());
    }

    public String[] getInnerClassNames() {
        return this.innerClassNames;
    }

    public String getClassName() {
        return this.className;
    }

    public SectionHeader getConstructorsSection() {
        return this.constructorsSection;
    }

    public SectionHeader getFieldsSection() {
        return this.fieldsSection;
    }

    public SectionHeader getMethodsSection() {
        return this.methodsSection;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    /**
     * Refills contentPanel2 from the boxes made by the last rebuildContents. When the class is not
     * found, it shows the red name label and marks every section as having no members. Otherwise
     * it recomputes hasMembers for each section. For example, with behaviour 4 and a class with no
     * fields, the fields header is left out, but if that section is expanded its empty fieldsBox
     * is still added. With behaviour 2, only the header box is shown.
     */
    public void refreshContents(boolean scrollToVisible) {
        this.contentPanel2.removeAll();
        if (getPsiClass() == null) {
            TooltipLabel label = new TooltipLabel(this.className);
            label.setFont(this.diagram.getSettings().getDiagramTitleFont());
            label.setForeground(Color.RED);
            this.contentPanel2.add((Component) label);
            refreshBorder();
            this.fieldsSection.setHasMembers(false);
            this.methodsSection.setHasMembers(false);
            this.constructorsSection.setHasMembers(false);
            revalidate();
            this.diagram.revalidate();
            this.diagram.figureUpdated(this);
            return;
        }
        ClassDiagramSettings settings = this.diagram.getSettings();
        boolean hasFields = PsiMemberFilters.hasMatchingField(getPsiClass(), settings);
        this.fieldsSection.setHasMembers(hasFields);
        boolean hasConstructors = PsiMemberFilters.hasMatchingConstructor(getPsiClass(), settings);
        this.constructorsSection.setHasMembers(hasConstructors);
        boolean hasMethods = PsiMemberFilters.hasMatchingMethod(getPsiClass(), settings);
        this.methodsSection.setHasMembers(hasMethods);


        this.headerBox = Box.createVerticalBox();
        this.headerBox.add(new ClassHeaderPanel(this.diagram, this));
        this.headerBox.add(new SupertypesPanel(this.diagram, this));
        this.contentPanel2.add(this.headerBox);

        // section headers show always for behaviour 1, and only when the section has members for behaviour 4;
        // expanded sections show their members unless the behaviour is 2
        if (((settings.getCompartmentBehaviour() == 4) && (hasFields)) || (settings.getCompartmentBehaviour() == 1)) {
            this.contentPanel2.add(this.fieldsSection);
        }
        if ((this.fieldsSection.isExpanded()) && (settings.getCompartmentBehaviour() != 2)) {
            this.contentPanel2.add(this.fieldsBox);
        }
        // Interfaces never get a constructors header or box.
        if (!getPsiClass().isInterface()) {
            if (((settings.getCompartmentBehaviour() == 4) && (hasConstructors)) || (settings.getCompartmentBehaviour() == 1)) {
                this.contentPanel2.add(this.constructorsSection);
            }
            if ((this.constructorsSection.isExpanded()) && (settings.getCompartmentBehaviour() != 2)) {
                this.contentPanel2.add(this.constructorsBox);
            }
        }
        if (((settings.getCompartmentBehaviour() == 4) && (hasMethods)) || (settings.getCompartmentBehaviour() == 1)) {
            this.contentPanel2.add(this.methodsSection);
        }
        if ((this.methodsSection.isExpanded()) && (settings.getCompartmentBehaviour() != 2)) {
            this.contentPanel2.add(this.methodsBox);
        }
        revalidate();
        this.contentPanel2.revalidate();
        this.diagram.updateLayout();
        this.diagram.figureUpdated(this);
        this.diagram.updateLayout();
        // Scrolling is deferred so it runs after the revalidation queued above, when the bounds
        // reflect the new layout.
        if (scrollToVisible) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    ClassFigure.this.diagram.scrollRectToVisible(ClassFigure.this.getBounds());
                }
            });
        }
        // Clears the modified flag. The section toggle listener sets it again afterwards.
        this.diagram.setModified(false);
    }

    /**
     * Refreshes, depth-first, the figures for inner classes that are present in the diagram's map,
     * then rebuilds and refreshes this figure. It uses the inner-class names from the previous
     * rebuild and assumes that every map value is a ClassFigure.
     */
    public void refreshRecursively() {
        Map figureMap = this.diagram.getFigureMap();
        for (int i = 0; i < this.innerClassNames.length; i++) {
            String str = this.innerClassNames[i];
            if (figureMap.containsKey(str)) {
                ((ClassFigure) figureMap.get(str)).refreshRecursively();
            }
        }
        rebuildContents(this.diagram);
        refreshContents(false);
    }

    public void setDiagram(Diagram diagram) {
        this.diagram = diagram;
    }

    /**
     * Focus outranks every other border state, so the border is refreshed right away.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
        refreshBorder();
    }

    public Iterator getConstructorFilterIterator() {
        return this.constructorFilter.iterator();
    }

    /**
     * Adds a field name to the set, which lasts until the next rebuild or settings change.
     */
    public void addFieldFilter(String methodName) {
        this.fieldFilter.add(methodName);
    }

    public void addConstructorFilter(String methodName) {
        this.constructorFilter.add(methodName);
    }

    public void clearConstructorFilter() {
        this.constructorFilter.clear();
    }

    public void clearFieldFilter() {
        this.fieldFilter.clear();
    }

    public void addMethodFilter(String methodName) {
        this.methodFilter.add(methodName);
    }

    public Iterator getFieldFilterIterator() {
        return this.fieldFilter.iterator();
    }

    public boolean isMethodFiltered(String methodName) {
        return this.methodFilter.contains(methodName);
    }

    /**
     * Searches the names from the last rebuild one by one. qualifiedName must not be null when any
     * inner names exist.
     */
    public boolean hasInnerClass(String qualifiedName) {
        for (int i = 0; i < this.innerClassNames.length; i++) {
            if (qualifiedName.equals(this.innerClassNames[i])) {
                return true;
            }
        }
        return false;
    }

    public void clearMethodFilter() {
        this.methodFilter.clear();
    }

    public boolean isFieldFiltered(String methodName) {
        return this.fieldFilter.contains(methodName);
    }

    public boolean isConstructorFiltered(String methodName) {
        return this.constructorFilter.contains(methodName);
    }

    /**
     * Provides the project and the last pressed PSI element to the IDE's action system and returns
     * null for any other id.
     */
    public Object getData(String dataId) {
        if (DataKeys.PROJECT.getName().equals(dataId))
            return diagram.getProject();
        if (DataKeys.PSI_ELEMENT.getName().equals(dataId))
            return selectedElement;
        return null;
    }

    @Override
    public String toString() {
        return this.className;
    }

    /**
     * Sets up the name, diagram, filter sets and panels before anything calls getPsiClass or
     * refreshContents, because both depend on them. contentPanel2 sits centred in the GridBag
     * content panel under default constraints.
     */
    public ClassFigure(Diagram diagram, final String className) {
        super(diagram);
        this.className = className;
        this.diagram = diagram;
        this.fieldFilter = new HashSet();
        this.methodFilter = new HashSet();
        this.constructorFilter = new HashSet();
        this.figures = new LinkedList();
        this.innerClassNames = new String[0];


        getContentPanel().setLayout(new GridBagLayout());
        this.contentPanel2 = new JPanel();
        this.contentPanel2.setOpaque(false);
        this.contentPanel2.setLayout(new BoxLayout(this.contentPanel2, 1));
        getContentPanel().add(this.contentPanel2, new GridBagConstraints());

        this.posX = 0;
        this.posY = 0;

        // Shared by the three section headers. A toggle refreshes with scrolling and then marks
        // the diagram modified, after refreshContents has cleared that flag.
        ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                ClassFigure.this.refreshContents(true);
                diagram.setModified(true);
            }
        };
        // Forwards every key event to the diagram so that shortcuts still work while the figure
        // has focus.
        KeyListener keyListener = new KeyAdapter() {
            public void keyTyped(KeyEvent keyEvent) {
                diagram.dispatchEvent(keyEvent);
            }

            public void keyPressed(KeyEvent keyEvent) {
                diagram.dispatchEvent(keyEvent);
            }

            public void keyReleased(KeyEvent keyEvent) {
                diagram.dispatchEvent(keyEvent);
            }
        };
        addKeyListener(keyListener);
        installListener();
        setSelectionManager(diagram.getHistory());
        setSelected(false);
        PsiClass currentClass = getPsiClass();
        // When the class is not found, the section headers get no listener and report no members,
        // so toggling them has no effect.
        if (currentClass == null) {
            TooltipLabel label = new TooltipLabel(this.className);
            label.setFont(diagram.getSettings().getDiagramTitleFont());
            label.setForeground(Color.RED);
            this.contentPanel2.add((Component) label);
            setBorder(diagram.getSettings().getDefaultBorder());

            this.fieldsSection = new SectionHeader("fields", false, false, false);
            this.constructorsSection = new SectionHeader("constructors", false, false, false);
            this.methodsSection = new SectionHeader("methods", false, false, false);
        } else {
            ClassDiagramSettings settings = diagram.getSettings();
            // Each header starts with the expansion default from the settings and a flag for
            // whether matching members exist. Only the methods header gets true as its last
            // argument.
            this.fieldsSection = new SectionHeader("fields", diagram.getSettings().isDefaultFieldsExpanded(), PsiMemberFilters.hasMatchingField(currentClass, settings), false);
            this.fieldsSection.addActionListener(actionListener);
            this.constructorsSection = new SectionHeader("constructors", diagram.getSettings().isDefaultConstructorsExpanded(), PsiMemberFilters.hasMatchingConstructor(currentClass, settings), false);
            this.constructorsSection.addActionListener(actionListener);
            this.methodsSection = new SectionHeader("methods", diagram.getSettings().isDefaultMethodsExpanded(), PsiMemberFilters.hasMatchingMethod(currentClass, settings), true);
            this.methodsSection.addActionListener(actionListener);
        }
        // The section headers above must exist before this, because refreshContents dereferences
        // them.
        rebuildContents(diagram);

        refreshContents(false);

        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent mouseEvent) {
                ClassFigure.this.select();
            }
        });
        // On each press, records the PSI element of the deepest TooltipLabel under the pointer for
        // getData, or clears it when the press lands elsewhere.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent mouseEvent) {
                Component component = SwingUtilities.getDeepestComponentAt(ClassFigure.this, mouseEvent.getPoint().x, mouseEvent.getPoint().y);
                if ((component instanceof TooltipLabel)) {
                    ClassFigure.this.selectedElement = ((TooltipLabel) component).getPsiElement();
                } else {
                    ClassFigure.this.selectedElement = null;
                }
            }

            public void mouseClicked(MouseEvent mouseEvent) {
            }

            public void mouseReleased(MouseEvent mouseEvent) {
            }
        });
    }
}
