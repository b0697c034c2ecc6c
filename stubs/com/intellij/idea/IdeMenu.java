// Stand-in for the IDE's menus around the plug-in (the IntelliJ Platform is not rebuilt): adding a class or a method of
// the project to the open diagram (the plug-in's "add element" entry), the plug-in's options page in a settings dialog,
// and the IDE's Refactor group (a class or package rename in the sources that refactoring listeners hear of; a package
// also from the menu bar, as from the IDE's project view, whatever diagram is open).
package com.intellij.idea;

import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiPackage;
import com.intellij.psi.search.GlobalSearchScope;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.listeners.RefactoringElementListener;
import com.intellij.refactoring.listeners.RefactoringListenerManager;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import app.ui.DiagramPanel;
import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;
import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.options.DiagramSettings;

public class IdeMenu extends JMenuBar {
    private JComponent settingsPage;

    public IdeMenu(final Project project, final FileEditor editor) {
        JMenu file = new JMenu("File");
        JMenuItem settings = new JMenuItem("Settings...");
        settings.addActionListener((ActionEvent e) -> showSettings(project));
        file.add(settings);
        add(file);

        JMenu code = new JMenu("Code");
        addPickItem(code, "Add Class to Diagram", "Class", project,
                c -> Stream.of(c.getQualifiedName()),
                name -> addClass(project, editor, name));
        addPickItem(code, "Add Method to Diagram", "Method", project,
                c -> Stream.of(c.getMethods()).map(m -> c.getQualifiedName() + "#" + m.getName()),
                name -> addClass(project, editor, name));
        add(code);

        JMenu refactor = new JMenu("Refactor");
        addPickItem(refactor, "Rename Package", "Package", project,
                c -> Stream.of(((PsiJavaFile) c.getContainingFile()).getPackageName()),
                name -> rename(project, JavaPsiFacade.getInstance(project).findPackage(name)));
        add(refactor);
    }

    /**
     * Adds the item "title..." to the menu: a dialog asks to pick one of the names (sorted) the project's classes
     * give (the default package's "" is none) and hands the picked one on.
     */
    private void addPickItem(JMenu menu, String title, String label, Project project, Function<PsiClass, Stream<String>> names,
            Consumer<String> picked) {
        JMenuItem item = new JMenuItem(title + "...");
        item.addActionListener((ActionEvent e) -> {
            TreeSet<String> all = new TreeSet<String>();
            for (PsiClass c : JavaPsiFacade.getInstance(project).getAllClasses()) names.apply(c).forEach(all::add);
            all.remove("");
            Object name = JOptionPane.showInputDialog(this, label, title, JOptionPane.PLAIN_MESSAGE, null, all.toArray(), null);
            if (name != null) picked.accept((String) name);
        });
        menu.add(item);
    }

    /**
     * The IDE's refactoring group that figures offer as "Refactor": Rename renames the class or package under the
     * mouse in the sources and tells the refactoring listeners; with neither under the mouse (the figure's border)
     * it is disabled.
     */
    static DefaultActionGroup refactoringMenu(final Project project) {
        DefaultActionGroup group = new DefaultActionGroup("Refactor", true);
        group.add(new AnAction("Rename...") {
            public void update(AnActionEvent e) {
                PsiElement element = e.getData(DataKeys.PSI_ELEMENT);
                e.getPresentation().setEnabled(element instanceof PsiClass || element instanceof PsiPackage);
            }

            public void actionPerformed(AnActionEvent e) {
                rename(project, e.getData(DataKeys.PSI_ELEMENT));
            }
        });
        return group;
    }

