// Stand-in for the IntelliJ Platform's PsiTypeParameterList.
package com.intellij.psi;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.type.TypeParameter;

public class PsiTypeParameterList extends PsiElementBase {
    private final PsiTypeParameter[] parameters;

    PsiTypeParameterList(PsiElement owner, NodeList<TypeParameter> list) {
        super(owner, null);
        parameters = new PsiTypeParameter[list.size()];
        for (int i = 0; i < parameters.length; i++) parameters[i] = new PsiTypeParameter(this, list.get(i), i);
    }

    public PsiTypeParameter[] getTypeParameters() {
        return parameters;
    }
}
