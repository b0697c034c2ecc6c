/*
 * Base for graph vertices with public mass and size fields and a group of edges; subclasses define
 * level, health and kind.
 */
package app.graph.core.dag;

public abstract class Entity {
    public double mass;
    public int width;
    public int height;
    private ItemGroup parts = new ItemGroup();

    /**
     * Copies the edges into an array first, so each detach runs without iterating the live set.
     */
    public void refreshParts() {
        Edge[] edges = parts.toArray();
        for (int i = 0; i < edges.length; i++) {
            edges[i].detach();
        }
    }

    public ItemGroup getParts() {
        return parts;
    }

    /**
     * Looks only at the targets of secondary edges.
     */
    public boolean containsItem(Entity entity) {
        return getParts().containsTarget(entity);
    }

    public void setParts(ItemGroup parts) {
        this.parts = parts;
    }

    public abstract void setLevel(int level);

    public abstract int getLevel();

    public abstract int getHealth();

    public abstract int getKind();

    public abstract void setKind(int kind);
}
