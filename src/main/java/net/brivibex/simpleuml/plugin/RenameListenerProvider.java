package net.brivibex.simpleuml.plugin;

import app.hierarchy.ui.ClassDiagramPanel;
import app.hierarchy.ui.ClassRenameListener;
import app.hierarchy.ui.PackageRenameListener;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPackage;
import com.intellij.refactoring.listeners.RefactoringElementListener;
import com.intellij.refactoring.listeners.RefactoringElementListenerProvider;
import com.intellij.refactoring.listeners.RefactoringListenerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open class diagrams in step when a class or package is renamed or moved: each open
 * class diagram gets a rename listener for the element.
 */
public class RenameListenerProvider implements RefactoringElementListenerProvider {
	private Project project;

	public RenameListenerProvider(Project project) {
		this.project = project;
		RefactoringListenerManager.getInstance(project).addListenerProvider(this);
	}

	public RefactoringElementListener getListener(PsiElement element) {
		if (!(element instanceof PsiClass) && !(element instanceof PsiPackage)) {
			return null;
		}
		final List listeners = new ArrayList();
		for (Iterator it = DiagramRegistry.getInstance(project).getOpenDiagrams().values().iterator(); it.hasNext();) {
			Object panel = it.next();
			if (panel instanceof ClassDiagramPanel) {
				ClassDiagramPanel classDiagram = (ClassDiagramPanel) panel;
				listeners.add(element instanceof PsiClass
						? (RefactoringElementListener) new ClassRenameListener(classDiagram.getDiagram(), (PsiClass) element)
						: new PackageRenameListener(classDiagram.getDiagram(), (PsiPackage) element));
			}
		}
		if (listeners.isEmpty()) {
			return null;
		}
		return new RefactoringElementListener() {
			public void elementMoved(PsiElement newElement) {
				for (Iterator it = listeners.iterator(); it.hasNext();) {
					((RefactoringElementListener) it.next()).elementMoved(newElement);
				}
			}

			public void elementRenamed(PsiElement newElement) {
				for (Iterator it = listeners.iterator(); it.hasNext();) {
					((RefactoringElementListener) it.next()).elementRenamed(newElement);
				}
			}
		};
	}
}
