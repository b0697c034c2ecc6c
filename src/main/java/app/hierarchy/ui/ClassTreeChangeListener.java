/*
 * Keeps the manager's class tree in step with Java source edits: each handleBefore method passes
 * its event to handleEvent, which takes the event's file and, through processFile and
 * processFiles, hands that file's classes to updateClasses on the tree held by the manager. Files
 * that are not Java files, and events without a file, cause no update.
 */
package app.hierarchy.ui;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiTreeChangeAdapter;
import com.intellij.psi.PsiTreeChangeEvent;

public class ClassTreeChangeListener extends PsiTreeChangeAdapter {
    private ClassTreeManager manager;

    public ClassTreeChangeListener(ClassTreeManager aManager) {
        manager = aManager;
    }

    /**
     * Only PsiJavaFile entries are used, and each one makes its own updateClasses call with the
     * classes it declares; an empty array makes no call at all.
     */
    private void processFiles(PsiFile[] aFiles) {
        for (int i = 0; i < aFiles.length; i++) {
            PsiFile obj = aFiles[i];
            if (obj instanceof PsiJavaFile) {
                PsiJavaFile javaFile = (PsiJavaFile) obj;
                PsiClass[] classes = javaFile.getClasses();

                manager.getClassTree().updateClasses(classes);
            }
        }
    }

    private void handleEvent(PsiTreeChangeEvent e) {
        // Any Throwable from the update is printed and not rethrown, so the handler returns
        // normally even when refreshing the tree fails.
        try {
            processFiles(new PsiFile[0]);
            processFile(e.getFile());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void handleBeforeChildAddition(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    public void handleBeforeChildRemoval(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    public void handleBeforeChildReplacement(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    public void handleBeforeChildMovement(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    public void handleBeforeChildrenChange(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    public void handleBeforePropertyChange(PsiTreeChangeEvent event) {
        handleEvent(event);
    }

    /**
     * Public, so a single file can also be refreshed directly; a null file is ignored instead of
     * being wrapped in the array.
     */
    public void processFile(PsiFile aFile) {
        if (aFile != null)
            processFiles(new PsiFile[]{aFile});
    }

}
