package app.hierarchy.settings;

import app.diagram.options.ClassDiagramSettings;
import app.diagram.options.SettingsListener;

import java.awt.Color;
import java.awt.Font;

/**
 * The dependency diagram's look, read from the diagram settings. A container added as listener
 * gets these settings again each time the settings are applied.
 */
public class DiagramHost {
    private ClassDiagramSettings settings;

    public DiagramHost(ClassDiagramSettings settings) {
        this.settings = settings;
    }

    public void addListener(final ComponentContainer container) {
        settings.addSettingsListener(new SettingsListener() {
            public void settingsChanged(ClassDiagramSettings changed) {
                container.applySettings(DiagramHost.this);
            }
        });
    }

    public Color getBackgroundColor() {
        return settings.getDiagramBackgroundColor();
    }

    /**
     * Whether connectors are drawn antialiased.
     */
    public boolean getSelection() {
        return settings.isUseAntialiasedConnectors();
    }

    /**
     * The colour of a label while it links to the source.
     */
    public Color getNavigationMode() {
        return settings.getQuickSourceLinkColor();
    }

    /**
     * Package names are shown in full.
     */
    public int getPackageTrimLevel() {
        return 0;
    }

    public Font getDefaultFont() {
        return settings.getDiagramFont();
    }

    public Color getPackageBackground() {
        return settings.getClassBackgroundColor();
    }
}
