package app.graph.core.dag;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Vertices and edges for the layered layout. A vertex's level is the length of the longest edge
 * path from it to a vertex without outgoing (secondary) edges, so superclasses sit above their
 * subclasses.
 */
public class DependencyGraph {
    private LinkedList vertices = new LinkedList();
    private LinkedList edges = new LinkedList();

    public void addVertex(Entity vertex) {
        vertices.add(vertex);
    }

    public void addEdge(Edge edge) {
        edges.add(edge);
    }

    public LinkedList getVertices() {
        return vertices;
    }

    public int vertexSetSize() {
        return vertices.size();
    }

    /**
     * The connected parts of the graph, largest first.
     */
    public LinkedList getSortedLevels() {
        LinkedList parts = new LinkedList();
        Set done = new LinkedHashSet();
        for (Iterator i = vertices.iterator(); i.hasNext();) {
            Entity start = (Entity) i.next();
            if (done.contains(start)) {
                continue;
            }
            DependencyGraph part = new DependencyGraph();
            LinkedList todo = new LinkedList();
            todo.add(start);
            done.add(start);
            while (!todo.isEmpty()) {
                Entity vertex = (Entity) todo.removeFirst();
                part.addVertex(vertex);
                Edge[] own = vertex.getParts().toArray();
                for (int e = 0; e < own.length; e++) {
                    Entity other = own[e].getFrom() == vertex ? own[e].getTo() : own[e].getFrom();
                    if (vertices.contains(other) && done.add(other)) {
                        todo.add(other);
                    }
                }
            }
            parts.add(part);
        }
        Collections.sort(parts, new OrderComparator(false));
        return parts;
    }

    /**
     * The vertices level by level. Cycles are cut after as many rounds as there are vertices.
     */
    public LinkedList getLevels() {
        int[] level = new int[vertices.size()];
        boolean changed = true;
        for (int round = 0; changed && round < vertices.size(); round++) {
            changed = false;
            for (int v = 0; v < level.length; v++) {
                for (Iterator e = ((Entity) vertices.get(v)).getParts().secondaryIterator(); e.hasNext();) {
                    int to = vertices.indexOf(((Edge) e.next()).getTo());
                    if (to >= 0 && level[v] < level[to] + 1) {
                        level[v] = level[to] + 1;
                        changed = true;
                    }
                }
            }
        }
        LinkedList levels = new LinkedList();
        for (int v = 0; v < level.length; v++) {
            while (levels.size() <= level[v]) {
                levels.add(new LinkedList());
            }
            ((LinkedList) levels.get(level[v])).add(vertices.get(v));
        }
        return levels;
    }
}
