/*
 * Contract for one group of links sharing a node pair, which ConnectionManager fills, empties and
 * installs on a component.
 */
package app.diagram.action;

import java.awt.Rectangle;

import javax.swing.JComponent;

public interface ConnectionRepaintable {
    public void installOn(final JComponent component);

    public Rectangle getDirtyBounds();

    public void addLink(final DiagramElement link);

    public void removeLink(final DiagramElement link);

    public boolean isEmpty();
}
