package app.actions;

import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.ConnectionTypeProvider;
import app.hierarchy.ui.Diagram;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.psi.PsiClass;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Offers the inner classes of this figure's class that are not on the diagram yet.
 */
public class InnerClassesAction extends ClassListAction {
   private final Diagram source;
   private ClassFigure node;

   public InnerClassesAction(ClassFigure node) {
      super(((Diagram)node.getCanvas()).getProject(), "Inner Classes");
      this.source = (Diagram)node.getCanvas();
      this.node = node;
   }

   @Override
   public void executeCommand(HashMap params, boolean singleInvocation, boolean silent) {
      PsiClass[] innerClasses = this.node.getPsiClass().getInnerClasses();
      LinkedList addedClasses = (LinkedList)params.get(CLASSES_KEY);
      if (addedClasses == null) {
         addedClasses = new LinkedList();
         params.put(CLASSES_KEY, addedClasses);
      }

      for(int i = 0; i < innerClasses.length; ++i) {
         String qualifiedName = innerClasses[i].getQualifiedName();
         if (qualifiedName != null && !this.source.isExcluded(qualifiedName)) {
            addedClasses.add(innerClasses[i]);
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
      PsiClass psiClass = this.node.getPsiClass();
      e.getPresentation().setEnabled(psiClass != null && psiClass.getInnerClasses().length > 0);
   }
}
