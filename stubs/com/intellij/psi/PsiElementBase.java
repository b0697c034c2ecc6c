// Stand-in for the IntelliJ Platform's PsiElementBase: a node of the stand-in PSI, read from Java sources by
// javaparser (JavaPsiFacade). navigate() has no source editor to open here; it reports the file and line.
package com.intellij.psi;

import com.github.javaparser.ast.Node;

public abstract class PsiElementBase implements PsiElement {
    final PsiElement parent;
    final Node node;

    PsiElementBase(PsiElement parent, Node node) {
        this.parent = parent;
        this.node = node;
    }

    public PsiElement getParent() {
        return parent;
    }

    public String getText() {
        return node == null ? "" : node.toString();
    }

    public void accept(PsiElementVisitor visitor) {
        visitor.visitElement(this);
    }

    public PsiFile getContainingFile() {
        return parent == null ? null : parent.getContainingFile();
    }

    public void navigate(boolean requestFocus) {
        PsiFile file = getContainingFile();
        int line = node != null && node.getBegin().isPresent() ? node.getBegin().get().line : 0;
        System.out.println("navigate: " + (file == null ? "?" : file.getPath()) + ":" + line);
    }
}
