package app.diagram.options;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;

/**
 * Binds the fonts, colours, connector antialiasing and minimum figure size of the class diagram
 * settings to the controls built by DiagramOptionsPanel. A colour button shows its colour and
 * picks another on click.
 */
public class MembersPanel extends DiagramOptionsPanel {

    public MembersPanel() {
        String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        fill(getClassNameCombo(), families);
        fill(getMembersCombo(), families);
        fill(getSizeCombo(), ClassDiagramSettings.fontSizes);
        fill(getMembersSizeCombo(), ClassDiagramSettings.fontSizes);
        pickColorOnClick(getClassButton());
        pickColorOnClick(getAbstractClassButton());
        pickColorOnClick(getInterfaceButton());
        pickColorOnClick(getDiagramBackgroundButton());
    }

    private static void fill(JComboBox combo, String[] items) {
        for (int i = 0; i < items.length; i++) {
            combo.addItem(items[i]);
        }
    }

    private void pickColorOnClick(final JButton button) {
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color color = JColorChooser.showDialog(MembersPanel.this, "Choose Color", button.getBackground());
                if (color != null) {
                    button.setBackground(color);
                }
            }
        });
    }

    private static Font font(JComboBox family, JComboBox size, int style) {
        return new Font((String) family.getSelectedItem(), style, Integer.parseInt((String) size.getSelectedItem()));
    }

    private Dimension getMinimumSize(Dimension fallback) {
        try {
            return new Dimension(Integer.parseInt(getWidthField().getText().trim()), Integer.parseInt(getHeightField().getText().trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void loadFrom(ClassDiagramSettings settings) {
        getClassNameCombo().setSelectedItem(settings.getDiagramTitleFont().getFamily());
        getSizeCombo().setSelectedItem(Integer.toString(settings.getDiagramTitleFont().getSize()));
        getMembersCombo().setSelectedItem(settings.getDiagramFont().getFamily());
        getMembersSizeCombo().setSelectedItem(Integer.toString(settings.getDiagramFont().getSize()));
        getClassButton().setBackground(settings.getClassBackgroundColor());
        getAbstractClassButton().setBackground(settings.getAbstractClassBackgroundColor());
        getInterfaceButton().setBackground(settings.getInterfaceBackgroundColor());
        getDiagramBackgroundButton().setBackground(settings.getDiagramBackgroundColor());
        getAntialiasingCheckBox().setSelected(settings.isUseAntialiasedConnectors());
        getWidthField().setText(Integer.toString(settings.getMinimumFigureSize().width));
        getHeightField().setText(Integer.toString(settings.getMinimumFigureSize().height));
    }

    public void reset(ClassDiagramSettings settings) {
        loadFrom(settings);
    }

    public void saveTo(ClassDiagramSettings settings) {
        settings.setDiagramTitleFont(font(getClassNameCombo(), getSizeCombo(), settings.getDiagramTitleFont().getStyle()));
        settings.setDiagramFont(font(getMembersCombo(), getMembersSizeCombo(), settings.getDiagramFont().getStyle()));
        settings.setClassBackgroundColor(getClassButton().getBackground());
        settings.setAbstractClassBackgroundColor(getAbstractClassButton().getBackground());
        settings.setInterfaceBackgroundColor(getInterfaceButton().getBackground());
        settings.setDiagramBackgroundColor(getDiagramBackgroundButton().getBackground());
        settings.setUseAntialiasedConnectors(getAntialiasingCheckBox().isSelected());
        settings.setMinimumFigureSize(getMinimumSize(settings.getMinimumFigureSize()));
    }

    public boolean isModified(ClassDiagramSettings settings) {
        return !font(getClassNameCombo(), getSizeCombo(), settings.getDiagramTitleFont().getStyle()).equals(settings.getDiagramTitleFont())
                || !font(getMembersCombo(), getMembersSizeCombo(), settings.getDiagramFont().getStyle()).equals(settings.getDiagramFont())
                || !getClassButton().getBackground().equals(settings.getClassBackgroundColor())
                || !getAbstractClassButton().getBackground().equals(settings.getAbstractClassBackgroundColor())
                || !getInterfaceButton().getBackground().equals(settings.getInterfaceBackgroundColor())
                || !getDiagramBackgroundButton().getBackground().equals(settings.getDiagramBackgroundColor())
                || getAntialiasingCheckBox().isSelected() != settings.isUseAntialiasedConnectors()
                || !getMinimumSize(settings.getMinimumFigureSize()).equals(settings.getMinimumFigureSize());
    }

    public String getTitle() {
        return "Members";
    }
}
