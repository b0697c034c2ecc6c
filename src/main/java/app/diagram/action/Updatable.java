package app.diagram.action;

/**
 * Contract for diagram elements that refresh, draw themselves and test overlap with another
 * element.
 */
public interface Updatable {
    public void update();

    public void render();

    public boolean collidesWith(DiagramElement otherWire);
}
