// Stand-in for the IntelliJ Platform's PsiManager: the project's PSI; its search helper is the PSI stand-in itself.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public class PsiManager {
    private final Project project;

    public PsiManager(Project project) {
        this.project = project;
    }

    public static PsiManager getInstance(Project project) {
        return project.getComponent(PsiManager.class);
    }

    public Object getSearchHelper() {
        return JavaPsiFacade.getInstance(project);
    }
}
