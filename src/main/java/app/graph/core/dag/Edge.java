package app.graph.core.dag;

/**
 * A layout edge from a vertex to the vertex it depends on (a subclass to its superclass). It is
 * a secondary edge of its from end and a primary edge of its to end from the moment it is made.
 */
public class Edge {
    private Entity from;
    private Entity to;
    private int weight;

    public Edge(Entity from, Entity to) {
        this.from = from;
        this.to = to;
        from.getParts().addSecondary(this);
        to.getParts().addPrimary(this);
    }

    public Entity getFrom() {
        return from;
    }

    public Entity getTo() {
        return to;
    }

    public void setTo(Entity to) {
        this.to.getParts().removePrimary(this);
        this.to = to;
        to.getParts().addPrimary(this);
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void detach() {
        from.getParts().removeSecondary(this);
        to.getParts().removePrimary(this);
    }
}
