/*
 * Provides a null-safe equality test and a builder that formats an object as
 * "SimpleName{name=value, ...}", with the pairs in the order they were added.
 */
package com.coloros.ocs.base.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObjectUtils {

    public ObjectUtils() {
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }

    public static boolean equal(Object first, Object second) {
        // Two nulls count as equal; a null first argument with a non-null second returns false
        // without calling equals.
        return first == second || first != null && first.equals(second);
    }

    public static final class ToStringHelper {
        private Object target;
        private List<String> valuePairs;

        public ToStringHelper(Object target) {
            // A null target throws a NullPointerException at construction, so toString can always
            // read the class name.
            this.target = Objects.requireNonNull(target, "null reference");
            this.valuePairs = new ArrayList<>();
        }

        public final ToStringHelper add(String name, Object value) {
            // The joined string always contains "=", so the emptiness check never fails here. A
            // null value appears as "name=null", and returning this allows chained calls.
            this.valuePairs.add(Preconditions.checkNotEmpty(name + "=" + value));
            return this;
        }

        @Override
        public final String toString() {
            // For example, adding ("x", 1) and then ("y", 2) to a Point gives "Point{x=1, y=2}",
            // and with no pairs it gives "Point{}".
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.target.getClass().getSimpleName());
            builder.append('{');
            int size = this.valuePairs.size();

            for (int i = 0; i < size; ++i) {
                builder.append(this.valuePairs.get(i));
                // The separator goes only between pairs, never after the last one.
                if (i < size - 1) {
                    builder.append(", ");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }
}
