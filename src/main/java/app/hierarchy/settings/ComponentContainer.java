package app.hierarchy.settings;

/**
 * A diagram that takes changed settings.
 */
public interface ComponentContainer {
    void applySettings(DiagramHost host);
}
