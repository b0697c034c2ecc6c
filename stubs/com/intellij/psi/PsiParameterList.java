// Stand-in for the IntelliJ Platform's PsiParameterList.
package com.intellij.psi;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.Parameter;

public class PsiParameterList extends PsiElementBase {
    private final PsiParameter[] parameters;

    PsiParameterList(PsiMethod method, NodeList<Parameter> list, PsiClass context) {
        super(method, null);
        parameters = new PsiParameter[list.size()];
        for (int i = 0; i < parameters.length; i++) parameters[i] = new PsiParameter(this, list.get(i), context);
    }

    public PsiParameter[] getParameters() {
        return parameters;
    }
}
