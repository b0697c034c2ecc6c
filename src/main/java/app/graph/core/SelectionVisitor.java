package app.graph.core;

/**
 * Visits the selectables of a SelectionSet; begin and end bracket each walk, and a false from
 * visit stops it.
 */
public interface SelectionVisitor
{
    public void begin();

    public boolean visit(Selectable selectable);

    public void end();
}
