// Stand-in for the IntelliJ Platform's PsiIdentifier: the name of a class or member.
package com.intellij.psi;

import com.github.javaparser.ast.Node;

public class PsiIdentifier extends PsiElementBase {
    PsiIdentifier(PsiElement owner, Node node) {
        super(owner, node);
    }
}
