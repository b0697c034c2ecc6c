/*
 * Adds the classes named in the figure's extends clause to the shared params list and, when silent
 * is true, offers them in the chooser. update disables the action when there is no PsiClass or the
 * clause is empty.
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
import com.intellij.psi.PsiReferenceList;

import java.util.HashMap;
import java.util.LinkedList;

public class ExtendsAction extends ClassListAction {
   private final Diagram source;
   private ClassFigure node;

   public ExtendsAction(ClassFigure node) {
      super(((Diagram)node.getCanvas()).getProject(), "Extended Classes");
      this.source = (Diagram)node.getCanvas();
      this.node = node;
   }

   @Override
   public void executeCommand(HashMap params, boolean singleInvocation, boolean silent) {
      // A class has at most one entry here, while an interface can list several. The implicit
      // Object superclass is never listed, so a class without an extends clause yields nothing.
      PsiReferenceList extendsList = this.node.getPsiClass().getExtendsList();
      PsiJavaCodeReferenceElement[] referenceElements = FigureUtils.getReferenceElements(extendsList);
      LinkedList addedClasses = (LinkedList)params.get("AddClassesAction.Classes");
      if (addedClasses == null) {
         addedClasses = new LinkedList();
         params.put("AddClassesAction.Classes", addedClasses);
      }

      for(int i = 0; i < referenceElements.length; ++i) {
         PsiJavaCodeReferenceElement element = referenceElements[i];
         // References that fail to resolve give null and are skipped, as are classes without a
         // qualified name and classes the diagram excludes.
         PsiClass superClass = (PsiClass)element.resolve();
         if (superClass != null) {
            String qualifiedName = superClass.getQualifiedName();
            if (qualifiedName != null && !this.source.isExcluded(qualifiedName)) {
               addedClasses.add(superClass);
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
      PsiClass psiClass = this.node.getPsiClass();
      Presentation presentation = e.getPresentation();
      if (psiClass == null) {
         presentation.setEnabled(false);
      } else {
         PsiReferenceList extendsList = psiClass.getExtendsList();
         PsiJavaCodeReferenceElement[] referenceElements = FigureUtils.getReferenceElements(extendsList);
         // Enabled only when the clause names at least one type, which matches what executeCommand
         // would find before filtering.
         presentation.setEnabled(referenceElements.length > 0);
      }

   }
}
