// Stand-in for the IntelliJ Platform's PsiModifierList: the written modifiers plus the implied ones, as the platform
// answers hasModifierProperty (an interface is abstract; its members are public, private methods aside, its methods
// without a body abstract and its fields static final; no access modifier is packageLocal).
package com.intellij.psi;

import com.github.javaparser.ast.Modifier;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;

import java.util.HashSet;
import java.util.Set;

public class PsiModifierList extends PsiElementBase {
    private final Set<String> modifiers = new HashSet<String>();

    PsiModifierList(PsiElement owner, Node node, String... implied) {
        super(owner, node);
        if (node instanceof NodeWithModifiers) {
            for (Modifier m : ((NodeWithModifiers<?>) node).getModifiers()) {
                modifiers.add(m.getKeyword().asString());
            }
        }
        for (String m : implied) modifiers.add(m);
        if (!modifiers.contains("public") && !modifiers.contains("protected") && !modifiers.contains("private")) {
            modifiers.add(PsiModifier.PACKAGE_LOCAL);
        }
    }

    public boolean hasModifierProperty(String name) {
        return modifiers.contains(name);
    }
}
