// Stand-in for the IntelliJ Platform's PsiField (enum constants are fields of the enum's type).
package com.intellij.psi;

import com.github.javaparser.ast.Node;

public class PsiField extends PsiElementBase {
    private final String name;
    private final PsiType type;
    private final PsiModifierList modifiers;

    PsiField(PsiClass owner, Node declaration, String name, PsiType type, String... implied) {
        super(owner, declaration);
        this.name = name;
        this.type = type;
        this.modifiers = new PsiModifierList(this, declaration, implied);
    }

    public String getName() {
        return name;
    }

    public PsiType getType() {
        return type;
    }

    public PsiModifierList getModifierList() {
        return modifiers;
    }

    public boolean hasModifierProperty(String name) {
        return modifiers.hasModifierProperty(name);
    }

    public PsiIdentifier getNameIdentifier() {
        return new PsiIdentifier(this, node);
    }

    public PsiClass getContainingClass() {
        return (PsiClass) parent;
    }
}
