/*
 * At construction, records the package's own qualified name along with the qualified names of
 * every class in that package and its subpackages, including each class's direct inner classes.
 * When a rename or move is reported for a package, each recorded name has its old package prefix
 * replaced by the new one, and the diagram's references are updated to match. After that the
 * diagram is refreshed, rebuilt, laid out, notified of the change and repainted. A move is handled
 * exactly like a rename.
 */
package app.hierarchy.ui;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPackage;
import com.intellij.refactoring.listeners.RefactoringElementListener;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Listens to package renamings for updating all classes from a diagram.
 * 
 */
public class PackageRenameListener implements RefactoringElementListener {

  /**
   * Filled once by the constructor and left empty when the package is null, so a later rename then
   * updates no class names.
   */
  private LinkedList classNames;
  private String packageName;
  private Diagram diagram;

  public PackageRenameListener(Diagram diagram, PsiPackage pkg) {
    this.diagram = diagram;
    classNames = new LinkedList();

    if (pkg != null) {
      packageName = pkg.getQualifiedName();
      collectClassesRecursively(pkg);
    }
  }

  private void collectClasses(PsiPackage pkg) {
    PsiClass[] classes = pkg.getClasses();
    for (int i = 0; i < classes.length; i++) {
      PsiClass pc = classes[i];
      classNames.add(pc.getQualifiedName());
      // Only one level of nesting is collected here; inner classes of inner classes are not added.
      PsiClass[] inner = pc.getInnerClasses();
      for (int j = 0; j < inner.length; j++) {
        PsiClass pc2 = inner[j];
        classNames.add(pc2.getQualifiedName());
      }
    }
  }

  private void collectClassesRecursively(PsiPackage pkg) {
    collectClasses(pkg);
    PsiPackage[] packages = pkg.getSubPackages();
    for (int i = 0; i < packages.length; i++) {
      collectClassesRecursively(packages[i]);
    }
  }

  public void elementMoved(PsiElement newElement) {
    elementRenamed(newElement);
  }

  public void elementRenamed(PsiElement newElement) {
    // Names are rewritten only when a package was given and the new element is a package. The
    // refresh steps that follow run in every case.
    if (packageName != null && newElement != null && newElement instanceof PsiPackage) {
      PsiPackage pkg = (PsiPackage) newElement;
      String newPackageName = pkg.getQualifiedName();

      for (Iterator ix = classNames.iterator(); ix.hasNext();) {
        String oldName = (String) ix.next();
        String newName = ClassRenameListener.replacePrefix(oldName, packageName, newPackageName);
        ClassRenameListener.updateClassReference(diagram, oldName, newName);
      }
    }

    diagram.refreshFigures();
    diagram.rebuild();
    diagram.revalidate();
    diagram.updateLayout();
    diagram.fireChanged();
    diagram.repaint();
  }

}
