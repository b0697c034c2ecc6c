// Stand-in for the IntelliJ Platform's ClassInheritorsSearch: the classes of the sources read that extend or
// implement a class, directly or (deep) through others.
package com.intellij.psi.search.searches;

import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiClassType;
import com.intellij.util.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClassInheritorsSearch {
    public static Query<PsiClass> search(final PsiClass aClass, final boolean checkDeep) {
        return new Query<PsiClass>() {
            public Collection<PsiClass> findAll() {
                Set<PsiClass> result = new LinkedHashSet<PsiClass>();
                List<PsiClass> todo = new ArrayList<PsiClass>();
                todo.add(aClass);
                Collection<PsiClass> all = JavaPsiFacade.getInstance(aClass.getProject()).getAllClasses();
                while (!todo.isEmpty()) {
                    PsiClass base = todo.remove(0);
                    for (PsiClass c : all) {
                        if (!result.contains(c) && extendsDirectly(c, base)) {
                            result.add(c);
                            if (checkDeep) todo.add(c);
                        }
                    }
                }
                return result;
            }

            public PsiClass[] toArray(PsiClass[] a) {
                return findAll().toArray(a);
            }
        };
    }

    private static boolean extendsDirectly(PsiClass c, PsiClass base) {
        for (PsiClassType t : c.getExtendsList().getReferencedTypes()) if (base.equals(t.resolve())) return true;
        for (PsiClassType t : c.getImplementsList().getReferencedTypes()) if (base.equals(t.resolve())) return true;
        return false;
    }
}
