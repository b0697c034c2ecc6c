// Stand-in for the IntelliJ Platform's JavaRecursiveElementVisitor: visiting a class visits every class reference
// written in it (types, extends/implements, new, casts, static calls, annotations), inner classes included.
package com.intellij.psi;

public abstract class JavaRecursiveElementVisitor extends PsiElementVisitor {
    public void visitClass(PsiClass aClass) {
        for (PsiJavaCodeReferenceElement reference : aClass.getAllReferences()) {
            reference.accept(this);
        }
    }
}
