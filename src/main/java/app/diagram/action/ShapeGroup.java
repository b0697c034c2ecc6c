/*
 * Groups the diagram elements linked between two graph nodes so they can be repainted as one area.
 * addLink and removeLink maintain the child list, isEmpty reports whether any child remains, and
 * getDirtyBounds merges the children's bounds into one rectangle.
 */
package app.diagram.action;

import app.graph.core.GraphNode;
import java.awt.Rectangle;
import java.util.LinkedList;

public abstract class ShapeGroup implements ConnectionRepaintable {
    /**
     * Raw list of DiagramElement children; getChildren hands out this same list, so changes made
     * through it affect the group.
     */
    private LinkedList children = new LinkedList();
    private GraphNode leftSide;
    private GraphNode rightSide;

    public ShapeGroup(GraphNode leftSide, GraphNode rightSide) {
        this.leftSide = leftSide;
        this.rightSide = rightSide;
    }

    // Union of the children's bounds; null when no child has bounds.
    @Override
    public Rectangle getDirtyBounds() {
        Rectangle result = null;
        for (DiagramElement child : (LinkedList<DiagramElement>) getChildren()) {
            if (child.getBounds() == null) continue;
            if (result == null) {
                result = child.getBounds();
            } else {
                // Example: bounds (0,0,10,10) and (20,0,5,5) union to (0,0,25,10).
                result = result.union(child.getBounds());
            }
        }
        return result;
    }

    @Override
    public void addLink(DiagramElement element) {
        this.children.add(element);
    }

    @Override
    public void removeLink(DiagramElement element) {
        // LinkedList.remove drops only the first equal entry, so an element added twice stays
        // once.
        this.children.remove(element);
    }

    public GraphNode getLeftSide() {
        return leftSide;
    }

    public LinkedList getChildren() {
        return children;
    }

    public GraphNode getRightSide() {
        return rightSide;
    }

    @Override
    public boolean isEmpty() {
        return this.children.isEmpty();
    }

}
