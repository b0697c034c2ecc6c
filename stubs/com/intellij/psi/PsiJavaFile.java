// Stand-in for the IntelliJ Platform's PsiJavaFile: a parsed Java source file and its top-level classes.
package com.intellij.psi;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.TypeDeclaration;

import java.io.File;

public class PsiJavaFile extends PsiFile {
    private final PsiClass[] classes;

    PsiJavaFile(JavaPsiFacade facade, File file, CompilationUnit unit) {
        super(file, unit);
        String pkg = getPackageName();
        classes = new PsiClass[unit.getTypes().size()];
        for (int i = 0; i < classes.length; i++) {
            TypeDeclaration<?> type = unit.getType(i);
            classes[i] = new PsiClass(facade, this, type, pkg.isEmpty() ? type.getNameAsString() : pkg + "." + type.getNameAsString());
        }
    }

    public String getPackageName() {
        CompilationUnit unit = (CompilationUnit) node;
        return unit.getPackageDeclaration().isPresent() ? unit.getPackageDeclaration().get().getNameAsString() : "";
    }

    public PsiClass[] getClasses() {
        return classes;
    }
}
