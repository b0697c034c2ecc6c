// Stand-in for the IntelliJ Platform's PsiJavaCodeReferenceElement: a class name written in the code.
package com.intellij.psi;

import com.github.javaparser.ast.Node;

public class PsiJavaCodeReferenceElement extends PsiElementBase implements PsiReference {
    private final String name;
    private final PsiClass context;

    PsiJavaCodeReferenceElement(PsiElement parent, Node node, String name, PsiClass context) {
        super(parent, node);
        this.name = name;
        this.context = context;
    }

    public PsiElement getElement() {
        return this;
    }

    public PsiElement resolve() {
        return context.resolveClassName(name);
    }

    public String getText() {
        return node.toString();
    }

    public String getCanonicalText() {
        PsiElement resolved = resolve();
        return resolved instanceof PsiClass ? ((PsiClass) resolved).getQualifiedName() : name;
    }

    public void accept(PsiElementVisitor visitor) {
        visitor.visitReferenceElement(this);
    }
}
