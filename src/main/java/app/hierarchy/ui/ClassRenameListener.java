/*
 * Keeps a hierarchy diagram in step when a class is renamed or moved. The constructor records the
 * qualified name of the class and of each of its inner classes, so it has to be built while the
 * class still has its old name. When the refactoring reports the element in its new place, each
 * recorded name has its old prefix swapped for the new one. The figure under the old name is then
 * replaced by a new figure that keeps the old colours, pin state and position. The diagram is then
 * refreshed, laid out again, its selection cleared and repainted.
 */
package app.hierarchy.ui;

import app.canvas.editor.DragMoveListener;
import app.canvas.editor.EditablePanel;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.listeners.RefactoringElementListener;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Listens to renames of class names.
 */
	public class ClassRenameListener implements RefactoringElementListener
	{
		private Diagram hierarchyPanel;		
		/**
		 * Raw list of String names: the renamed class first, then the names returned by
		 * getInnerClasses, all read before the rename takes effect.
		 */
		private LinkedList qualifiedNames;
		private String originalName;
		
		/**
		 * @param clazz the class being renamed, together with its inner classes.
		 */
		public ClassRenameListener(Diagram hierarchyPanel, PsiClass clazz)
		{
			this.hierarchyPanel = hierarchyPanel;
			qualifiedNames = new LinkedList();
			
			// A null here makes elementRenamed skip every figure update, though the diagram
			// refresh still runs.
			this.originalName = clazz.getQualifiedName();
			qualifiedNames.add(clazz.getQualifiedName());
			
			final PsiClass[] inner;
			inner = clazz.getInnerClasses();
			for (int n=0; n<inner.length; n++)
			{
				qualifiedNames.add(inner[n].getQualifiedName());
			}
		}
		
		/**
		 * Swaps a textual prefix and returns null when current does not start with originalpart.
		 * For example, "a.B.C" with "a.B" replaced by "x.D" gives "x.D.C".
		 */
		public static String replacePrefix(String current, String originalpart, String newpart)
		{
			String result = null;
			
			// A null result from here makes updateClassReference do nothing for that name.
			if (current.startsWith(originalpart))
			{
				result = newpart +
					current.substring(originalpart.length());
			}
			return result;
		}
	
		/**
		 * Update a classreference to a new classname, copying its properties.
		 */
		public static void updateClassReference(final Diagram hierarchyPanel, String oldfqname, String newfqname)
		{
			// A class with no figure in the diagram yields null, and then nothing is changed.
			final ClassFigure oldfigure = hierarchyPanel.getFigure(oldfqname);
			
			if (oldfigure != null && newfqname != null)
			{
				// The old figure is removed before the new one is added, so the diagram never
				// holds both at once.
				hierarchyPanel.removeFigure(oldfigure);
				
				ClassFigure newfigure = new ClassFigure(hierarchyPanel, newfqname);
				// A freshly built figure needs its own drag listener to be movable like the one it
				// replaces.
				DragMoveListener dml = new DragMoveListener(hierarchyPanel, hierarchyPanel.getScrollPane());
				dml.register(newfigure);
				
				newfigure.getFieldsSection().setColor(oldfigure.getFieldsSection().getColor());
				newfigure.getConstructorsSection().setColor(oldfigure.getConstructorsSection().getColor());
				newfigure.getMethodsSection().setColor(oldfigure.getMethodsSection().getColor());
				newfigure.setPinned(oldfigure.isPinned());
				newfigure.setColor(((EditablePanel)oldfigure).getColor());
				newfigure.refreshContents(false);
				hierarchyPanel.addFigure(newfigure,true);
				
				// The position is copied after addFigure, so the old coordinates are the last ones
				// written to the figure.
				newfigure.setPosX(oldfigure.getPosX());
				newfigure.setPosY(oldfigure.getPosY());
			}
		}
		
		public void elementMoved(PsiElement psiElement)
		{
			// A move is handled like a rename: the new qualified name replaces the old prefix in
			// each recorded name.
			elementRenamed(psiElement);
		}
		
		public void elementRenamed(PsiElement psiElement)
		{
			if (originalName != null)
			{
				if (psiElement != null && psiElement instanceof PsiClass)
				{
					PsiClass clazz = (PsiClass)psiElement;
					String newname = clazz.getQualifiedName();
					
					Iterator it = qualifiedNames.iterator();
					while (it.hasNext())
					{
						String oldfqname = (String)it.next();
						String newfqname = replacePrefix(oldfqname, originalName, newname);
						updateClassReference(hierarchyPanel, oldfqname, newfqname);
						
					}
				}
			}
			
			// These refresh and layout steps run even when no figure was replaced.
			hierarchyPanel.refreshFigures();
								
			hierarchyPanel.doLayout();
			hierarchyPanel.revalidate();
			hierarchyPanel.updateLayout();
			hierarchyPanel.getHistory().deselectAll();
			
			hierarchyPanel.repaint();
			
		}
	}
