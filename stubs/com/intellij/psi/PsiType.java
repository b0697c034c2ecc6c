// Stand-in for the IntelliJ Platform's PsiType: a type as written in the source (primitive ones are plain PsiTypes).
package com.intellij.psi;

import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;

public class PsiType {
    private final String text;

    PsiType(String text) {
        this.text = text;
    }

    static PsiType of(Type type, PsiClass context) {
        if (type instanceof ArrayType) return new PsiArrayType(of(((ArrayType) type).getComponentType(), context));
        if (type instanceof ClassOrInterfaceType) return new PsiClassType((ClassOrInterfaceType) type, context);
        return new PsiType(type.asString());
    }

    public String getPresentableText() {
        return text;
    }

    public String getCanonicalText() {
        return text;
    }

    public PsiType getDeepComponentType() {
        return this;
    }

    public String toString() {
        return getCanonicalText();
    }
}
