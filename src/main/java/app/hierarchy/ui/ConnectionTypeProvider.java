package app.hierarchy.ui;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;

/**
 * Takes the classes the Add commands collect.
 */
public interface ConnectionTypeProvider {
    public void addClass(PsiClass psiClass, boolean scrollTo);

    public Project getProject();
}
