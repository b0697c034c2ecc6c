// Stand-in for the IntelliJ Platform's PsiElementVisitor.
package com.intellij.psi;

public abstract class PsiElementVisitor {
    public void visitElement(PsiElement element) {
    }

    public void visitClass(PsiClass aClass) {
        visitElement(aClass);
    }

    public void visitReferenceElement(PsiJavaCodeReferenceElement reference) {
        visitElement(reference);
    }
}
