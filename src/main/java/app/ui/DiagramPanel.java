/*
 * Abstract Swing panel for one diagram, whose subclasses supply its component, title, label,
 * actions, model and exporter. It fixes how a PSI element is routed. Both addElement and
 * selectElement require canAdd, and canSelect then picks between them: an element for which
 * canSelect holds is selected and focused, and any other addable element is added. isFileWritable
 * finds the diagram's file from its label and title.
 */
package app.ui;

import app.canvas.editor.EditablePanel;
import app.plugin.core.ui.Exporter;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.psi.PsiElement;

import java.awt.LayoutManager;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class DiagramPanel extends JPanel
{
    public DiagramPanel()
    {
    }

    public DiagramPanel(boolean b)
    {
        super(b);
    }

    public DiagramPanel(LayoutManager layoutManager)
    {
        super(layoutManager);
    }

    public DiagramPanel(LayoutManager layoutManager, boolean b)
    {
        super(layoutManager, b);
    }

    public abstract JComponent getComponent();

    public abstract EditablePanel getOwner();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getLabel();

    public abstract void setLabel(String label);

    public abstract ActionGroup getActionGroup();

    public abstract PreviewHost getModel();

    public abstract void performAction(AnActionEvent event);

    public abstract boolean isDirty();

    /**
     * Writes the diagram as the XML document of its .suml file.
     */
    public abstract Exporter getWriter();

    public abstract void disposeDiagram();

    public boolean isFileWritable()
    {
        // A URL that resolves to no virtual file counts as writable; otherwise the file's own
        // writable flag decides.
        String fileUrl = FigureUtils.toFileUrl(getLabel(), getTitle());
        VirtualFile virtualFile = VirtualFileManager.getInstance().findFileByUrl(fileUrl);
        return (virtualFile == null) || virtualFile.isWritable();
    }

    public abstract AnAction getAction();

    public abstract boolean canAdd(PsiElement psiElement);

    protected abstract boolean canSelect(PsiElement psiElement);

    public abstract void setTitle(String dpTitle);

    /**
     * Returns true only when the element went to doAddElement, with b passed on unchanged; being
     * final, the routing can change only through canAdd and canSelect.
     */
    public final boolean addElement(PsiElement psiElement, boolean b)
    {
        if (canAdd(psiElement))
        {
            if (!canSelect(psiElement))
            {
                doAddElement(psiElement, b);
                return true;
            }
        }
        return false;
    }

    protected abstract void doAddElement(PsiElement psiElement, boolean b);

    /**
     * Mirror of addElement: returns true only when selectAndFocus ran.
     */
    public final boolean selectElement(PsiElement psiElement)
    {
        if (canAdd(psiElement))
        {
            if (canSelect(psiElement))
            {
                selectAndFocus(psiElement);
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as selectElement, with no side effects.
     */
    public final boolean isSelectable(PsiElement psiElement)
    {
        return canAdd(psiElement) && canSelect(psiElement);
    }

    public abstract AnAction getToolbarAction();

    protected abstract void selectAndFocus(PsiElement psiElement);

    public void onClose()
    {
    }
}
