/*
 * Declares a single callback, visitConnection, that receives one HierarchyConnection.
 */
package app.hierarchy.ui;

public interface ConnectionHandler {
    void visitConnection(HierarchyConnection aConnection);
}
