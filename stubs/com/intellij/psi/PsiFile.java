// Stand-in for the IntelliJ Platform's PsiFile: a source file read by the PSI stand-in.
package com.intellij.psi;

import com.github.javaparser.ast.Node;

import java.io.File;

public class PsiFile extends PsiElementBase {
    private final File file;

    PsiFile(File file, Node node) {
        super(null, node);
        this.file = file;
    }

    public String getPath() {
        return file.getPath();
    }

    public PsiFile getContainingFile() {
        return this;
    }
}
