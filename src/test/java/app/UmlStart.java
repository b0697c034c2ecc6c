package app;

import com.intellij.idea.Main;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * The UML tests' start: the IDE stand-in opens the project of a copy of the example in test resources uml/ (closing an
 * editor writes its file back, so each test works on its own copy).
 */
public class UmlStart {
    static {
        System.setProperty("java.awt.headless", "true"); // the tests run without a display
    }

    public final File root;
    public final Main ide;
    public final Project project;

    public UmlStart(TemporaryFolder tmp) throws Exception {
        root = tmp.newFolder("uml");
        Path from = Paths.get(UmlStart.class.getResource("/uml").toURI());
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = root.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        ide = new Main();
        project = ide.openProject(new File(root, "src"));
    }

    /** The provider that opened the .suml file of the example, and its editor. */
    public Object[] open(String suml) {
        return ide.openFile(project, new VirtualFile(new File(root, suml)));
    }

    /** The item at the path in the menu open now (a menu shown without a display is only made the open one). */
    public static JMenuItem menuItem(String... path) {
        MenuElement menu = MenuSelectionManager.defaultManager().getSelectedPath()[0];
        JMenuItem found = null;
        for (String name : path) {
            for (MenuElement item : menu.getSubElements()) {
                if (name.equals(((JMenuItem) item).getText())) found = (JMenuItem) item;
            }
            menu = found instanceof JMenu ? ((JMenu) found).getPopupMenu() : found;
        }
        return found;
    }

    /** Swing code runs on the event thread, as in the IDE. */
    public static TestRule onEventThread() {
        return (base, description) -> new Statement() {
            public void evaluate() throws Throwable {
                Throwable[] failure = {null};
                EventQueue.invokeAndWait(() -> {
                    try {
                        base.evaluate();
                    } catch (Throwable t) {
                        failure[0] = t;
                    }
                });
                if (failure[0] != null) throw failure[0];
            }
        };
    }
}
