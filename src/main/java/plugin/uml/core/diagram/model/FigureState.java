package plugin.uml.core.diagram.model;

import app.diagram.options.ClassDiagramSettings;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.Border;

/**
 * The package diagram's look, read from the diagram settings: the class colours, the title font
 * for package names, the link colour, and the borders of a focused, selected and pinned figure.
 */
public class FigureState {
    private ClassDiagramSettings settings;

    public FigureState(ClassDiagramSettings settings) {
        this.settings = settings;
    }

    public Color getBackgroundColor() {
        return settings.getClassBackgroundColor();
    }

    public Color getInterfaceColor() {
        return settings.getInterfaceBackgroundColor();
    }

    public Color getAbstractColor() {
        return settings.getAbstractClassBackgroundColor();
    }

    public Color getConcreteColor() {
        return settings.getClassBackgroundColor();
    }

    public Color getFillColor() {
        return settings.getDiagramBackgroundColor();
    }

    public Color getLinkColor() {
        return settings.getQuickSourceLinkColor();
    }

    public Font getFont() {
        return settings.getDiagramTitleFont();
    }

    /**
     * Package names are shown in full.
     */
    public int getPackageTrimLevel() {
        return 0;
    }

    public Border getDefaultBorder() {
        return settings.getDefaultBorder();
    }

    public Border getFocusBorder() {
        return settings.getSelectedBorder();
    }

    public Border getSelectedBorder() {
        return settings.getHighlightedDefaultBorder();
    }

    public Border getHighlightBorder() {
        return settings.getAbstractClassBorderHighlight();
    }

    public Border getPinnedBorder() {
        return settings.getAbstractClassBorder();
    }
}
