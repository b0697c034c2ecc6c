/*
 * Computes a layered layout for the figures of a Diagram and writes the positions back to it. The
 * constructor builds a DependencyGraph from the figures and from links drawn with three glyph
 * kinds. relayout takes the graph's sorted components and, for each one, adds dummy vertices for
 * edges that skip a level. It then relaxes Entity masses to order each level and assigns
 * horizontal centres outward from the widest level. Finally it tiles the components on a grid,
 * stores coordinates through setKind and setLevel, and refreshes the diagram. Throughout, mass is
 * an ordering key, height a preferred centre, width an assigned centre, getKind() a horizontal
 * extent, and 50 the gap between nodes.
 */
package app.layout;

import app.diagram.action.CircleSymbol;
import app.diagram.action.DiagramElement;
import app.diagram.action.FilledTriangleSymbol;
import app.diagram.action.TriangleSymbol;
import app.graph.core.GraphNode;
import app.graph.core.dag.DependencyGraph;
import app.graph.core.dag.Edge;
import app.graph.core.dag.Entity;
import app.graph.core.dag.NodeVertex;
import app.graph.core.dag.ObjectVertex;
import app.hierarchy.ui.Diagram;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Set;

public class GraphLayout {
    /**
     * Source of figures and links, and the target that is refreshed after relayout.
     */
    private Diagram diagram;
    /**
     * Built only in the constructor, so figures or links added to the diagram later are not seen
     * by relayout.
     */
    private DependencyGraph graph;

    public GraphLayout(Diagram d) {
        diagram = d;
        graph = new DependencyGraph();

        HashMap nodes = d.getFigureMap();
        Set models = d.getConnectionManager().getLinks();
        // Maps each figure key to its vertex, so that link endpoints can be turned into edges.
        HashMap hashed = new HashMap();

        for (GraphNode node : (Collection<GraphNode>)nodes.values()) {
            NodeVertex vertex = new NodeVertex(node);

            graph.addVertex(vertex);
            hashed.put(node.getKey(), vertex);
        }

        for (DiagramElement model : (Set<DiagramElement>)models) {
            // Only links drawn with these three glyphs become edges; any other link has no effect
            // on the layout.
            if (model.getGlyph() instanceof FilledTriangleSymbol ||
                    model.getGlyph() instanceof TriangleSymbol ||
                    model.getGlyph() instanceof  CircleSymbol) {
                // The edge runs from the connector's figure to the anchor's figure.
                NodeVertex from = (NodeVertex)hashed.get(model.getConnector().getModel().getKey());
                NodeVertex to = (NodeVertex)hashed.get(model.getAnchor().getModel().getKey());

                graph.addEdge(new Edge(from, to));
            }
        }
    }

    /**
     * Orders and places one component's levels: seeds masses, runs 20 rounds of smoothing and
     * backward accumulation, smooths once more, sorts each level by mass, then assigns centres.
     */
    private void optimize(LinkedList levels) {
        {
            int last = -1;

            for (LinkedList level : (LinkedList<LinkedList>) levels) {
                // Because last starts at -1, the first level is always seeded, as is any level
                // that follows a level with zero or one node; every other level keeps its existing
                // masses.
                if (last < 2) {
                    Iterator nodes = level.iterator();

                    while (nodes.hasNext()) {
                        ((Entity)nodes.next()).mass = 1000;
                    }
                }

                last = level.size();
            }

            reset(levels);
        }

        // The reset calls do nothing, so each round is just smoothWeights followed by
        // accumulateWeights.
        for (int i = 0; i < 20; i++) {
            smoothWeights(levels);

            reset(levels);

            accumulateWeights(levels);

            reset(levels);
        }

        smoothWeights(levels);

        // Sorting must come before centerLayers, because the sweeps pack nodes left to right in
        // list order.
        sortLayers(levels);

        centerLayers(levels);
    }

