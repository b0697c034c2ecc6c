package diagram.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.UmlStart;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.ui.CommandInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * The package diagram, opened from a .suml file of that kind on the example in test resources uml/.
 */
public class PackageDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public TestRule onEventThread = UmlStart.onEventThread();

    @Test
    public void packageDependenciesAreAddedConnectedAndSaved() throws Exception {
        UmlStart start = new UmlStart(tmp);
        Object[] opened = start.open("packages.suml");
        SumlFileEditorProvider provider = (SumlFileEditorProvider) opened[0];
        SumlFileEditor editor = (SumlFileEditor) opened[1];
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
        String written = new String(Files.readAllBytes(new File(start.root, "packages.suml").toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("name=\"demo\""));
        assertTrue(written, written.contains("name=\"demo.io\" x=\"40\" y=\"40\" showClasses=\"false\""));
    }
}
