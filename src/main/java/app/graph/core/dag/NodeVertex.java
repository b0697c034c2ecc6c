package app.graph.core.dag;

import app.canvas.editor.EditablePanel;
import app.graph.core.GraphNode;

/**
 * The layout vertex of a diagram node. Its kind is the node's width and its level the node's
 * height; setting them places the node (x and y, stored through setPosX and setPosY).
 */
public class NodeVertex extends Entity {
    private GraphNode node;

    public NodeVertex(GraphNode node) {
        this.node = node;
    }

    public GraphNode getNode() {
        return node;
    }

    public int getKind() {
        return node.getWidth();
    }

    public void setKind(int x) {
        ((EditablePanel) node).setPosX(x);
    }

    public int getLevel() {
        return node.getHeight();
    }

    public void setLevel(int y) {
        ((EditablePanel) node).setPosY(y);
    }

    /**
     * The number of edges, which slightly favours well-connected nodes when masses tie.
     */
    public int getHealth() {
        return getParts().size();
    }
}