    /**
     * Places every level after first, using the already placed level before it: each node first
     * aims at the mean centre of its neighbours there, then is packed to the right of its left
     * neighbour.
     */
    private void sweepRight(LinkedList levels, int first) {
        ListIterator li = levels.listIterator(first);
        LinkedList previous = (LinkedList) li.next();
        int last;
        int prevWidth;
        int kind;
        int run;
        int baseWidth;
        int split;

        while (li.hasNext()) {
            LinkedList nodes = (LinkedList) li.next();
            last = 0;
            prevWidth = 0;

            Iterator e;
            for (Iterator ni = nodes.iterator(); ni.hasNext(); prevWidth = kind) {
                Entity entity = (Entity)ni.next();
                e = entity.getParts().secondaryIterator();
                run = 0;
                baseWidth = 0;

                while (e.hasNext()) {
                    Edge node = (Edge)e.next();

                    if (previous.contains(node.getTo())) {
                        run += node.getTo().width;
                        ++baseWidth;
                    }
                }

                // This is the mean assigned centre of the node's neighbours in the previous level;
                // the integer division expects every node to have at least one such neighbour.
                split = run / baseWidth;

                entity.height = split;
                kind = entity.getKind();

                // has is the node's left edge at its preferred centre and needs is the right edge
                // of the node placed before it. Example: a previous centre of 100 with extent 100
                // gives needs 150; a preferred centre of 170 with extent 60 gives has 140, which
                // is below 200, so the centre becomes 150+30+50=230.
                int has = split - kind / 2;
                int needs = last + prevWidth / 2;

                if (has < needs + 50) {
                    last = needs + kind / 2 + 50;
                } else {
                    last = split;
                }

                entity.width = last;
            }

            // shift runs of nodes that were pushed right back towards their preferred position
            LinkedList run1 = new LinkedList();
            e = nodes.listIterator();
            baseWidth = 0;
            split = 0;

            while (e.hasNext()) {
                Entity node = (Entity)e.next();

                // width minus height is how far packing pushed a node right of its preference.
                // run1 gathers nodes while that push keeps growing, and baseWidth holds the
                // largest push in the run.
                if (node.width - node.height > baseWidth && e.hasNext()) {
                    run1.add(node);
                    baseWidth = node.width - node.height;
                } else if (run1.size() == 0) {
                    run1.add(node);
                } else if (run1.size() == 1 && node.width == node.height) {
                    Entity base = (Entity)run1.getFirst();

                    // split is the leftmost left edge allowed for the following nodes: the right
                    // edge of the fixed node plus the 50 gap.
                    split = base.width + base.getKind() / 2 + 50;
                    run1.clear();
                    run1.add(node);
                } else {
                    if (node.width - node.height > baseWidth && !e.hasNext()) {
                        baseWidth = node.width - node.height;
                    }

                    int off = baseWidth / 2;

                    Iterator nd;
                    Entity d;

                    if (run1.size() > 0) {
                        d = (Entity)run1.getFirst();
                        // A run moves left by half its largest push, but only as far as the gap
                        // between its first node's left edge and split. Example: a left edge of
                        // 200, split 150 and a push of 60 give min(50, 30), so the run moves 30.
                        off = Math.min(-(split - (d.width - d.getKind() / 2)), off);
                        nd = run1.iterator();

                        while (nd.hasNext()) {
                            ((Entity)nd.next()).width -= off;
                        }

                        d = (Entity)run1.getLast();
                        split = d.width + d.getKind() / 2 + 50;
                    }

                    int has = node.width;
                    int needs = node.height;

                    if (has == needs) {
                        run1.clear();
                        split = node.width + node.getKind() / 2 + 50;
                        baseWidth = 0;
                    } else {
                        baseWidth = has - needs;
                        run1.clear();
                        run1.add(node);
                    }
                }

                // When the last node is reached, any run still open is shifted by the same rule,
                // so a trailing run is also pulled back.
                if (!e.hasNext() && run1.size() > 0) {
                    int off = baseWidth / 2;
                    Entity d = (Entity)run1.getFirst();

                    Iterator nd;

                    for (off = Math.min(-(split - (d.width - d.getKind() / 2)), off), nd = run1.iterator(); nd.hasNext(); ((Entity)nd.next()).width -= off) {
                    }

                    d = (Entity)run1.getLast();
                    split = d.width + d.getKind() / 2 + 50;
                }
            }

            // The level just placed becomes the reference for the next level.
            previous = nodes;
        }
    }

    /**
     * Picks the widest level, summing extent plus 50 per node; with strict >, ties go to the
     * earliest level. It spaces that level evenly and then sweeps toward both ends from it.
     */
    private void centerLayers(LinkedList levels) {
        ListIterator i = levels.listIterator();
        int first = 0;
        int largest = 0;

        while (i.hasNext()) {
            int current = 0;
            Iterator e = ((LinkedList)i.next()).iterator();

            while (e.hasNext()) {
                current += ((Entity)e.next()).getKind() + 50;
            }

            if (current > largest) {
                first = i.nextIndex() - 1;
                largest = current;
            }
        }

        spaceNodes((LinkedList)levels.listIterator(first).next());
        sweepRight(levels, first);
        sweepLeft(levels, first);
    }

    /**
     * Lays nodes side by side with 50 gaps, starting at 50. Example: extents 100 then 60 give
     * centres 100 and 230.
     */
    private void spaceNodes(LinkedList level) {
        ListIterator e = level.listIterator();
        int currentDelta = 50;

        while (e.hasNext()) {
            Entity entity = (Entity)e.next();

            entity.width = entity.getKind() / 2 + currentDelta;
            currentDelta += entity.getKind() + 50;
        }
    }

