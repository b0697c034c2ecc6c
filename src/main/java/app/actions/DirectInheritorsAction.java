/*
 * Finds classes that directly extend or implement the figure's class and adds them to the shared
 * params list, showing the chooser when silent is true. The inheritor search runs non-deep, and
 * each hit is then checked again against its own extends and implements lists by qualified name.
 */
package app.actions;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.ConnectionTypeProvider;
import app.hierarchy.ui.Diagram;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReferenceList;
import com.intellij.psi.search.searches.ClassInheritorsSearch;

import java.util.HashMap;
import java.util.LinkedList;

public class DirectInheritorsAction extends ClassListAction {
   private ClassFigure node;
   private Diagram source;

   public DirectInheritorsAction(ClassFigure node) {
      super(((Diagram)node.getCanvas()).getProject(), "Direct Inheritors");
      this.node = node;
      this.source = (Diagram)node.getCanvas();
   }

   /**
    * Returns true when any reference in the list resolves to a class whose qualified name equals
    * the target's. Unresolved references and classes without a qualified name never match. Because
    * names are compared rather than PsiClass objects, two PsiClass objects with the same qualified
    * name count as the same class.
    */
   private boolean referencesClass(PsiReferenceList list, PsiClass targetClass) {
      PsiJavaCodeReferenceElement[] referenceElements = FigureUtils.getReferenceElements(list);

      for(int i = 0; i < referenceElements.length; ++i) {
         PsiJavaCodeReferenceElement element = referenceElements[i];
         PsiClass superClass = (PsiClass)element.resolve();
         if (superClass != null) {
            String qualifiedName = superClass.getQualifiedName();
            if (qualifiedName != null && qualifiedName.equals(targetClass.getQualifiedName())) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void executeCommand(HashMap params, boolean singleInvocation, boolean silent) {
      PsiManager.getInstance(this.source.getProject()).getSearchHelper();
      PsiClass psiClass = this.node.getPsiClass();
      // Passing false asks ClassInheritorsSearch for direct inheritors only, unlike
      // InheritorsAction.
      PsiClass[] inheritors = ClassInheritorsSearch.search(psiClass, false).toArray(new PsiClass[0]);
      // The shared list under CLASSES_KEY is created on first use.
      LinkedList addedClasses = (LinkedList)params.get("AddClassesAction.Classes");
      if (addedClasses == null) {
         addedClasses = new LinkedList();
         params.put("AddClassesAction.Classes", addedClasses);
      }

      // Example: for target A, a class B that extends A passes the check, while an anonymous new
      // A() {} is dropped because its qualified name is null.
      for(int i = 0; i < inheritors.length; ++i) {
         PsiClass inheritor = inheritors[i];
         boolean isInheritor = false;
         if (inheritor.getQualifiedName() != null && !this.source.isExcluded(inheritor.getQualifiedName())) {
            // only classes naming the selected class directly in extends or implements
            isInheritor = this.referencesClass(inheritor.getExtendsList(), psiClass) || this.referencesClass(inheritor.getImplementsList(), psiClass);

            if (isInheritor) {
               addedClasses.add(inheritor);
            }
         }
      }

      if (silent) {
         this.showResults(addedClasses);
      }

   }

   @Override
   public ConnectionTypeProvider getCollector() {
      return this.source;
   }

   public void update(AnActionEvent e) {
      Presentation presentation = e.getPresentation();
      presentation.setEnabled(this.node.getPsiClass() != null);
   }
}
