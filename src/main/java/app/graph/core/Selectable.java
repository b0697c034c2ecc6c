package app.graph.core;

/**
 * Marks what a SelectionSet can hold and a SelectionVisitor can visit.
 */
public interface Selectable
{
}
