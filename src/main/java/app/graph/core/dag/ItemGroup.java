/*
 * Keeps edges in a primary set and a secondary set, plus an all set that the add and remove
 * methods keep as their union. Adding an edge stamps it with its set's size after insertion, a
 * 1-based weight. Removal does not renumber the edges that remain.
 */
package app.graph.core.dag;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ItemGroup {
    private Set primary;
    private Set secondary;
    private Set all;

    public ItemGroup() {
        primary = new HashSet();
        secondary = new HashSet();
        all = new HashSet();
    }

    public Iterator secondaryIterator() {
        return secondary.iterator();
    }

    public void addPrimary(Edge edge) {
        primary.add(edge);
        // Example: a third distinct edge gets weight 3; re-adding an edge already present leaves
        // the size unchanged, so it gets the current size.
        edge.setWeight(primary.size());
        all.add(edge);
    }

    public void addSecondary(Edge edge) {
        secondary.add(edge);
        edge.setWeight(secondary.size());
        all.add(edge);
    }

    public int primarySize() {
        return primary.size();
    }

    public Iterator primaryIterator() {
        return primary.iterator();
    }

    public Iterator allIterator() {
        return all.iterator();
    }

    public int size() {
        return all.size();
    }

    public Edge[] toArray() {
        // Returns an array sized to the set, so later changes to the set do not alter it.
        return (Edge[]) all.toArray(new Edge[all.size()]);
    }

    public int secondarySize() {
        return secondary.size();
    }

    /**
     * Linear scan comparing targets by identity, not equals.
     */
    public boolean containsTarget(Entity entity) {
        Iterator it = secondary.iterator();
        while (it.hasNext()) {
            Edge edge = (Edge) it.next();
            if (edge.getTo() == entity) {
                return true;
            }
        }
        return false;
    }

    public void removePrimary(Edge edge) {
        primary.remove(edge);
        // The edge leaves all here even if the same edge is also in the secondary set.
        all.remove(edge);
    }

    public void removeSecondary(Edge edge) {
        secondary.remove(edge);
        all.remove(edge);
    }
}
