package app.hierarchy.view;

/**
 * Visitor for diagram options.
 */
public interface RouteVisitor {

  /**
   * Visits the diagram options.
   */
  void visit(DiagramOptions options);
}