    /**
     * Mirror of the first pass of sweepRight, for levels before first, but it follows primary
     * edges to the getFrom ends in the level after. It has no run-shifting pass.
     */
    private void sweepLeft(LinkedList levels, int first) {
        ListIterator li = levels.listIterator(first + 1);
        // Starting the iterator at first+1 and stepping back once makes previous the level at
        // first and leaves the cursor just before it.
        LinkedList previous = (LinkedList) li.previous();
        int last;
        int prevWidth;
        int kind;

        while (li.hasPrevious()) {
            LinkedList nodes = (LinkedList) li.previous();
            last = 0;
            prevWidth = 0;

            Iterator e;
            for (Iterator ni = nodes.iterator(); ni.hasNext(); prevWidth = kind) {
                Entity entity = (Entity)ni.next();
                e = entity.getParts().primaryIterator();
                int delta = 0;
                int connections = 0;

                while (e.hasNext()) {
                    Edge node = (Edge)e.next();

                    if (previous.contains(node.getFrom())) {
                        delta += node.getFrom().width;
                        ++connections;
                    }
                }

                // A node with no neighbours in the reference level keeps delta 0, so it is simply
                // packed after its left neighbour.
                if (connections > 0) {
                    delta /= connections;
                }

                kind = entity.getKind();

                int has = delta - kind / 2;
                int needs = last + prevWidth / 2;

                if (has < needs + 50) {
                    last = needs + kind / 2 + 50;
                } else {
                    last = delta;
                }

                entity.width = last;
            }

            previous = nodes;
        }
    }

    /**
     * Splits long edges: for endpoints in levels from the last down to index 2, any secondary edge
     * whose getTo end is not in the level just before gets a dummy vertex added to that level.
     * Lists with fewer than three levels are left unchanged.
     */
    private void addDummyNodes(LinkedList levels) {
        if (levels.size() < 3) {
            return;
        }

        reset(levels);

        ListIterator i = levels.listIterator(levels.size());

        // Each pass moves the cursor back one level, so the loop stops after the level at index 2
        // has been walked.
        while (i.previousIndex() > 1) {
            Iterator endpoints = ((LinkedList)i.previous()).iterator();

            while (endpoints.hasNext()) {
                // Stepping back and then forward reads the level before the endpoints without
                // moving the cursor.
                LinkedList level = (LinkedList)i.previous();
                i.next();
                Iterator nodes = ((Entity)endpoints.next()).getParts().secondaryIterator();

                while (nodes.hasNext()) {
                    Edge edge = (Edge)nodes.next();
                    Entity node = edge.getTo();

                    // edges that skip a level are routed through a dummy vertex
                    if (!level.contains(node)) {
                        // The dummy goes into a different list from the one being iterated. It is
                        // walked as an endpoint itself when that level's turn comes.
                        ObjectVertex dummyUp = new ObjectVertex("dummy");

                        level.add(dummyUp);

                        Entity to = edge.getTo();

                        edge.setTo(dummyUp);
                        new Edge(dummyUp, to);
                    }
                }
            }
        }

        reset(levels);
    }

    // intentionally does nothing
    private void reset(LinkedList levels) {
    }

    /**
     * Replaces each node's mass with the mean over itself and all neighbours of their mass plus
     * edge weight times fudge plus health/1000000. Example: mass 1000 and one neighbour with mass
     * 0, weight 1 and health 0 on the first level give (1000+0.01)/2=500.005.
     */
    private void smoothWeights(LinkedList levels) {
        ListIterator li = levels.listIterator();

        double fudge;
        // fudge is 0.01 on the first level and is divided by 4 on each following level, so weights
        // matter less further down.
        for (fudge = 0.01D; li.hasNext(); fudge /= 4.0D) {
            Iterator ni = ((LinkedList)li.next()).iterator();

            while (ni.hasNext()) {
                Entity node = (Entity)ni.next();
                Iterator es = node.getParts().secondaryIterator();
                double c = node.mass;

                double edges;
                // edges starts at 1 to count the node itself, so the divisor is never zero.
                for (edges = 1.0D; es.hasNext(); edges += 1.0D) {
                    Edge establiz = (Edge)es.next();
                    Entity stiablizerNode = establiz.getTo();

                    c += stiablizerNode.mass + establiz.getWeight() * fudge + stiablizerNode.getHealth() / 1000000.0D;
                }

                Iterator es1 = node.getParts().primaryIterator();

                while (es1.hasNext()) {
                    Edge establiz = (Edge)es1.next();
                    Entity stiablizerNode = establiz.getFrom();

                    c += stiablizerNode.mass + establiz.getWeight() * fudge + stiablizerNode.getHealth() / 1000000.0D;
                    edges += 1.0D;
                }

                if (edges > 0.0D) {
                    // Masses are updated in place, so nodes visited later in the same pass already
                    // see the new values.
                    node.mass = c / edges;
                }
            }
        }
    }

