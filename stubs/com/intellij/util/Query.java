// Stand-in for the IntelliJ Platform's Query: the results of a search.
package com.intellij.util;

import java.util.Collection;

public interface Query<T> {
    Collection<T> findAll();

    T[] toArray(T[] a);
}
