// Stand-in for the IntelliJ Platform's RefactoringListenerManager: the project's refactoring-listener providers.
package com.intellij.refactoring.listeners;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.List;

public class RefactoringListenerManager {
    private final List<RefactoringElementListenerProvider> providers = new ArrayList<RefactoringElementListenerProvider>();

    public static RefactoringListenerManager getInstance(Project project) {
        return project.getComponent(RefactoringListenerManager.class);
    }

    public void addListenerProvider(RefactoringElementListenerProvider provider) {
        providers.add(provider);
    }

    public void removeListenerProvider(RefactoringElementListenerProvider provider) {
        providers.remove(provider);
    }

    /** The listeners of every provider for an element about to be refactored. */
    public List<RefactoringElementListener> getListeners(PsiElement element) {
        List<RefactoringElementListener> listeners = new ArrayList<RefactoringElementListener>();
        for (RefactoringElementListenerProvider provider : providers) {
            RefactoringElementListener listener = provider.getListener(element);
            if (listener != null) listeners.add(listener);
        }
        return listeners;
    }
}
