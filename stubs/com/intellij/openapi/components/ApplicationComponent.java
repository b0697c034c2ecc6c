// Stand-in for the IntelliJ Platform's ApplicationComponent: a component the IDE creates once and initializes.
package com.intellij.openapi.components;

public interface ApplicationComponent {
    void initComponent();

    void disposeComponent();

    String getComponentName();
}
