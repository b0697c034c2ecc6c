/*
 * Orders dependency graphs by vertex-set size, smallest first when ascending is true and largest
 * first otherwise.
 */
package app.graph.core.dag;

import java.util.Comparator;

public class OrderComparator implements Comparator {
    private boolean ascending;

    public OrderComparator(boolean ascending) {
        this.ascending = ascending;
    }

    public int compareMeasures(DependencyGraph first, DependencyGraph second) {
        int size = first.vertexSetSize();
        int otherSize = second.vertexSetSize();

        int result = -1;

        // Example: sizes 3 and 5 give -1 when ascending and 1 when descending; equal sizes give 0.
        if (size < otherSize) {
            return !ascending ? 1 : result;
        } else if (size > otherSize) {
            return ascending ? 1 : result;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(Object first, Object second) {
        // Any pair that is not two DependencyGraphs compares as equal.
        int result = 0;
        if (first instanceof DependencyGraph && second instanceof DependencyGraph) {
            result = compareMeasures((DependencyGraph) first, (DependencyGraph) second);
        }
        return result;
    }
}
