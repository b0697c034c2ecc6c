package app.hierarchy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.canvas.editor.EditablePanel;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.ui.TooltipLabel;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The dependency diagram of a class, opened from its .suml file on the example in test resources uml/.
 */
public class DependencyDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    private static String name(Object panel) {
        return ((TooltipLabel) ((EditablePanel) panel).getContentPanel().getComponent(0)).getText();
    }

    @Test
    public void showsTheClassWithTheClassesRelatedToIt() throws Exception {
        File root = tmp.newFolder("uml");
        Path from = Paths.get(DependencyDiagramTest.class.getResource("/uml").toURI());
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = root.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        Project project = new Project("demo", new File(root, "src"));
        Set<String> links = new HashSet<String>();
        EventQueue.invokeAndWait(() -> {
            SumlFileEditorProvider provider = new SumlFileEditorProvider();
            provider.initComponent();
            SumlFileEditor editor = (SumlFileEditor) provider.createEditor(project, new VirtualFile(new File(root, "dependencies.suml")));
            DiagramModel model = ((DependencyDiagram) editor.getDiagram()).getDiagram();
            for (Object o : model.getConnectionManager().getLinks()) {
                DiagramElement e = (DiagramElement) o;
                links.add(name(e.getConnector().getModel()) + " " + e.getGlyph().getType() + " " + name(e.getAnchor().getModel()));
            }
        });
        assertTrue(links.contains("Shape " + Glyph.FLAG_BIT1 + " Drawable"));
        assertTrue(links.contains("Circle " + Glyph.FLAG_BIT2 + " Shape"));
        assertTrue(links.contains("Square " + Glyph.FLAG_BIT2 + " Shape"));
        assertTrue("Canvas lists shapes", links.contains("Canvas " + Glyph.FLAG_BIT16 + " Shape"));
        assertEquals(links.toString(), 5, links.size());
    }
}