    /**
     * Averages each node's mass with the plain masses of its neighbours on both sides, without
     * weight or health terms. The levels list must not be empty, because of the unguarded
     * previous() call below.
     */
    private void accumulateWeights(LinkedList levels) {
        ListIterator li = levels.listIterator();

        while (li.hasNext()) {
            li.next();
        }

        // walks backwards, starting below the last level
        li.previous();

        while (li.hasPrevious()) {
            Iterator ni1 = ((LinkedList)li.previous()).iterator();

            while (ni1.hasNext()) {
                Entity node = (Entity)ni1.next();
                Iterator es = node.getParts().primaryIterator();
                double c = node.mass;

                double edges;
                for (edges = 1.0D; es.hasNext(); edges += 1.0D) {
                    Edge establiz = (Edge)es.next();

                    c += establiz.getFrom().mass;
                }

                Iterator ital = node.getParts().secondaryIterator();

                while (ital.hasNext()) {
                    Edge es1 = (Edge)ital.next();

                    c += es1.getTo().mass;
                    edges += 1.0D;
                }

                if (edges > 0.0D) {
                    node.mass = c / edges;
                }
            }
        }
    }

    /**
     * Sorts each level by ascending mass; Collections.sort is stable, so nodes with equal masses
     * keep their current order.
     */
    private void sortLayers(LinkedList levels) {
        Iterator lists = levels.iterator();

        while (lists.hasNext()) {
            Collections.sort((LinkedList)lists.next(), new Comparator() {
                public int compare(Object o1, Object o2) {
                    Entity n1 = (Entity)o1;
                    Entity n2 = (Entity)o2;

                    if (n1.mass < n2.mass) {
                        return -1;
                    } else {
                        return n1.mass > n2.mass ? 1 : 0;
                    }
                }
            });
        }
    }

    /**
     * Returns the list that the graph's getVertices gives.
     */
    public LinkedList getLayers() {
        return  graph.getVertices();
    }

    /**
     * Lays out each component, tiles the components on a grid, and then refreshes connections and
     * repaints the diagram.
     */
    public void relayout() {
        int lastGrid = 0;
        int sameGridCount = 0;
        int gridCount = 0;
        int theGrid = 0;
        int grid = 0;
        int gridX = 0;

        LinkedList sorted = graph.getSortedLevels();

        Iterator i;
        for (i = sorted.iterator(); i.hasNext(); ) {
            DependencyGraph node = (DependencyGraph)i.next();
            LinkedList level = node.getLevels();

            addDummyNodes(level);
            optimize(level);

            int nodeCount = node.vertexSetSize();

            // Components with the same vertex count as the one before are placed to its right,
            // shifted by the previous width plus 100, for at most five in a row. Otherwise a new
            // row starts below, lowered by the tallest height so far plus 100.
            if (lastGrid == nodeCount && sameGridCount < 5) {
                gridX += 100;
                grid += gridX;
                ++sameGridCount;
            } else {
                theGrid += 100;
                gridCount += theGrid;
                sameGridCount = 0;
                theGrid = 0;
                grid = 0;
            }

            lastGrid = node.vertexSetSize();
            gridX = 0;
            Iterator j = level.iterator();

            int y = 0;
            while (j.hasNext()) {
                int x = 0;
                int rowWidth = 0;
                Iterator k = ((LinkedList)j.next()).iterator();

                while (k.hasNext()) {
                    Entity e = (Entity)k.next();

                    // Pinned figures and dummy vertices are not moved. For the others, setKind
                    // gets the left edge (grid offset plus centre minus half the extent), and
                    // setLevel gets the row offset plus y.
                    if (e instanceof NodeVertex && !((NodeVertex)e).getNode().isPinned()) {
                        e.setKind(grid + e.width - e.getKind() / 2);
                        e.setLevel(gridCount + y);
                    }

                    if (e.getLevel() > x) {
                        x = e.getLevel();
                    }

                    // rowWidth becomes the largest centre-plus-extent value minus 50, and gridX
                    // keeps the widest row, which is used as the horizontal step for the next
                    // component.
                    if (e.width + e.getKind() > rowWidth) {
                        rowWidth = e.width - 50;
                        rowWidth += e.getKind();
                    }
                }

                // y grows by the largest getLevel value in this level plus 50, and theGrid keeps
                // the largest y, which is used as the vertical step for the next row.
                x += 50;
                y += x;

                if (y > theGrid) {
                    theGrid = y;
                }

                if (rowWidth > gridX) {
                    gridX = rowWidth;
                }
            }
        }

        // Positions are pushed to the diagram before links are recomputed, so that connections
        // follow the moved figures.
        diagram.updateLayout();
        diagram.getConnectionManager().updateAll();
        diagram.repaint();
    }
}