    /** Asks for the new name of the class or package and renames it. */
    static void rename(Project project, PsiElement element) {
        if (element instanceof PsiPackage) {
            String name = Messages.showInputDialog(project, "Rename package " + ((PsiPackage) element).getQualifiedName() + " to", "Rename", null);
            if (name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) renamePackage(project, (PsiPackage) element, name);
            return;
        }
        if (!(element instanceof PsiClass)) return;
        String name = Messages.showInputDialog(project, "Rename class " + ((PsiClass) element).getName() + " to", "Rename", null);
        if (name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*")) renameClass(project, (PsiClass) element, name);
    }

    /**
     * Renames a package to the qualified name given: the name where it stands for the package (its declarations,
     * imports and qualified names) and its files' folder (with its subpackages'), then tells the listeners.
     */
    static void renamePackage(Project project, PsiPackage psiPackage, String newName) {
        List<RefactoringElementListener> listeners = RefactoringListenerManager.getInstance(project).getListeners(psiPackage);
        String oldName = psiPackage.getQualifiedName();
        Pattern qualified = Pattern.compile("(?<![A-Za-z0-9_$.])" + Pattern.quote(oldName) + "(?=\\s*[.;])");
        Path root = project.getSourceRoot().toPath();
        Path from = root.resolve(oldName.replace('.', '/'));
        Path to = root.resolve(newName.replace('.', '/'));
        rewriteSources(project, qualified, newName, file -> file.startsWith(from) ? to.resolve(from.relativize(file)) : null);
        PsiPackage result = JavaPsiFacade.getInstance(project).findPackage(newName);
        for (RefactoringElementListener listener : listeners) listener.elementRenamed(result);
    }

    static void renameClass(Project project, PsiClass psiClass, String newName) {
        List<RefactoringElementListener> listeners = RefactoringListenerManager.getInstance(project).getListeners(psiClass);
        String oldName = psiClass.getName();
        String qualifiedName = psiClass.getQualifiedName();
        String renamed = qualifiedName.substring(0, qualifiedName.length() - oldName.length()) + newName;
        Pattern word = Pattern.compile("\\b" + Pattern.quote(oldName) + "\\b");
        rewriteSources(project, word, newName, file -> file.getFileName().toString().equals(oldName + ".java") ? file.resolveSibling(newName + ".java") : null);
        PsiClass result = JavaPsiFacade.getInstance(project).findClass(renamed, GlobalSearchScope.allScope(project));
        for (RefactoringElementListener listener : listeners) listener.elementRenamed(result);
    }

    /**
     * Writes the new name where the pattern finds the old one in every source file, moves each file the rename
     * moves (movedTo gives its new place, null where it stays), and reads the sources again.
     */
    private static void rewriteSources(Project project, Pattern oldName, String newName, UnaryOperator<Path> movedTo) {
        try (Stream<Path> files = Files.walk(project.getSourceRoot().toPath())) {
            for (Path file : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                String changed = oldName.matcher(text).replaceAll(Matcher.quoteReplacement(newName));
                if (!changed.equals(text)) Files.write(file, changed.getBytes(StandardCharsets.UTF_8));
                Path moved = movedTo.apply(file);
                if (moved != null) {
                    Files.createDirectories(moved.getParent());
                    Files.move(file, moved);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JavaPsiFacade.getInstance(project).reparse();
    }

    /**
     * Hands the class (or its method, for "Class#method") to the diagram as the IDE does for an element selected in
     * the project: added, or selected when shown.
     */
    static void addClass(Project project, FileEditor editor, String qualifiedName) {
        int hash = qualifiedName.indexOf('#');
        PsiClass psiClass = JavaPsiFacade.getInstance(project).findClass(hash < 0 ? qualifiedName : qualifiedName.substring(0, hash), GlobalSearchScope.allScope(project));
        PsiElement element = psiClass;
        if (psiClass != null && hash >= 0) {
            for (PsiMethod m : psiClass.getMethods()) if (m.getName().equals(qualifiedName.substring(hash + 1))) element = m;
        }
        DiagramPanel diagram = ((SumlFileEditor) editor).getDiagram();
        if (element != null && !diagram.addElement(element, true)) diagram.selectElement(element);
    }

    /** The settings dialog with the plug-in's options page (created once): OK applies it when modified. */
    private void showSettings(Project project) {
        DiagramSettings page = SimpleUmlPlugin.getInstance(project).getClassDiagramSettings();
        if (settingsPage == null) settingsPage = page.createComponent();
        page.reset();
        int answer = JOptionPane.showConfirmDialog(null, settingsPage, "Settings - SimpleUML", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        if (answer == JOptionPane.OK_OPTION && page.isModified()) page.apply();
    }
}
