// Stand-in for the IntelliJ Platform's PsiTypeParameter.
package com.intellij.psi;

import com.github.javaparser.ast.type.TypeParameter;

public class PsiTypeParameter extends PsiElementBase {
    private final int index;

    PsiTypeParameter(PsiElement parent, TypeParameter node, int index) {
        super(parent, node);
        this.index = index;
    }

    public String getName() {
        return ((TypeParameter) node).getNameAsString();
    }

    public int getIndex() {
        return index;
    }
}
