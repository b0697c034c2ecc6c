// Stand-in for the IntelliJ Platform's JavaPsiFacade: reads every .java file under the project's source folder with
// javaparser and finds classes and packages by qualified name. Files changed on disk are read again (checked at most
// once a second), so a reload shows the current source.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ast.CompilationUnit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JavaPsiFacade {
    final Project project;
    private final JavaParser parser = new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17));
    private final Map<File, PsiJavaFile> files = new LinkedHashMap<File, PsiJavaFile>();
    private final Map<File, Long> stamps = new HashMap<File, Long>();
    private final Map<String, PsiClass> classes = new HashMap<String, PsiClass>();
    private long lastCheck;

    public JavaPsiFacade(Project project) {
        this.project = project;
    }

    public static JavaPsiFacade getInstance(Project project) {
        return project.getComponent(JavaPsiFacade.class);
    }

    public PsiClass findClass(String qualifiedName, GlobalSearchScope scope) {
        return findClass(qualifiedName);
    }

    PsiClass findClass(String qualifiedName) {
        sync();
        return qualifiedName == null ? null : classes.get(qualifiedName);
    }

    public PsiPackage findPackage(String qualifiedName) {
        sync();
        for (PsiJavaFile file : files.values()) {
            String p = file.getPackageName();
            if (p.equals(qualifiedName) || p.startsWith(qualifiedName + ".")) return new PsiPackage(this, qualifiedName);
        }
        return null;
    }

    /** Every class of the sources read, inner classes included. */
    public Collection<PsiClass> getAllClasses() {
        sync();
        return new ArrayList<PsiClass>(classes.values());
    }

    /** Type and name resolution is done by the classes themselves. */
    public Object getResolveHelper() {
        return this;
    }

    Collection<PsiJavaFile> getFiles() {
        sync();
        return files.values();
    }

    /** Reads changed files now; the IDE stand-in calls it after it changed sources itself. */
    public synchronized void reparse() {
        lastCheck = 0;
        sync();
    }

    private synchronized void sync() {
        long now = System.currentTimeMillis();
        if (now - lastCheck < 1000) return;
        lastCheck = now;
        List<File> found = new ArrayList<File>();
        collect(project.getSourceRoot(), found);
        boolean changed = files.keySet().retainAll(found);
        for (File f : found) {
            Long stamp = stamps.get(f);
            if (stamp == null || stamp.longValue() != f.lastModified()) {
                stamps.put(f, f.lastModified());
                try {
                    ParseResult<CompilationUnit> result = parser.parse(f);
                    if (result.getResult().isPresent()) files.put(f, new PsiJavaFile(this, f, result.getResult().get()));
                } catch (IOException e) {
                    files.remove(f);
                }
                changed = true;
            }
        }
        if (changed) {
            classes.clear();
            for (PsiJavaFile file : files.values()) for (PsiClass c : file.getClasses()) index(c);
        }
    }

    private void index(PsiClass c) {
        classes.put(c.getQualifiedName(), c);
        for (PsiClass inner : c.getInnerClasses()) index(inner);
    }

    private static void collect(File dir, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, found);
            else if (child.getName().endsWith(".java")) found.add(child);
        }
    }
}
