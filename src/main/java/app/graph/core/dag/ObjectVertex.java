package app.graph.core.dag;

/**
 * A vertex without a node, such as the dummy a long edge passes through; it has no size and keeps
 * the place it is given.
 */
public class ObjectVertex extends Entity {
    private String name;
    private int kind;
    private int level;

    public ObjectVertex(String name) {
        this.name = name;
    }

    public int getKind() {
        return 0;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getLevel() {
        return 0;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getHealth() {
        return 0;
    }

    public String toString() {
        return name + "(" + kind + "," + level + ")";
    }
}
