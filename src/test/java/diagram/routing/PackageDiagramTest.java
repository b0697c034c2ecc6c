package diagram.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.ui.CommandInfo;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.awt.EventQueue;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.stream.Stream;

import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * The package diagram, opened from a .suml file of that kind on the example in test resources uml/.
 */
public class PackageDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /** Swing code runs on the event thread, as in the IDE. */
    @Rule
    public TestRule onEventThread = (base, description) -> new Statement() {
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

    @BeforeClass
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void packageDependenciesAreAddedConnectedAndSaved() throws Exception {
        File root = tmp.newFolder("uml");
        Path from = Paths.get(PackageDiagramTest.class.getResource("/uml").toURI());
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = root.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        Project project = new Project("demo", new File(root, "src"));
        SumlFileEditorProvider provider = new SumlFileEditorProvider();
        SumlFileEditor editor = (SumlFileEditor) provider.createEditor(project, new VirtualFile(new File(root, "packages.suml")));
        Diagram diagram = ((PackageDiagramPanel) editor.getDiagram()).getDiagram();
        PackageFigure io = diagram.getFigure("demo.io");
        assertTrue(io.isShowClasses());

        io.createAction(new CommandInfo("Dependencies", new String[] {"Figure", "Add"})).executeCommand(new HashMap(), true, true);
        assertNotNull(diagram.getFigure("demo"));
        io.createAction(new CommandInfo("Add/Update Connectors", new String[] {"Figure", "Dependencies"})).executeCommand(new HashMap(), true, true);
        DiagramElement link = (DiagramElement) diagram.getConnectionManager().getLinksFor(io).iterator().next();
        assertEquals(Glyph.FLAG_BIT16, link.getGlyph().getType());
        assertEquals(diagram.getFigure("demo"), link.getAnchor().getModel());
        io.createAction(new CommandInfo("Hide Classes", new String[] {"Figure"})).executeCommand(new HashMap(), true, true);
        assertFalse(io.isShowClasses());

        provider.disposeEditor(editor);
        String written = new String(Files.readAllBytes(new File(root, "packages.suml").toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("name=\"demo\""));
        assertTrue(written, written.contains("name=\"demo.io\" x=\"40\" y=\"40\" showClasses=\"false\""));
    }
}
