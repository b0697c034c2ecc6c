// Stand-in for the IntelliJ Platform's PsiClassType: a class type, resolved by name in the sources read.
package com.intellij.psi;

import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;

public class PsiClassType extends PsiType {
    private final ClassOrInterfaceType type;
    private final PsiClass context;

    PsiClassType(ClassOrInterfaceType type, PsiClass context) {
        super(type.asString());
        this.type = type;
        this.context = context;
    }

    public PsiClass resolve() {
        return context.resolveClassName(type.getNameWithScope());
    }

    public String getPresentableText() {
        return type.getName().asString() + arguments(false);
    }

    public String getCanonicalText() {
        PsiClass resolved = resolve();
        return (resolved == null ? type.getNameWithScope() : resolved.getQualifiedName()) + arguments(true);
    }

    private String arguments(boolean canonical) {
        if (!type.getTypeArguments().isPresent()) return "";
        StringBuilder sb = new StringBuilder("<");
        for (Type argument : type.getTypeArguments().get()) {
            if (sb.length() > 1) sb.append(canonical ? "," : ", ");
            PsiType t = PsiType.of(argument, context);
            sb.append(canonical ? t.getCanonicalText() : t.getPresentableText());
        }
        return sb.append('>').toString();
    }
}
