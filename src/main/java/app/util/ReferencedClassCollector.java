package app.util;

import com.intellij.psi.JavaRecursiveElementVisitor;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;

import java.util.HashSet;

/**
 * Collects the classes a visited class refers to (types, supertypes, created and called classes).
 */
public class ReferencedClassCollector extends JavaRecursiveElementVisitor {
    private HashSet classes = new HashSet();

    public void visitReferenceElement(PsiJavaCodeReferenceElement reference) {
        super.visitReferenceElement(reference);
        PsiElement resolved = reference.resolve();
        if (resolved instanceof PsiClass) {
            classes.add(resolved);
        }
    }

    public HashSet getClasses() {
        return classes;
    }
}
