// Stand-in for the IntelliJ Platform's Key: a typed key of user data.
package com.intellij.openapi.util;

public class Key<T> {
    private final String name;

    public Key(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
