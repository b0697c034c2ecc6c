// Stand-in for the IntelliJ Platform's GlobalSearchScope: the stand-in PSI reads only the project's sources, so
// the project and the "all" scope hold the same classes.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;

public class GlobalSearchScope {
    private final Project project;

    private GlobalSearchScope(Project project) {
        this.project = project;
    }

    public static GlobalSearchScope allScope(Project project) {
        return new GlobalSearchScope(project);
    }

    public static GlobalSearchScope projectScope(Project project) {
        return new GlobalSearchScope(project);
    }

    public Project getProject() {
        return project;
    }
}
