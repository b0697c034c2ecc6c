// Stand-in for the IntelliJ Platform's PsiPackage: a package of the sources read.
package com.intellij.psi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class PsiPackage extends PsiElementBase {
    private final JavaPsiFacade facade;
    private final String name;

    PsiPackage(JavaPsiFacade facade, String name) {
        super(null, null);
        this.facade = facade;
        this.name = name;
    }

    public String getQualifiedName() {
        return name;
    }

    public String getName() {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public PsiClass[] getClasses() {
        List<PsiClass> list = new ArrayList<PsiClass>();
        for (PsiJavaFile file : facade.getFiles()) {
            if (file.getPackageName().equals(name)) for (PsiClass c : file.getClasses()) list.add(c);
        }
        return list.toArray(new PsiClass[list.size()]);
    }

    public PsiPackage[] getSubPackages() {
        TreeSet<String> names = new TreeSet<String>();
        String prefix = name.isEmpty() ? "" : name + ".";
        for (PsiJavaFile file : facade.getFiles()) {
            String p = file.getPackageName();
            if (p.startsWith(prefix) && p.length() > prefix.length()) {
                int dot = p.indexOf('.', prefix.length());
                names.add(dot < 0 ? p : p.substring(0, dot));
            }
        }
        List<PsiPackage> list = new ArrayList<PsiPackage>();
        for (String n : names) list.add(new PsiPackage(facade, n));
        return list.toArray(new PsiPackage[list.size()]);
    }
}
