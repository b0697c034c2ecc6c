/*
 * Collects the classes that the figure's class depends on, then either shows them for selection or
 * leaves them in the params list for the caller. update keeps the action disabled while the figure
 * has no PsiClass, which executeCommand dereferences.
 */
package app.actions;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.ConnectionTypeProvider;
import app.hierarchy.ui.Diagram;
import app.util.ReferencedClassCollector;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.psi.PsiClass;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Offers the classes that ReferencedClassCollector finds while visiting this figure's class.
 */
public class DependenciesAction extends ClassListAction {
   private final Diagram source;
   private ClassFigure node;

   public DependenciesAction(ClassFigure node) {
      super(((Diagram)node.getCanvas()).getProject(), "Dependencies");
      this.source = (Diagram)node.getCanvas();
      this.node = node;
   }

   @Override
   public void executeCommand(HashMap params, boolean singleInvocation, boolean silent) {
      PsiClass psiClass = this.node.getPsiClass();
      ReferencedClassCollector dependencyCollector = new ReferencedClassCollector();
      psiClass.accept(dependencyCollector);
      HashSet dependencies = dependencyCollector.getClasses();
      // Reuses any list another action has already stored under the shared key, so results
      // accumulate; the string equals CLASSES_KEY.
      LinkedList addedClasses = (LinkedList)params.get("AddClassesAction.Classes");
      if (addedClasses == null) {
         addedClasses = new LinkedList();
         params.put("AddClassesAction.Classes", addedClasses);
      }

      Iterator iterator = dependencies.iterator();

      while(iterator.hasNext()) {
         PsiClass aClass = (PsiClass)iterator.next();
         // Skips classes without a qualified name, such as anonymous or local ones, and classes
         // the diagram excludes.
         if (aClass.getQualifiedName() != null && !this.source.isExcluded(aClass.getQualifiedName())) {
            addedClasses.add(aClass);
         }
      }

      // The chooser appears only when silent is true; otherwise the list stays in params.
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
