// Stand-in for the IntelliJ Platform's PsiClass: a class, interface, enum or record read from a Java source file.
// Names are resolved the way javac looks them up: enclosing and inner classes, the file, single-type imports, the
// package, on-demand imports, then as a qualified name; only classes of the sources read resolve.
package com.intellij.psi;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.AnnotationDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.RecordDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.TypeParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PsiClass extends PsiElementBase {
    private final JavaPsiFacade facade;
    private final String qualifiedName;
    private final PsiClass outer;
    private PsiClass[] innerClasses;
    private PsiField[] fields;
    private PsiMethod[] methods;

    PsiClass(JavaPsiFacade facade, PsiElement parent, TypeDeclaration<?> declaration, String qualifiedName) {
        super(parent, declaration);
        this.facade = facade;
        this.qualifiedName = qualifiedName;
        this.outer = parent instanceof PsiClass ? (PsiClass) parent : null;
    }

    private TypeDeclaration<?> decl() {
        return (TypeDeclaration<?>) node;
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public String getName() {
        return decl().getNameAsString();
    }

    public boolean isInterface() {
        return node instanceof AnnotationDeclaration
                || node instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) node).isInterface();
    }

    public com.intellij.openapi.project.Project getProject() {
        return facade.project;
    }

    public boolean isEnum() {
        return node instanceof EnumDeclaration;
    }

    public PsiModifierList getModifierList() {
        List<String> implied = new ArrayList<String>();
        if (outer != null && outer.isInterface()) { implied.add("public"); implied.add("static"); }
        if (outer != null && (isInterface() || isEnum() || node instanceof RecordDeclaration)) implied.add("static");
        if (isInterface()) implied.add("abstract");
        if (isEnum() || node instanceof RecordDeclaration) implied.add("final");
        return new PsiModifierList(this, node, implied.toArray(new String[0]));
    }

    public boolean hasModifierProperty(String name) {
        return getModifierList().hasModifierProperty(name);
    }

    public PsiIdentifier getNameIdentifier() {
        return new PsiIdentifier(this, decl().getName());
    }

    public PsiReferenceList getExtendsList() {
        if (node instanceof ClassOrInterfaceDeclaration) {
            return new PsiReferenceList(this, ((ClassOrInterfaceDeclaration) node).getExtendedTypes());
        }
        return new PsiReferenceList(this, new NodeList<ClassOrInterfaceType>());
    }

    public PsiReferenceList getImplementsList() {
        if (node instanceof ClassOrInterfaceDeclaration) {
            return new PsiReferenceList(this, ((ClassOrInterfaceDeclaration) node).getImplementedTypes());
        }
        if (node instanceof EnumDeclaration) return new PsiReferenceList(this, ((EnumDeclaration) node).getImplementedTypes());
        if (node instanceof RecordDeclaration) return new PsiReferenceList(this, ((RecordDeclaration) node).getImplementedTypes());
        return new PsiReferenceList(this, new NodeList<ClassOrInterfaceType>());
    }

    public synchronized PsiClass[] getInnerClasses() {
        if (innerClasses == null) {
            List<PsiClass> list = new ArrayList<PsiClass>();
            for (BodyDeclaration<?> member : decl().getMembers()) {
                if (member instanceof TypeDeclaration) {
                    PsiClass inner = new PsiClass(facade, this, (TypeDeclaration<?>) member,
                            qualifiedName + "." + ((TypeDeclaration<?>) member).getNameAsString());
                    list.add(inner);
                }
            }
            innerClasses = list.toArray(new PsiClass[list.size()]);
        }
        return innerClasses;
    }

    public synchronized PsiField[] getFields() {
        if (fields == null) {
            List<PsiField> list = new ArrayList<PsiField>();
            String[] implied = isInterface() ? new String[] {"public", "static", "final"} : new String[0];
            if (node instanceof EnumDeclaration) {
                for (EnumConstantDeclaration constant : ((EnumDeclaration) node).getEntries()) {
                    list.add(new PsiField(this, constant, constant.getNameAsString(),
                            new PsiClassType(new ClassOrInterfaceType(null, getName()), this), "public", "static", "final"));
                }
            }
            for (BodyDeclaration<?> member : decl().getMembers()) {
                if (member instanceof FieldDeclaration) {
                    for (VariableDeclarator variable : ((FieldDeclaration) member).getVariables()) {
                        list.add(new PsiField(this, member, variable.getNameAsString(), PsiType.of(variable.getType(), this), implied));
                    }
                }
            }
            fields = list.toArray(new PsiField[list.size()]);
        }
        return fields;
    }

    /** The methods declared here, constructors included. */
    public synchronized PsiMethod[] getMethods() {
        if (methods == null) {
            List<PsiMethod> list = new ArrayList<PsiMethod>();
            for (BodyDeclaration<?> member : decl().getMembers()) {
                if (member instanceof ConstructorDeclaration) {
                    list.add(new PsiMethod(this, (ConstructorDeclaration) member));
                } else if (member instanceof MethodDeclaration) {
                    MethodDeclaration method = (MethodDeclaration) member;
                    boolean abstractInInterface = isInterface() && !method.getBody().isPresent() && !method.isStatic();
                    list.add(new PsiMethod(this, method, isInterface() && !method.isPrivate() ? (abstractInInterface ? new String[] {"public", "abstract"} : new String[] {"public"}) : new String[0]));
                }
            }
            methods = list.toArray(new PsiMethod[list.size()]);
        }
        return methods;
    }

    public PsiMethod[] getConstructors() {
        List<PsiMethod> list = new ArrayList<PsiMethod>();
        for (PsiMethod method : getMethods()) if (method.isConstructor()) list.add(method);
        return list.toArray(new PsiMethod[list.size()]);
    }

    /** The methods of this class and of its supertypes in the sources read (overridden ones once, by signature). */
    public PsiMethod[] getAllMethods() {
        Map<String, PsiMethod> all = new LinkedHashMap<String, PsiMethod>();
        collectMethods(this, all, new ArrayList<PsiClass>());
        return all.values().toArray(new PsiMethod[all.size()]);
    }

    private static void collectMethods(PsiClass aClass, Map<String, PsiMethod> all, List<PsiClass> seen) {
        if (aClass == null || seen.contains(aClass)) return;
        seen.add(aClass);
        for (PsiMethod method : aClass.getMethods()) {
            if (method.isConstructor() && aClass != seen.get(0)) continue;
            StringBuilder key = new StringBuilder(method.getName()).append('(');
            for (PsiParameter p : method.getParameterList().getParameters()) key.append(p.getType().getCanonicalText()).append(',');
            if (!all.containsKey(key.toString())) all.put(key.toString(), method);
        }
        for (PsiClassType type : aClass.getExtendsList().getReferencedTypes()) collectMethods(type.resolve(), all, seen);
        for (PsiClassType type : aClass.getImplementsList().getReferencedTypes()) collectMethods(type.resolve(), all, seen);
    }

    public boolean hasTypeParameters() {
        return getTypeParameterList().getTypeParameters().length > 0;
    }

    public PsiTypeParameterList getTypeParameterList() {
        NodeList<TypeParameter> list = new NodeList<TypeParameter>();
        if (node instanceof ClassOrInterfaceDeclaration) list = ((ClassOrInterfaceDeclaration) node).getTypeParameters();
        if (node instanceof RecordDeclaration) list = ((RecordDeclaration) node).getTypeParameters();
        return new PsiTypeParameterList(this, list);
    }

    public PsiClass getContainingClass() {
        return outer;
    }

    public void accept(PsiElementVisitor visitor) {
        visitor.visitClass(this);
    }

    /** Every class name written in this class (inner classes included), for JavaRecursiveElementVisitor. */
    List<PsiJavaCodeReferenceElement> getAllReferences() {
        List<PsiJavaCodeReferenceElement> list = new ArrayList<PsiJavaCodeReferenceElement>();
        for (ClassOrInterfaceType type : node.findAll(ClassOrInterfaceType.class)) {
            list.add(new PsiJavaCodeReferenceElement(this, type, type.getNameWithScope(), contextOf(type)));
        }
        for (NameExpr name : node.findAll(NameExpr.class)) {
            PsiClass context = contextOf(name);
            if (context.resolveClassName(name.getNameAsString()) != null) {
                list.add(new PsiJavaCodeReferenceElement(this, name, name.getNameAsString(), context));
            }
        }
        return list;
    }

    private PsiClass contextOf(Node n) {
        List<String> names = new ArrayList<String>();
        for (Node p = n.getParentNode().orElse(null); p != null && p != node; p = p.getParentNode().orElse(null)) {
            if (p instanceof TypeDeclaration) names.add(0, ((TypeDeclaration<?>) p).getNameAsString());
        }
        PsiClass context = this;
        for (String name : names) {
            PsiClass inner = null;
            for (PsiClass c : context.getInnerClasses()) if (c.getName().equals(name)) inner = c;
            if (inner == null) break;
            context = inner;
        }
        return context;
    }

    PsiClass resolveClassName(String name) {
        int dot = name.indexOf('.');
        String first = dot < 0 ? name : name.substring(0, dot);
        String found = null;
        for (PsiClass c = this; c != null && found == null; c = c.outer) {
            if (c.getName().equals(first)) found = c.qualifiedName;
            for (PsiClass inner : c.getInnerClasses()) {
                if (found == null && inner.getName().equals(first)) found = inner.qualifiedName;
            }
        }
        CompilationUnit unit = decl().findCompilationUnit().orElse(null);
        String pkg = unit != null && unit.getPackageDeclaration().isPresent() ? unit.getPackageDeclaration().get().getNameAsString() + "." : "";
        if (found == null && unit != null) {
            for (TypeDeclaration<?> type : unit.getTypes()) {
                if (type.getNameAsString().equals(first)) found = pkg + first;
            }
            for (ImportDeclaration imp : unit.getImports()) {
                if (found == null && !imp.isAsterisk() && !imp.isStatic() && imp.getName().getIdentifier().equals(first)) {
                    found = imp.getNameAsString();
                }
            }
            if (found == null && facade.findClass(pkg + first) != null) found = pkg + first;
            for (ImportDeclaration imp : unit.getImports()) {
                if (found == null && imp.isAsterisk() && facade.findClass(imp.getNameAsString() + "." + first) != null) {
                    found = imp.getNameAsString() + "." + first;
                }
            }
        }
        if (found == null) return facade.findClass(name);
        return facade.findClass(dot < 0 ? found : found + name.substring(dot));
    }

    public boolean equals(Object o) {
        return o instanceof PsiClass && ((PsiClass) o).qualifiedName.equals(qualifiedName);
    }

    public int hashCode() {
        return qualifiedName.hashCode();
    }

    public String toString() {
        return "PsiClass:" + qualifiedName;
    }
}
