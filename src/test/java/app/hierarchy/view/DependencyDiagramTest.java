package app.hierarchy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.UmlStart;
import app.canvas.editor.EditablePanel;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.ui.TooltipLabel;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import net.brivibex.simpleuml.plugin.SumlFileEditor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * The dependency diagram of a class, opened from its .suml file on the example in test resources uml/.
 */
public class DependencyDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public TestRule onEventThread = UmlStart.onEventThread();
    private DiagramModel model;

    @Before
    public void open() throws Exception {
        SumlFileEditor editor = (SumlFileEditor) new UmlStart(tmp).open("dependencies.suml")[1];
        model = ((DependencyDiagram) editor.getDiagram()).getDiagram();
    }

    private static String name(Object panel) {
        return ((TooltipLabel) ((EditablePanel) panel).getContentPanel().getComponent(0)).getText();
    }

    @Test
    public void showsTheClassWithTheClassesRelatedToIt() {
        Set<String> links = new HashSet<String>();
        for (Object o : model.getConnectionManager().getLinks()) {
            DiagramElement e = (DiagramElement) o;
            links.add(name(e.getConnector().getModel()) + " " + e.getGlyph().getType() + " " + name(e.getAnchor().getModel()));
        }
        assertTrue(links.contains("Shape " + Glyph.FLAG_BIT1 + " Drawable"));
        assertTrue(links.contains("Circle " + Glyph.FLAG_BIT2 + " Shape"));
        assertTrue(links.contains("Square " + Glyph.FLAG_BIT2 + " Shape"));
        assertTrue("Canvas lists shapes", links.contains("Canvas " + Glyph.FLAG_BIT16 + " Shape"));
        assertEquals(links.toString(), 5, links.size());
    }

    @Test
    public void aConnectorsMenuSwitchesItToManhattan() {
        model.setSize(1000, 800);
        model.doLayout();
        model.paint(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB).createGraphics());
        // a point on a connector, searched within its bounds
        Rectangle r = ((DiagramElement) model.getConnectionManager().getLinks().iterator().next()).getBounds();
        int x = r.x, y = r.y;
        while (model.getConnectionManager().findLinkAt(x, y) == null && y <= r.y + r.height) {
            x = x < r.x + r.width ? x + 1 : r.x;
            y += x == r.x ? 1 : 0;
        }
        DiagramElement link = model.getConnectionManager().findLinkAt(x, y);
        model.dispatchEvent(new MouseEvent(model, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
        UmlStart.menuItem("Manhattan").doClick();
        assertEquals(2, link.getType());
    }
}
