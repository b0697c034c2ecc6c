// Stand-in for the IntelliJ Platform's RefactoringElementListener: told when a refactoring moved or renamed an element.
package com.intellij.refactoring.listeners;

import com.intellij.psi.PsiElement;

public interface RefactoringElementListener {
    void elementMoved(PsiElement newElement);

    void elementRenamed(PsiElement newElement);
}
