// Stand-in for the IntelliJ Platform's PsiArrayType.
package com.intellij.psi;

public class PsiArrayType extends PsiType {
    private final PsiType component;

    PsiArrayType(PsiType component) {
        super(null);
        this.component = component;
    }

    public PsiType getComponentType() {
        return component;
    }

    public PsiType getDeepComponentType() {
        return component.getDeepComponentType();
    }

    public String getPresentableText() {
        return component.getPresentableText() + "[]";
    }

    public String getCanonicalText() {
        return component.getCanonicalText() + "[]";
    }
}
