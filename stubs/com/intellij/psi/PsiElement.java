// Stand-in for the IntelliJ Platform's PsiElement: an element of the code (PsiElementBase implements it over
// javaparser nodes).
package com.intellij.psi;

public interface PsiElement {
    PsiElement getParent();

    String getText();

    void accept(PsiElementVisitor visitor);

    PsiFile getContainingFile();

    void navigate(boolean requestFocus);
}
