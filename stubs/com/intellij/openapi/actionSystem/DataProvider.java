// Stand-in for the IntelliJ Platform's DataProvider: a component that hands data (project, PSI element) to actions.
package com.intellij.openapi.actionSystem;

public interface DataProvider {
    Object getData(String dataId);
}
