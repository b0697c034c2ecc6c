// Stand-in for the IDE's start (the IntelliJ Platform is not rebuilt): it does the IDE's part for the plug-in only.
// It reads the plug-in's META-INF/plugin.xml, creates its application components and project components, opens a
// .suml file through the file editor provider that accepts it and shows the editor's component in a window (or a
// message when the provider gives no editor). Closing the window disposes the editor (which writes the diagram back).
// The diagram settings are read at the start and written at the exit through their readExternal / writeExternal, in
// .idea/simpleUML.xml beside the source folder. The menu holds the IDE's side of the plug-in: the options page of the
// diagram settings and the class and package renames that refactoring listeners hear of.
//
//   java com.intellij.idea.Main <java source folder> <file.suml> [--add <class>[#<method>]]... [--screenshot <png>]
package com.intellij.idea;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.components.ApplicationComponent;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorProvider;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.vfs.VirtualFile;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class Main {
    private final List<Object> applicationComponents = new ArrayList<Object>();
    private final List<Class<?>> projectComponents = new ArrayList<Class<?>>();

    /** Creates the components plugin.xml names. */
    public Main() throws Exception {
        Element root = new SAXBuilder().build(Main.class.getResource("/META-INF/plugin.xml")).getRootElement();
        for (Object c : root.getChild("application-components").getChildren("component")) {
            Object component = Class.forName(((Element) c).getChildTextTrim("implementation-class")).getDeclaredConstructor().newInstance();
            if (component instanceof ApplicationComponent) ((ApplicationComponent) component).initComponent();
            applicationComponents.add(component);
        }
        for (Object c : root.getChild("project-components").getChildren("component")) {
            projectComponents.add(Class.forName(((Element) c).getChildTextTrim("implementation-class")));
        }
    }

    public Project openProject(File sourceRoot) throws Exception {
        Project project = new Project(sourceRoot.getName(), sourceRoot);
        ActionManager.getInstance().registerAction("RefactoringMenu", IdeMenu.refactoringMenu(project));
        for (Class<?> type : projectComponents) project.getComponent(type);
        File stored = settingsFile(project);
        if (stored.exists()) SimpleUmlPlugin.getInstance(project).getClassDiagramSettings().readExternal(new SAXBuilder().build(stored).getRootElement());
        return project;
    }

    /** Keeps the plug-in's settings as the platform keeps a component's state: in a file of the project's. */
    public void closeProject(Project project) throws Exception {
        Element component = new Element("component").setAttribute("name", "SimpleUmlPlugin");
        SimpleUmlPlugin.getInstance(project).getClassDiagramSettings().writeExternal(component);
        File stored = settingsFile(project);
        stored.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(stored)) {
            new XMLOutputter(Format.getPrettyFormat()).output(new Document(component), out);
        }
    }

    private static File settingsFile(Project project) {
        return new File(project.getSourceRoot().getAbsoluteFile().getParentFile(), ".idea/simpleUML.xml");
    }

    /**
     * The editor of the first provider that accepts the file, with the provider that made it; null if none does, or
     * if it gives no editor (an error message then says so).
     */
    public Object[] openFile(Project project, VirtualFile file) {
        for (Object component : applicationComponents) {
            if (component instanceof FileEditorProvider && ((FileEditorProvider) component).accept(project, file)) {
                FileEditorProvider provider = (FileEditorProvider) component;
                FileEditor editor = provider.createEditor(project, file);
                if (editor == null) {
                    Messages.showMessageDialog(project, "Cannot open " + file.getName() + ": its editor could not be created.", "Error", Messages.getErrorIcon());
                    return null;
                }
                return new Object[] {provider, editor};
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        final Main ide = new Main();
        final Project project = ide.openProject(new File(args[0]));
        File suml = new File(args[1]).getAbsoluteFile();
        if (!suml.exists()) suml.createNewFile();
        Object[] opened = ide.openFile(project, new VirtualFile(suml));
        if (opened == null) {
            System.err.println("No editor opens " + suml);
            System.exit(1);
        }
        final FileEditorProvider provider = (FileEditorProvider) opened[0];
        final FileEditor editor = (FileEditor) opened[1];
        String screenshot = null;
        final List<String> toAdd = new ArrayList<String>();
        for (int i = 2; i + 1 < args.length; i += 2) {
            if ("--add".equals(args[i])) toAdd.add(args[i + 1]);
            if ("--screenshot".equals(args[i])) screenshot = args[i + 1];
        }
        final JFrame frame = new JFrame("SimpleUML - " + suml.getName());
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(editor.getComponent(), BorderLayout.CENTER);
        frame.setJMenuBar(new IdeMenu(project, editor));
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent e) {
                provider.disposeEditor(editor);
                try {
                    ide.closeProject(project);
                } catch (Exception x) {
                    x.printStackTrace();
                }
                System.exit(0);
            }
        });
        EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                frame.setSize(1100, 750);
                frame.setVisible(true);
                for (String name : toAdd) IdeMenu.addClass(project, editor, name);
            }
        });
        if (screenshot != null) {
            Thread.sleep(1500);
            final File out = new File(screenshot);
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    BufferedImage image = new BufferedImage(frame.getContentPane().getWidth(), frame.getContentPane().getHeight(), BufferedImage.TYPE_INT_RGB);
                    frame.getContentPane().paintAll(image.getGraphics());
                    try {
                        ImageIO.write(image, "png", out);
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                    frame.dispose();
                }
            });
        }
    }
}
