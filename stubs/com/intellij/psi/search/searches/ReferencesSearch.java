// Stand-in for the IntelliJ Platform's ReferencesSearch: the places in the sources read that name an element
// (the PSI stand-in records class references only).
package com.intellij.psi.search.searches;

import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.JavaRecursiveElementVisitor;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReferencesSearch {
    public static Query<PsiReference> search(final PsiElement element, final GlobalSearchScope scope, boolean ignoreAccessScope) {
        return new Query<PsiReference>() {
            public Collection<PsiReference> findAll() {
                final List<PsiReference> result = new ArrayList<PsiReference>();
                for (PsiClass c : JavaPsiFacade.getInstance(scope.getProject()).getAllClasses()) {
                    if (c.getContainingClass() != null) continue;
                    c.accept(new JavaRecursiveElementVisitor() {
                        public void visitReferenceElement(PsiJavaCodeReferenceElement reference) {
                            if (element.equals(reference.resolve())) result.add(reference);
                        }
                    });
                }
                return result;
            }

            public PsiReference[] toArray(PsiReference[] a) {
                return findAll().toArray(a);
            }
        };
    }
}
