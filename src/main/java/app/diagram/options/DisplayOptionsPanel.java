/*
 * Builds, once and from the constructor, a Swing form of display options: a Default group with
 * three checkboxes, a Global group with two, and three radio groups of three buttons each for
 * compartments, extends and implements. The panel itself is a three-row GridBagLayout: the top row
 * holds Default and Global side by side, the middle row holds the three radio groups side by side,
 * and the last row is an empty panel that takes all spare height. The form stores no option values
 * of its own; every control is exposed through a getter, so a subclass such as ClassOptionsPanel
 * reads and sets selection state directly on the components.
 */
package app.diagram.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class DisplayOptionsPanel extends JPanel {

    /**
     * Each field holds a component created exactly once in initComponents and handed out by its
     * getter; the setters only reassign the field.
     */
    private JCheckBox showParameters;
    private JPanel topPanel;
    private JPanel compartmentsPanel;
    private JCheckBox methodsExpanded;
    private JRadioButton implementsAutomatic;
    private JRadioButton extendsAutomatic;
    private JPanel implementsPanel;
    private JCheckBox constructorsExpanded;
    /**
     * The three ButtonGroups make each set of three radio buttons mutually exclusive. A new group
     * starts with no button selected, so until a selection is made from code or by the user,
     * isSelected is false for all three.
     */
    private ButtonGroup compartmentsGroup;
    private JRadioButton compartmentsHide;
    private JRadioButton compartmentsShow;
    private ButtonGroup extendsGroup;
    private JRadioButton extendsHide;
    private JPanel globalSpacerPanel;
    private JPanel defaultPanel;
    private JCheckBox fieldsExpanded;
    private JRadioButton extendsShow;
    private JPanel bottomPanel;
    private JPanel defaultFillerPanel;
    private JPanel extendsPanel;
    private ButtonGroup implementsGroup;
    private JPanel globalPanel;
    private JRadioButton compartmentsHideEmpty;
    private JPanel rightPanel;
    private JRadioButton implementsShow;
    private JCheckBox longModifiers;
    private JRadioButton implementsHide;

    public DisplayOptionsPanel() {
        // The getters return null until initComponents has run, and calling it is the
        // constructor's only step.
        initComponents();
    }

    /**
     * Builds the tree top-down: each sub-panel gets its layout, titled border and children before
     * it is added to its row panel, and each row panel is then added to this panel with its own
     * constraints.
     */
    private void initComponents() {
        compartmentsGroup = new ButtonGroup();
        extendsGroup = new ButtonGroup();
        implementsGroup = new ButtonGroup();
        topPanel = new JPanel();
        defaultPanel = new JPanel();
        fieldsExpanded = new JCheckBox();
        constructorsExpanded = new JCheckBox();
        methodsExpanded = new JCheckBox();
        defaultFillerPanel = new JPanel();
        globalPanel = new JPanel();
        showParameters = new JCheckBox();
        longModifiers = new JCheckBox();
        globalSpacerPanel = new JPanel();
        rightPanel = new JPanel();
        compartmentsPanel = new JPanel();
        compartmentsShow = new JRadioButton();
        compartmentsHideEmpty = new JRadioButton();
        compartmentsHide = new JRadioButton();
        extendsPanel = new JPanel();
        extendsShow = new JRadioButton();
        extendsAutomatic = new JRadioButton();
        extendsHide = new JRadioButton();
        implementsPanel = new JPanel();
        implementsShow = new JRadioButton();
        implementsAutomatic = new JRadioButton();
        implementsHide = new JRadioButton();
        bottomPanel = new JPanel();

        // Reused for every add, but each use starts with new GridBagConstraints() so that fields
        // set for a previous component, such as fill or weighty, do not carry over to the next
        // one.
        GridBagConstraints gridBagConstraints1;

        setLayout(new GridBagLayout());

        // GridLayout(1, 0) means one row and as many columns as children, each of equal width and
        // height, so Default and Global split the top row evenly.
        topPanel.setLayout(new GridLayout(1, 0));

        defaultPanel.setLayout(new GridBagLayout());

        defaultPanel.setBorder(new TitledBorder("Default"));
        fieldsExpanded.setText("Fields expanded");
        // The first component of each sub-panel leaves gridx and gridy at RELATIVE, which puts it
        // in the first cell; later rows give gridy explicitly. weightx 1.0 lets the column take
        // the full panel width, and anchor WEST keeps each checkbox at the left edge instead of
        // centred.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        defaultPanel.add(fieldsExpanded, gridBagConstraints1);

        constructorsExpanded.setText("Constructors expanded");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        defaultPanel.add(constructorsExpanded, gridBagConstraints1);

        methodsExpanded.setText("Methods expanded");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        defaultPanel.add(methodsExpanded, gridBagConstraints1);

        // The filler in row 3 is the only component here with weighty, so it receives all extra
        // height whenever the group is taller than its checkboxes, keeping the three checkboxes
        // packed at the top.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        defaultPanel.add(defaultFillerPanel, gridBagConstraints1);

        topPanel.add(defaultPanel);

        globalPanel.setLayout(new GridBagLayout());

        globalPanel.setBorder(new TitledBorder("Global"));
        showParameters.setText("Show Parameters");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        globalPanel.add(showParameters, gridBagConstraints1);

        longModifiers.setText("Long Modifiers");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        globalPanel.add(longModifiers, gridBagConstraints1);

        // globalSpacerPanel is empty, so its layout manager has nothing to arrange; it only takes
        // up spare height below the two Global checkboxes. GridLayout makes Global as tall as
        // Default, which has one more checkbox, so this spacer is what keeps Show Parameters and
        // Long Modifiers top-aligned.
        globalSpacerPanel.setLayout(new GridBagLayout());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        globalPanel.add(globalSpacerPanel, gridBagConstraints1);

        topPanel.add(globalPanel);

        // Row 0 of the outer grid: HORIZONTAL fill widens topPanel to the form's width while
        // weighty 0 keeps it at its preferred height.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        add(topPanel, gridBagConstraints1);

        // A second GridLayout(1, 0) row, so Compartments, Extends and Implements get equal widths
        // in that order.
        rightPanel.setLayout(new GridLayout(1, 0));

        compartmentsPanel.setLayout(new GridBagLayout());

        compartmentsPanel.setBorder(new TitledBorder("Compartments"));
        compartmentsShow.setText("Show");
        // Group membership alone is what deselects the other two buttons when one is chosen.
        // Compartments labels its middle choice Hide Empty while Extends and Implements call
        // theirs Automatic, yet ClassOptionsPanel maps all three to code 4.
        compartmentsGroup.add(compartmentsShow);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        compartmentsPanel.add(compartmentsShow, gridBagConstraints1);

        compartmentsHideEmpty.setText("Hide Empty");
        compartmentsGroup.add(compartmentsHideEmpty);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        compartmentsPanel.add(compartmentsHideEmpty, gridBagConstraints1);

        compartmentsHide.setText("Hide");
        compartmentsGroup.add(compartmentsHide);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        compartmentsPanel.add(compartmentsHide, gridBagConstraints1);

        rightPanel.add(compartmentsPanel);

        extendsPanel.setLayout(new GridBagLayout());

        extendsPanel.setBorder(new TitledBorder("Extends"));
        extendsShow.setText("Show");
        extendsGroup.add(extendsShow);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        extendsPanel.add(extendsShow, gridBagConstraints1);

        extendsAutomatic.setText("Automatic");
        extendsGroup.add(extendsAutomatic);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        extendsPanel.add(extendsAutomatic, gridBagConstraints1);

        extendsHide.setText("Hide");
        extendsGroup.add(extendsHide);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        extendsPanel.add(extendsHide, gridBagConstraints1);

        rightPanel.add(extendsPanel);

        implementsPanel.setLayout(new GridBagLayout());

        implementsPanel.setBorder(new TitledBorder("Implements"));
        implementsShow.setText("Show");
        implementsGroup.add(implementsShow);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        implementsPanel.add(implementsShow, gridBagConstraints1);

        implementsAutomatic.setText("Automatic");
        implementsGroup.add(implementsAutomatic);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        implementsPanel.add(implementsAutomatic, gridBagConstraints1);

        implementsHide.setText("Hide");
        implementsGroup.add(implementsHide);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        implementsPanel.add(implementsHide, gridBagConstraints1);

        rightPanel.add(implementsPanel);

        // Row 1: fill BOTH with weightx 1 but weighty 0, so the radio groups span the full width
        // and keep their preferred height.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(rightPanel, gridBagConstraints1);

        // Row 2 is the only row of the outer grid with weighty, so bottomPanel takes all vertical
        // slack and the two option rows stay at the top of the form however tall it is made.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(bottomPanel, gridBagConstraints1);

    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getExtendsAutomatic() {
        // Returns the live component itself, so reading or selecting it acts on what the user
        // sees; ClassOptionsPanel treats this button as behaviour code 4 for extends.
        return extendsAutomatic;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getCompartmentsHideEmpty() {
        return compartmentsHideEmpty;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getCompartmentsHide() {
        return compartmentsHide;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getCompartmentsShow() {
        return compartmentsShow;
    }

    /**
     * @return javax.swing.ButtonGroup
     */
    public ButtonGroup getCompartmentsGroup() {
        // ButtonGroup also offers getSelection and clearSelection, which act on all three
        // compartment buttons at once.
        return compartmentsGroup;
    }

    /**
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getConstructorsExpanded() {
        return constructorsExpanded;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getCompartmentsPanel() {
        // Components added to this panel appear inside the Compartments border and are arranged by
        // its GridBagLayout.
        return compartmentsPanel;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getDefaultPanel() {
        return defaultPanel;
    }

    /**
     * @return javax.swing.ButtonGroup
     */
    public ButtonGroup getExtendsGroup() {
        return extendsGroup;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getExtendsHide() {
        return extendsHide;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getExtendsPanel() {
        return extendsPanel;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getExtendsShow() {
        return extendsShow;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getBottomPanel() {
        // As the only weighted row of the form, anything placed in bottomPanel gets the space
        // below the option groups.
        return bottomPanel;
    }

    /**
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getFieldsExpanded() {
        // ClassOptionsPanel mirrors this checkbox with the default-fields-expanded setting in both
        // directions.
        return fieldsExpanded;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getGlobalSpacerPanel() {
        return globalSpacerPanel;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getGlobalPanel() {
        return globalPanel;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getRightPanel() {
        // rightPanel uses GridLayout(1, 0), so a component added to it becomes a fourth
        // equal-width column after Implements.
        return rightPanel;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getTopPanel() {
        // Likewise, adding to topPanel creates a third equal-width column beside Default and
        // Global.
        return topPanel;
    }

    /**
     * @return javax.swing.ButtonGroup
     */
    public ButtonGroup getImplementsGroup() {
        return implementsGroup;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getDefaultFillerPanel() {
        return defaultFillerPanel;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getImplementsHide() {
        return implementsHide;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getImplementsAutomatic() {
        return implementsAutomatic;
    }

    /**
     * @return javax.swing.JPanel
     */
    public JPanel getImplementsPanel() {
        return implementsPanel;
    }

    /**
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getImplementsShow() {
        return implementsShow;
    }

    /**
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getLongModifiers() {
        return longModifiers;
    }

    /**
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getMethodsExpanded() {
        return methodsExpanded;
    }

    /**
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getShowParameters() {
        return showParameters;
    }

    /**
     * @param compartmentsHideEmpty
     */
    public void setCompartmentsHideEmpty(JRadioButton compartmentsHideEmpty) {
        // Only the field is reassigned: the original button stays in compartmentsPanel and
        // compartmentsGroup, and the new one is neither added to the panel nor grouped, yet
        // getCompartmentsHideEmpty, and with it ClassOptionsPanel, now uses the new one.
        this.compartmentsHideEmpty = compartmentsHideEmpty;
    }

    /**
     * @param compartmentsHide
     */
    public void setCompartmentsHide(JRadioButton compartmentsHide) {
        this.compartmentsHide = compartmentsHide;
    }

    /**
     * @param compartmentsShow
     */
    public void setCompartmentsShow(JRadioButton compartmentsShow) {
        this.compartmentsShow = compartmentsShow;
    }

    /**
     * @param bottomPanel
     */
    public void setBottomPanel(JPanel bottomPanel) {
        // The old bottomPanel stays in the form's last row; the new panel is not shown unless a
        // caller adds it somewhere.
        this.bottomPanel = bottomPanel;
    }

    /**
     * @param defaultPanel
     */
    public void setDefaultPanel(JPanel defaultPanel) {
        this.defaultPanel = defaultPanel;
    }

    /**
     * @param compartmentsGroup
     */
    public void setCompartmentsGroup(ButtonGroup compartmentsGroup) {
        // A replacement group starts empty, and the existing buttons remain members of the old
        // group, so mutual exclusion still follows the old one.
        this.compartmentsGroup = compartmentsGroup;
    }

    /**
     * @param compartmentsPanel
     */
    public void setCompartmentsPanel(JPanel compartmentsPanel) {
        this.compartmentsPanel = compartmentsPanel;
    }

    /**
     * @param constructorsExpanded
     */
    public void setConstructorsExpanded(JCheckBox constructorsExpanded) {
        this.constructorsExpanded = constructorsExpanded;
    }

    /**
     * @param extendsGroup
     */
    public void setExtendsGroup(ButtonGroup extendsGroup) {
        this.extendsGroup = extendsGroup;
    }

    /**
     * @param extendsAutomatic
     */
    public void setExtendsAutomatic(JRadioButton extendsAutomatic) {
        this.extendsAutomatic = extendsAutomatic;
    }

    /**
     * @param extendsPanel
     */
    public void setExtendsPanel(JPanel extendsPanel) {
        this.extendsPanel = extendsPanel;
    }

    /**
     * @param extendsHide
     */
    public void setExtendsHide(JRadioButton extendsHide) {
        this.extendsHide = extendsHide;
    }

    /**
     * @param extendsShow
     */
    public void setExtendsShow(JRadioButton extendsShow) {
        this.extendsShow = extendsShow;
    }

    /**
     * @param fieldsExpanded
     */
    public void setFieldsExpanded(JCheckBox fieldsExpanded) {
        this.fieldsExpanded = fieldsExpanded;
    }

    /**
     * @param rightPanel
     */
    public void setRightPanel(JPanel rightPanel) {
        this.rightPanel = rightPanel;
    }

    /**
     * @param initPanel
     */
    public void setGlobalPanel(JPanel initPanel) {
        // Only the reference changes; the panel already placed in topPanel stays there.
        this.globalPanel = initPanel;
    }

    /**
     * @param globalSpacer
     */
    public void setGlobalSpacerPanel(JPanel globalSpacer) {
        this.globalSpacerPanel = globalSpacer;
    }

    /**
     * @param topPanel
     */
    public void setTopPanel(JPanel topPanel) {
        this.topPanel = topPanel;
    }

    /**
     * @param implementsGroup
     */
    public void setImplementsGroup(ButtonGroup implementsGroup) {
        this.implementsGroup = implementsGroup;
    }

    /**
     * @param implementsHide
     */
    public void setImplementsHide(JRadioButton implementsHide) {
        this.implementsHide = implementsHide;
    }

    /**
     * @param implementsPanel
     */
    public void setImplementsPanel(JPanel implementsPanel) {
        this.implementsPanel = implementsPanel;
    }

    /**
     * @param implementsShow
     */
    public void setImplementsShow(JRadioButton implementsShow) {
        this.implementsShow = implementsShow;
    }

    /**
     * @param defaultFillerPanel
     */
    public void setDefaultFillerPanel(JPanel defaultFillerPanel) {
        this.defaultFillerPanel = defaultFillerPanel;
    }

    /**
     * @param methodsExpanded
     */
    public void setMethodsExpanded(JCheckBox methodsExpanded) {
        this.methodsExpanded = methodsExpanded;
    }

    /**
     * @param longModifiers
     */
    public void setLongModifiers(JCheckBox longModifiers) {
        this.longModifiers = longModifiers;
    }

    /**
     * @param showParameters
     */
    public void setShowParameters(JCheckBox showParameters) {
        // The old checkbox stays visible in globalPanel, while getShowParameters, and therefore
        // saveTo, loadFrom and isChanged in ClassOptionsPanel, switch to the new one.
        this.showParameters = showParameters;
    }

    /**
     * @param implementsAutomatic
     */
    public void setImplementsAutomatic(JRadioButton implementsAutomatic) {
        // The replaced button keeps its membership in implementsGroup, so the new one is not
        // mutually exclusive with implementsShow and implementsHide.
        this.implementsAutomatic = implementsAutomatic;
    }

}
