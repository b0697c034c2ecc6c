/*
 * Base for diagram actions that gather classes related to a figure's class. A subclass's
 * executeCommand fills the list stored under CLASSES_KEY in the params map. showResults then sorts
 * that list and lets the user pick classes in a modal ClassChooserDialog. runWithProgress adds
 * each picked class to the ConnectionTypeProvider that getCollector returns, and that provider
 * also supplies the project for the dialogs.
 */
package app.actions;

import app.hierarchy.ui.ConnectionTypeProvider;
import app.tree.ClassChooserDialog;
import app.ui.ContributorCommandAction;
import app.util.FigureUtils;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.openapi.progress.ProgressManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.PsiClass;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class ClassListAction extends ContributorCommandAction {
   /**
    * Params key under which every subclass reads or creates the list of found classes, so several
    * actions run with one params map append to the same list.
    */
   public static final String CLASSES_KEY = "AddClassesAction.Classes";
   protected Project project;

   public ClassListAction(Project project, String s) {
      super(s);
      this.project = project;
   }

   /**
    * Adds the chosen classes in a modal progress task that cannot be cancelled. The loop runs
    * inside a read action because it reads PSI data, such as qualified names, and hands each class
    * to the collector.
    */
   private void runWithProgress(ClassChooserDialog dialog) {
      ProgressManager.getInstance().runProcessWithProgressSynchronously(new Runnable() {
         @Override
         public void run() {
            final ProgressIndicator indicator = ProgressManager.getInstance().getProgressIndicator();
            ApplicationManager.getApplication().runReadAction(new Runnable() {
               @Override
               public void run() {
                  Collection selectedClasses = dialog.getSelectedClasses();
                  Iterator iterator = selectedClasses.iterator();

                  // the fraction counts the class being added, so it reaches 1.0 on the last one
                  for(int current = 1; iterator.hasNext(); ++current) {
                     PsiClass psiClass = (PsiClass)iterator.next();
                     ClassListAction.this.getCollector().addClass(psiClass, true);
                     indicator.setFraction((double)current / (double)selectedClasses.size());
                     indicator.setText(psiClass.getQualifiedName());
                  }

                  indicator.stop();
               }
            });
         }
      }, "Adding Classes...", false, this.project);
   }

   /**
    * With an empty list only an info message appears. Otherwise the list is sorted in place,
    * case-insensitively by FigureUtils.getSortName, before the chooser shows it.
    */
   protected void showResults(LinkedList classes) {
      Project project = this.getCollector().getProject();
      if (classes.size() == 0) {
         Messages.showMessageDialog(project, "No additional classes found", "Info", Messages.getInformationIcon());
      } else {
         Collections.sort(classes, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
               PsiClass class1 = (PsiClass)o1;
               PsiClass class2 = (PsiClass)o2;
               return FigureUtils.getSortName(class1).compareToIgnoreCase(FigureUtils.getSortName(class2));
            }
         });
         ClassChooserDialog dialog = new ClassChooserDialog(project, classes, true);
         dialog.setModal(true);
         dialog.show();
         // Exit code 0 is the dialog's OK code, so a cancelled dialog adds nothing.
         if (dialog.getExitCode() == 0) {
            this.runWithProgress(dialog);
         }

      }
   }

   public abstract ConnectionTypeProvider getCollector();
}
