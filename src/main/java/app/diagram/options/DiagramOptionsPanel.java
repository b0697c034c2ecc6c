/*
 * Builds a Swing options form with four titled sections, Fonts, Connectors, Colors and Size,
 * stacked in one column by a GridBagLayout, with an empty filler below them. The constructor runs
 * initComponents, which first creates every component and then gives each section its layout,
 * border and children before placing it on this panel at a fixed row. No listeners, items or
 * values are set here, so the combo boxes start empty and the text fields blank. The getters hand
 * each component to other code to fill, read or wire, and the setters only swap the stored
 * reference.
 */
package app.diagram.options;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DiagramOptionsPanel extends JPanel {

	/**
	 * Each field holds one component created in initComponents, so all of them are non-null once
	 * the constructor returns unless a setter later stores null.
	 */
	private JButton classButton;
	private JLabel heightLabel;
	private JTextField widthField;
	private JLabel membersSizeLabel;
	private JLabel classNameLabel;
	private JTextField heightField;
	private JLabel minimumClassSizeLabel;
	private JButton abstractClassButton;
	private JPanel colorsPanel;
	private JButton interfaceButton;
	private JLabel sampleTextLabel;
	private JLabel membersSampleTextLabel;
	private JPanel fillerPanel;
	private JComboBox sizeCombo;
	private JCheckBox antialiasingCheckBox;
	private JLabel sizeLabel;
	private JPanel sizePanel;
	private JComboBox membersCombo;
	private JPanel sizeFillerPanel;
	private JLabel widthLabel;
	private JComboBox membersSizeCombo;
	private JComboBox classNameCombo;
	private JLabel membersLabel;
	private JPanel fontsPanel;
	private JButton diagramBackgroundButton;
	private JPanel connectorsPanel;

	/**
	 * Calls initComponents once, so every field is created and placed before the panel can be
	 * shown.
	 */
	public DiagramOptionsPanel() {
		initComponents();
	}

	/**
	 * Every component is constructed before any layout code runs. Each section is then configured
	 * in full before it is added, and its row on this panel comes from gridy, not from the order
	 * of the add calls.
	 */
	private void initComponents() {

		fontsPanel = new JPanel();
		classNameLabel = new JLabel();
		classNameCombo = new JComboBox();
		sizeLabel = new JLabel();
		sizeCombo = new JComboBox();
		sampleTextLabel = new JLabel();
		membersLabel = new JLabel();
		membersCombo = new JComboBox();
		membersSizeLabel = new JLabel();
		membersSizeCombo = new JComboBox();
		membersSampleTextLabel = new JLabel();
		connectorsPanel = new JPanel();
		antialiasingCheckBox = new JCheckBox();
		colorsPanel = new JPanel();
		interfaceButton = new JButton();
		abstractClassButton = new JButton();
		classButton = new JButton();
		diagramBackgroundButton = new JButton();
		fillerPanel = new JPanel();
		sizePanel = new JPanel();
		minimumClassSizeLabel = new JLabel();
		widthField = new JTextField();
		widthLabel = new JLabel();
		heightLabel = new JLabel();
		heightField = new JTextField();
		sizeFillerPanel = new JPanel();

		// The outer grid has one column, with fonts in row 0, connectors in row 1, colors in row
		// 2, size in row 3 and the filler in row 4.
		setLayout(new GridBagLayout());

		fontsPanel.setLayout(new GridBagLayout());

		fontsPanel.setBorder(new TitledBorder("Fonts"));
		classNameLabel.setText("Classname");
		// Row 0 of the fonts section leaves gridx and gridy at RELATIVE, so each add places a
		// component just right of the one added before it. That puts the Classname label in column
		// 0, its combo in 1, the Size label in 2, the size combo in 3 and the sample text in 4.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		fontsPanel.add(classNameLabel, gridBagConstraints);

		// Only the name combo in row 0 has weightx 1.0 and horizontal fill, so it takes the
		// section's extra width while the size combo keeps its preferred width.
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(0, 0, 5, 5);
		fontsPanel.add(classNameCombo, gridBagConstraints1);

		sizeLabel.setText("Size");
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.insets = new Insets(0, 5, 5, 5);
		fontsPanel.add(sizeLabel, gridBagConstraints2);

		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.insets = new Insets(0, 0, 5, 5);
		fontsPanel.add(sizeCombo, gridBagConstraints3);

		sampleTextLabel.setText("Sample Text");

		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();

		gridBagConstraints4.insets = new Insets(0, 5, 5, 5);
		fontsPanel.add(sampleTextLabel, gridBagConstraints4);

		membersLabel.setText("Members");
		// Row 1 uses explicit columns 0 to 4, matching row 0, so the member controls line up under
		// the classname controls. Its bottom insets are 0 because it is the last row.
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.anchor = GridBagConstraints.EAST;
		gridBagConstraints5.insets = new Insets(0, 5, 0, 5);
		fontsPanel.add(membersLabel, gridBagConstraints5);

		// This combo stretches like the classname combo and shares column 1 with it, so both
		// combos end up the same width.
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.gridx = 1;
		gridBagConstraints6.gridy = 1;
		gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints6.weightx = 1.0;
		gridBagConstraints6.insets = new Insets(0, 0, 0, 5);
		fontsPanel.add(membersCombo, gridBagConstraints6);

		membersSizeLabel.setText("Size");
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 2;
		gridBagConstraints7.gridy = 1;
		gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
		fontsPanel.add(membersSizeLabel, gridBagConstraints7);

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		// Column 3 puts this combo under the classname size combo; like that one it has no fill
		// and keeps its preferred width.
		gridBagConstraints8.gridx = 3;
		gridBagConstraints8.gridy = 1;
		gridBagConstraints8.insets = new Insets(0, 0, 0, 5);
		fontsPanel.add(membersSizeCombo, gridBagConstraints8);

		membersSampleTextLabel.setText("Sample Text");

		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 4;
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.insets = new Insets(0, 5, 0, 5);
		fontsPanel.add(membersSampleTextLabel, gridBagConstraints9);

		// Default RELATIVE coordinates put the first section added here at row 0. A weightx of 1.0
		// with fill BOTH lets it widen with the panel.
		GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
		gridBagConstraints10.fill = GridBagConstraints.BOTH;
		gridBagConstraints10.weightx = 1.0;
		add(fontsPanel, gridBagConstraints10);

		connectorsPanel.setLayout(new GridBagLayout());

		connectorsPanel.setBorder(new TitledBorder("Connectors"));
		antialiasingCheckBox.setText("use antialiasing");
		// The WEST anchor with weightx 1.0 keeps the checkbox at the left edge of its wide cell
		// instead of centring it.
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.anchor = GridBagConstraints.WEST;
		gridBagConstraints11.weightx = 1.0;
		connectorsPanel.add(antialiasingCheckBox, gridBagConstraints11);

		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.gridy = 1;
		gridBagConstraints12.fill = GridBagConstraints.BOTH;
		gridBagConstraints12.weightx = 1.0;
		add(connectorsPanel, gridBagConstraints12);

		colorsPanel.setLayout(new GridBagLayout());

		colorsPanel.setBorder(new TitledBorder("Colors"));
		interfaceButton.setText("Interface");
		// With a preferred width of only 10, each button's width comes from its equal share of
		// extra space (weightx 1.0 each) rather than from its text. The three buttons therefore
		// come out about the same width, and their height is fixed at 26.
		interfaceButton.setPreferredSize(new Dimension(10, 26));
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints13.weightx = 1.0;
		// The first two buttons have a left inset of 5 and a right inset of 0, and the third has a
		// right inset of 5. Together these give a 5-pixel gap between neighbours and at both
		// edges.
		gridBagConstraints13.insets = new Insets(0, 5, 5, 0);
		colorsPanel.add(interfaceButton, gridBagConstraints13);

		abstractClassButton.setText("Abstract class");
		abstractClassButton.setPreferredSize(new Dimension(10, 26));
		GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
		gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints14.weightx = 1.0;
		gridBagConstraints14.insets = new Insets(0, 5, 5, 0);
		colorsPanel.add(abstractClassButton, gridBagConstraints14);

		classButton.setText("Class");
		classButton.setPreferredSize(new Dimension(10, 26));
		GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
		gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints15.weightx = 1.0;
		gridBagConstraints15.insets = new Insets(0, 5, 5, 5);
		colorsPanel.add(classButton, gridBagConstraints15);

		diagramBackgroundButton.setText("Diagram background");
		GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
		gridBagConstraints16.gridx = 0;
		gridBagConstraints16.gridy = 1;
		// REMAINDER makes the background button span all three columns, so it runs the full width
		// below the three buttons.
		gridBagConstraints16.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints16.weightx = 1.0;
		gridBagConstraints16.insets = new Insets(0, 5, 0, 5);
		colorsPanel.add(diagramBackgroundButton, gridBagConstraints16);

		GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
		gridBagConstraints17.gridx = 0;
		gridBagConstraints17.gridy = 2;
		gridBagConstraints17.fill = GridBagConstraints.BOTH;
		gridBagConstraints17.weightx = 1.0;
		add(colorsPanel, gridBagConstraints17);

		// The empty filler at row 4 is the only child of this panel with weighty 1.0, so it takes
		// all leftover height and keeps the sections packed at the top. It sits below the size
		// section at row 3 even though that section is added later.
		GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
		gridBagConstraints18.gridx = 0;
		gridBagConstraints18.gridy = 4;
		gridBagConstraints18.fill = GridBagConstraints.BOTH;
		gridBagConstraints18.weightx = 1.0;
		gridBagConstraints18.weighty = 1.0;
		add(fillerPanel, gridBagConstraints18);

		sizePanel.setLayout(new GridBagLayout());

		sizePanel.setBorder(new TitledBorder("Size"));
		minimumClassSizeLabel.setText("Minimum Class Size");
		GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
		// RELATIVE coordinates put this label at column 0 of row 0. The 20-pixel right inset
		// separates it from the Width label in column 1.
		gridBagConstraints19.insets = new Insets(0, 5, 5, 20);
		gridBagConstraints19.anchor = GridBagConstraints.WEST;
		sizePanel.add(minimumClassSizeLabel, gridBagConstraints19);

		// A preferred width of 10 plus ipadx 30 lays each field out about 40 pixels wide and 20
		// high.
		widthField.setPreferredSize(new Dimension(10, 20));
		GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
		// This field is added before its label, but gridx 2 places it right of the Width label in
		// column 1, because columns follow gridx, not add order.
		gridBagConstraints20.gridx = 2;
		gridBagConstraints20.gridy = 0;
		gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints20.ipadx = 30;
		gridBagConstraints20.insets = new Insets(0, 0, 5, 10);
		sizePanel.add(widthField, gridBagConstraints20);

		widthLabel.setText(" Width");
		GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
		gridBagConstraints21.gridx = 1;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.insets = new Insets(0, 0, 5, 5);
		sizePanel.add(widthLabel, gridBagConstraints21);

		heightLabel.setText("Height");
		GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
		gridBagConstraints22.gridx = 3;
		gridBagConstraints22.gridy = 0;
		gridBagConstraints22.insets = new Insets(0, 0, 5, 5);
		sizePanel.add(heightLabel, gridBagConstraints22);

		// Sized the same way as the width field, so both fields are about 40 by 20 pixels.
		heightField.setPreferredSize(new Dimension(10, 20));
		GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
		gridBagConstraints23.gridx = 4;
		gridBagConstraints23.gridy = 0;
		gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints23.ipadx = 30;
		gridBagConstraints23.insets = new Insets(0, 0, 5, 5);
		sizePanel.add(heightField, gridBagConstraints23);

		// With RELATIVE coordinates, this filler follows the component added last, the height
		// field in column 4, so it lands in column 5. It is the only cell in this section with
		// weightx, so it absorbs the extra width and keeps the labels and fields compact on the
		// left.
		GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
		gridBagConstraints24.fill = GridBagConstraints.BOTH;
		gridBagConstraints24.insets = new Insets(0, 0, 5, 5);
		gridBagConstraints24.weightx = 1.0;
		sizePanel.add(sizeFillerPanel, gridBagConstraints24);

		// Row 3 puts the size section under colors. Adding it after the filler does not matter
		// because gridy is explicit.
		GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
		gridBagConstraints25.gridx = 0;
		gridBagConstraints25.gridy = 3;
		gridBagConstraints25.fill = GridBagConstraints.BOTH;
		gridBagConstraints25.weightx = 1.0;
		add(sizePanel, gridBagConstraints25);
	}

	/**
	 * The getters return the live components laid out by initComponents. Changes made through
	 * them, such as adding combo items or listeners, show in this panel.
	 */
	public JComboBox getMembersSizeCombo() {
		return membersSizeCombo;
	}

	public JButton getAbstractClassButton() {
		return abstractClassButton;
	}

	public JCheckBox getAntialiasingCheckBox() {
		return antialiasingCheckBox;
	}

	public JButton getClassButton() {
		return classButton;
	}

	public JPanel getColorsPanel() {
		return colorsPanel;
	}

	public JLabel getMembersLabel() {
		return membersLabel;
	}

	public JPanel getConnectorsPanel() {
		return connectorsPanel;
	}

	public JComboBox getMembersCombo() {
		return membersCombo;
	}

	public JLabel getMembersSampleTextLabel() {
		return membersSampleTextLabel;
	}

	public JLabel getMembersSizeLabel() {
		return membersSizeLabel;
	}

	public JButton getDiagramBackgroundButton() {
		return diagramBackgroundButton;
	}

	public JPanel getFillerPanel() {
		return fillerPanel;
	}

	public JPanel getFontsPanel() {
		return fontsPanel;
	}

	public JPanel getSizeFillerPanel() {
		return sizeFillerPanel;
	}

	public JLabel getHeightLabel() {
		return heightLabel;
	}

	public JTextField getHeightField() {
		return heightField;
	}

	public JLabel getMinimumClassSizeLabel() {
		return minimumClassSizeLabel;
	}

	public JButton getInterfaceButton() {
		return interfaceButton;
	}

	public JPanel getSizePanel() {
		return sizePanel;
	}

	public JLabel getSizeLabel() {
		return sizeLabel;
	}

	public JComboBox getClassNameCombo() {
		return classNameCombo;
	}

	public JLabel getClassNameLabel() {
		return classNameLabel;
	}

	public JLabel getSampleTextLabel() {
		return sampleTextLabel;
	}

	public JComboBox getSizeCombo() {
		return sizeCombo;
	}

	public JLabel getWidthLabel() {
		return widthLabel;
	}

	public JTextField getWidthField() {
		return widthField;
	}

	/**
	 * The setters only replace the stored reference. The component already placed in the layout
	 * stays there, the new one is not added to any section, and later getter calls return the new
	 * object.
	 */
	public void setAntialiasingCheckBox(JCheckBox antialiasingCheckBox) {
		this.antialiasingCheckBox = antialiasingCheckBox;
	}

	public void setAbstractClassButton(JButton abstractClassButton) {
		this.abstractClassButton = abstractClassButton;
	}

	public void setClassButton(JButton classButton) {
		this.classButton = classButton;
	}

	public void setColorsPanel(JPanel colorsPanel) {
		this.colorsPanel = colorsPanel;
	}

	public void setHeightLabel(JLabel heightLabel) {
		this.heightLabel = heightLabel;
	}

	public void setMembersSampleTextLabel(JLabel membersSampleTextLabel) {
		this.membersSampleTextLabel = membersSampleTextLabel;
	}

	public void setConnectorsPanel(JPanel connectorsPanel) {
		this.connectorsPanel = connectorsPanel;
	}

	public void setMembersLabel(JLabel membersLabel) {
		this.membersLabel = membersLabel;
	}

	public void setMembersCombo(JComboBox membersCombo) {
		this.membersCombo = membersCombo;
	}

	public void setMembersSizeCombo(JComboBox membersSizeCombo) {
		this.membersSizeCombo = membersSizeCombo;
	}

	public void setMembersSizeLabel(JLabel membersSizeLabel) {
		this.membersSizeLabel = membersSizeLabel;
	}

	public void setFillerPanel(JPanel fillerPanel) {
		this.fillerPanel = fillerPanel;
	}

	public void setDiagramBackgroundButton(JButton diagramBackgroundButton) {
		this.diagramBackgroundButton = diagramBackgroundButton;
	}

	public void setSizeFillerPanel(JPanel sizeFillerPanel) {
		this.sizeFillerPanel = sizeFillerPanel;
	}

	public void setFontsPanel(JPanel fontsPanel) {
		this.fontsPanel = fontsPanel;
	}

	public void setSizePanel(JPanel sizePanel) {
		this.sizePanel = sizePanel;
	}

	public void setInterfaceButton(JButton interfaceButton) {
		this.interfaceButton = interfaceButton;
	}

	public void setHeightField(JTextField heightField) {
		this.heightField = heightField;
	}

	public void setMinimumClassSizeLabel(JLabel minimumClassSizeLabel) {
		this.minimumClassSizeLabel = minimumClassSizeLabel;
	}

	public void setClassNameLabel(JLabel classNameLabel) {
		this.classNameLabel = classNameLabel;
	}

	public void setSampleTextLabel(JLabel sampleTextLabel) {
		this.sampleTextLabel = sampleTextLabel;
	}

	public void setSizeCombo(JComboBox sizeCombo) {
		this.sizeCombo = sizeCombo;
	}

	public void setSizeLabel(JLabel sizeLabel) {
		this.sizeLabel = sizeLabel;
	}

	public void setWidthField(JTextField widthField) {
		this.widthField = widthField;
	}

	public void setWidthLabel(JLabel widthLabel) {
		this.widthLabel = widthLabel;
	}

	/**
	 * The same rule as the other setters applies here: the classname combo shown in the fonts
	 * section is left unchanged by this call.
	 */
	public void setClassNameCombo(JComboBox classNameCombo) {
		this.classNameCombo = classNameCombo;
	}

}
