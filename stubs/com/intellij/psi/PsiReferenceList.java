// Stand-in for the IntelliJ Platform's PsiReferenceList: an extends or implements list.
package com.intellij.psi;

import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

public class PsiReferenceList extends PsiElementBase {
    private final PsiJavaCodeReferenceElement[] references;
    private final PsiClassType[] types;

    PsiReferenceList(PsiClass owner, NodeList<ClassOrInterfaceType> list) {
        super(owner, null);
        references = new PsiJavaCodeReferenceElement[list.size()];
        types = new PsiClassType[list.size()];
        for (int i = 0; i < list.size(); i++) {
            references[i] = new PsiJavaCodeReferenceElement(this, list.get(i), list.get(i).getNameWithScope(), owner);
            types[i] = new PsiClassType(list.get(i), owner);
        }
    }

    public PsiJavaCodeReferenceElement[] getReferenceElements() {
        return references;
    }

    public PsiClassType[] getReferencedTypes() {
        return types;
    }
}
