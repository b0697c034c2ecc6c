// Stand-in for the IntelliJ Platform's PsiReference: a place in the code that names another element.
package com.intellij.psi;

public interface PsiReference {
    PsiElement getElement();

    PsiElement resolve();
}
