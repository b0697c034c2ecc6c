/*
 * Adds every inheritor of the figure's class, direct or indirect, to the shared params list and
 * shows the chooser when silent is true.
 */
package app.actions;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.ConnectionTypeProvider;
import app.hierarchy.ui.Diagram;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.searches.ClassInheritorsSearch;

import java.util.HashMap;
import java.util.LinkedList;

public class InheritorsAction extends ClassListAction {
   private final Diagram source;
   private ClassFigure node;

   public InheritorsAction(ClassFigure node) {
      super(((Diagram)node.getCanvas()).getProject(), "All Inheritors");
      this.source = (Diagram)node.getCanvas();
      this.node = node;
   }

   @Override
   public void executeCommand(HashMap params, boolean singleInvocation, boolean silent) {
      PsiManager.getInstance(this.source.getProject()).getSearchHelper();
      PsiClass psiClass = this.node.getPsiClass();
      // Passing true makes the search deep. For C extends B extends A, searching A returns both B
      // and C, whereas DirectInheritorsAction asks for direct inheritors only.
      PsiClass[] inheritors = ClassInheritorsSearch.search(psiClass, true).toArray(new PsiClass[0]);
      LinkedList addedClasses = (LinkedList)params.get("AddClassesAction.Classes");
      if (addedClasses == null) {
         addedClasses = new LinkedList();
         params.put("AddClassesAction.Classes", addedClasses);
      }

      for(int i = 0; i < inheritors.length; ++i) {
         PsiClass inheritor = inheritors[i];
         // Anonymous and local inheritors have no qualified name and are skipped, as are names the
         // diagram excludes. No extends check is done here, so indirect inheritors stay.
         if (inheritor.getQualifiedName() != null && !this.source.isExcluded(inheritor.getQualifiedName())) {
            addedClasses.add(inheritor);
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
      // executeCommand needs a PsiClass to search from, so the action is disabled without one.
      presentation.setEnabled(this.node.getPsiClass() != null);
   }
}
