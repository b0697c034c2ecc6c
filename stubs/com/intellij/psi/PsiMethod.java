// Stand-in for the IntelliJ Platform's PsiMethod (constructors included); its parent is its class.
package com.intellij.psi;

import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;

public class PsiMethod extends PsiElementBase {
    private final PsiModifierList modifiers;
    private final PsiParameterList parameters;

    PsiMethod(PsiClass owner, CallableDeclaration<?> declaration, String... implied) {
        super(owner, declaration);
        this.modifiers = new PsiModifierList(this, declaration, implied);
        this.parameters = new PsiParameterList(this, declaration.getParameters(), owner);
    }

    public String getName() {
        return ((CallableDeclaration<?>) node).getNameAsString();
    }

    public boolean isConstructor() {
        return !(node instanceof MethodDeclaration);
    }

    public PsiParameterList getParameterList() {
        return parameters;
    }

    public PsiType getReturnType() {
        return isConstructor() ? null : PsiType.of(((MethodDeclaration) node).getType(), (PsiClass) parent);
    }

    public PsiModifierList getModifierList() {
        return modifiers;
    }

    public boolean hasModifierProperty(String name) {
        return modifiers.hasModifierProperty(name);
    }

    public PsiIdentifier getNameIdentifier() {
        return new PsiIdentifier(this, ((CallableDeclaration<?>) node).getName());
    }

    public PsiClass getContainingClass() {
        return (PsiClass) parent;
    }
}
