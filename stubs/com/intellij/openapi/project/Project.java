// Stand-in for the IntelliJ Platform's Project: a source folder (its Java sources are what the PSI stand-in reads)
// and the project components, created on first request with a (Project) or () constructor.
package com.intellij.openapi.project;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Project {
    private final String name;
    private final File sourceRoot;
    private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public Project(String name, File sourceRoot) {
        this.name = name;
        this.sourceRoot = sourceRoot;
    }

    public String getName() {
        return name;
    }

    public File getSourceRoot() {
        return sourceRoot;
    }

    public synchronized <T> T getComponent(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                try {
                    component = type.getDeclaredConstructor(Project.class).newInstance(this);
                } catch (NoSuchMethodException e) {
                    component = type.getDeclaredConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
