// Stand-in for the IntelliJ Platform's PsiParameter.
package com.intellij.psi;

import com.github.javaparser.ast.body.Parameter;

public class PsiParameter extends PsiElementBase {
    private final PsiType type;

    PsiParameter(PsiElement parent, Parameter node, PsiClass context) {
        super(parent, node);
        PsiType t = PsiType.of(node.getType(), context);
        this.type = node.isVarArgs() ? new PsiArrayType(t) : t;
    }

    public String getName() {
        return ((Parameter) node).getNameAsString();
    }

    public PsiType getType() {
        return type;
    }

    public PsiIdentifier getNameIdentifier() {
        return new PsiIdentifier(this, ((Parameter) node).getName());
    }
}
