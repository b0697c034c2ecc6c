package app.hierarchy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.UmlStart;
import app.actions.DependenciesAction;
import app.actions.DirectInheritorsAction;
import app.actions.InheritorsAction;
import app.actions.InnerClassesAction;
import app.actions.PinAction;
import app.actions.ReloadAction;
import app.actions.RemoveConnectorsAction;
import app.actions.ToggleDependsAction;
import app.actions.ToggleExtendsAction;
import app.actions.UpdateConnectorsAction;
import app.canvas.editor.FigureMouseListener;
import app.canvas.editor.MoveAction;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.diagram.options.ClassDiagramSettings;
import app.layout.GraphLayout;
import app.ui.CommandInfo;
import app.ui.ImagePreviewPanel;
import app.ui.TooltipLabel;
import app.ui.view.PsiMemberFilters;

import com.intellij.idea.Main;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.search.GlobalSearchScope;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;
import net.brivibex.simpleuml.plugin.SumlFileEditor;
import net.brivibex.simpleuml.plugin.SumlFileEditorProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;

/**
 * The class diagram's jobs, from the .suml file editor on the example in test resources uml/.
 */
public class ClassDiagramTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public TestRule onEventThread = UmlStart.onEventThread();
    private UmlStart start;
    private File root;
    private Project project;
    private SumlFileEditorProvider provider;
    private SumlFileEditor editor;
    private Diagram diagram;

    @Before
    public void open() throws Exception {
        start = new UmlStart(tmp);
        root = start.root;
        project = start.project;
        openEditor();
    }

    private void openEditor() {
        Object[] opened = start.open("demo.suml");
        provider = (SumlFileEditorProvider) opened[0];
        editor = (SumlFileEditor) opened[1];
        diagram = ((ClassDiagramPanel) editor.getDiagram()).getDiagram();
        assertFalse("an open diagram is not opened twice", provider.accept(project, new VirtualFile(new File(root, "demo.suml"))));
    }

    /** What the test's body prints, errors included (messages without a display are printed). */
    private static String printed(Runnable body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stdout = System.out, stderr = System.err;
        System.setOut(new java.io.PrintStream(out, true));
        System.setErr(System.out);
        try {
            body.run();
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        return out.toString();
    }

    private PsiClass psiClass(String name) {
        return JavaPsiFacade.getInstance(project).findClass(name, GlobalSearchScope.allScope(project));
    }

    private DiagramElement link(String from, String to, int glyphType) {
        for (Object o : diagram.getConnectionManager().getLinks()) {
            DiagramElement e = (DiagramElement) o;
            if (e.getGlyph().getType() == glyphType && e.getConnector().getModel().getKey().equals(from)
                    && e.getAnchor().getModel().getKey().equals(to)) return e;
        }
        return null;
    }

    private String suml() throws Exception {
        return new String(Files.readAllBytes(new File(root, "demo.suml").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void opensTheFileWithItsFiguresAndConnectors() {
        assertEquals(4, diagram.getClassFigures().length);
        assertEquals(420, diagram.getFigure("demo.Canvas").getPosX());
        assertTrue(diagram.getFigure("demo.Shape").getFieldsSection().isExpanded());
        assertNotNull("Circle extends Shape", link("demo.Circle", "demo.Shape", Glyph.FLAG_BIT2));
        assertNotNull("Shape implements Drawable", link("demo.Shape", "demo.Drawable", Glyph.FLAG_BIT1));
    }

    @Test
    public void closingWritesTheDiagramBackOnlyWhenChanged() throws Exception {
        String before = suml();
        provider.disposeEditor(editor);
        assertEquals(before, suml());

        openEditor();
        diagram.getFigure("demo.Circle").setPosX(300);
        provider.disposeEditor(editor);
        assertTrue(suml().contains("name=\"demo.Circle\" x=\"300\""));
    }

    @Test
    public void closingAChangedDiagramWhoseFolderIsGoneSaysSoAndStillDisposesIt() {
        diagram.getFigure("demo.Circle").setPosX(300);
        assertTrue(root.renameTo(new File(root.getParentFile(), "moved")));
        String out = printed(() -> provider.disposeEditor(editor));
        assertTrue(out, out.contains("ERROR: Could not create file in"));
        assertTrue(diagram.getPanels().isEmpty());
    }

    @Test
    public void addsAClassFromTheIdeWithItsConnectors() {
        assertTrue(editor.getDiagram().addElement(psiClass("demo.Square"), true));
        assertNotNull(diagram.getFigure("demo.Square"));
        assertNotNull(link("demo.Square", "demo.Shape", Glyph.FLAG_BIT2));
        assertFalse("a class shown is selected, not added", editor.getDiagram().addElement(psiClass("demo.Square"), true));
    }

    @Test
    public void addCommandsOfferTheRelatedClassesNotShown() {
        HashMap params = new HashMap();
        new DirectInheritorsAction(diagram.getFigure("demo.Shape")).executeCommand(params, true, false);
        new InnerClassesAction(diagram.getFigure("demo.Canvas")).executeCommand(params, true, false);
        new DependenciesAction(diagram.getFigure("demo.Canvas")).executeCommand(params, true, false);
        PsiClass layer = psiClass("demo.Canvas.Layer");
        assertEquals(Arrays.asList(psiClass("demo.Square"), layer, layer), params.get("AddClassesAction.Classes"));
    }

    @Test
    public void allInheritorsOffersTheIndirectOnesToo() {
        HashMap params = new HashMap();
        new InheritorsAction(diagram.getFigure("demo.Drawable")).executeCommand(params, true, false);
        assertEquals(Arrays.asList(psiClass("demo.Square")), params.get("AddClassesAction.Classes"));
    }

    @Test
    public void aFieldOfAnInnerClassShowsItAsItsFigureDoes() {
        assertNotNull(label(diagram.getFigure("demo.Canvas"), "Canvas.Layer"));
    }

    @Test
    public void theCanvasGrowsAfterAFigureIsResizedByItsHandle() {
        ClassFigure canvas = diagram.getFigure("demo.Canvas");
        Component handle = canvas.getResizeHandle();
        handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
        handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 601, 1, 1, false, MouseEvent.BUTTON1));
        handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_RELEASED, 0, 0, 601, 1, 1, false, MouseEvent.BUTTON1));
        diagram.doLayout();
        assertEquals(canvas.getPosX() + canvas.getPreferredWidth() + 500, diagram.getPreferredSize().width);
    }

    @Test
    public void dependencyConnectorsAreAddedAndRemoved() {
        new UpdateConnectorsAction(diagram.getFigure("demo.Circle")).executeCommand(new HashMap(), true, true);
        assertNotNull("Circle uses Canvas", link("demo.Circle", "demo.Canvas", Glyph.FLAG_BIT16));
        new RemoveConnectorsAction(diagram.getFigure("demo.Circle")).executeCommand(new HashMap(), true, true);
        assertNull(link("demo.Circle", "demo.Canvas", Glyph.FLAG_BIT16));
    }

    @Test
    public void toggleHidesTheConnectorKind() {
        ToggleExtendsAction toggle = new ToggleExtendsAction(diagram);
        toggle.setSelected(null, false);
        assertFalse(link("demo.Circle", "demo.Shape", Glyph.FLAG_BIT2).isVisible());
        toggle.setSelected(null, true);
        assertTrue(link("demo.Circle", "demo.Shape", Glyph.FLAG_BIT2).isVisible());
    }

    @Test
    public void dependsToggleHidesAndShowsTheDependencyConnectors() {
        new UpdateConnectorsAction(diagram.getFigure("demo.Circle")).executeCommand(new HashMap(), true, true);
        ToggleDependsAction toggle = new ToggleDependsAction(diagram);
        toggle.setSelected(null, false);
        assertFalse(link("demo.Circle", "demo.Canvas", Glyph.FLAG_BIT16).isVisible());
        toggle.setSelected(null, true);
        assertTrue(link("demo.Circle", "demo.Canvas", Glyph.FLAG_BIT16).isVisible());
    }

    @Test
    public void removeTakesTheFigureAndItsConnectorsOff() {
        ClassFigure circle = diagram.getFigure("demo.Circle");
        circle.createAction(new CommandInfo("Remove", new String[] {"Figure"})).executeCommand(new HashMap(), true, true);
        assertNull(diagram.getFigure("demo.Circle"));
        assertTrue(diagram.getConnectionManager().getLinksFor(circle).isEmpty());
    }

    @Test
    public void layoutPutsSuperclassesAboveAndLeavesPinnedFigures() {
        ClassFigure canvas = diagram.getFigure("demo.Canvas");
        new PinAction(canvas).executeCommand(new HashMap(), true, true);
        assertTrue(canvas.isPinned());
        new GraphLayout(diagram).relayout();
        assertTrue(diagram.getFigure("demo.Drawable").getPosY() < diagram.getFigure("demo.Shape").getPosY());
        assertTrue(diagram.getFigure("demo.Shape").getPosY() < diagram.getFigure("demo.Circle").getPosY());
        assertEquals(420, canvas.getPosX());
    }

    @Test
    public void reloadReadsTheChangedSource() throws Exception {
        File source = new File(root, "src/demo/Canvas.java");
        String text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8);
        Thread.sleep(1100);
        Files.write(source.toPath(), text.replace("private static int count;", "private static int count;\n    private Square frame;").getBytes(StandardCharsets.UTF_8));
        diagram.addClass(psiClass("demo.Square"), false);
        Thread.sleep(1100);
        new ReloadAction(diagram.getFigure("demo.Canvas")).executeCommand(new HashMap(), true, true);
        assertEquals(3, diagram.getFigure("demo.Canvas").getFigures().size());
        assertNotNull("the new field is an association", link("demo.Canvas", "demo.Square", Glyph.FLAG_BIT4));
    }

    @Test
    public void pressSelectsAndCtrlPressAddsToTheSelection() {
        ClassFigure shape = diagram.getFigure("demo.Shape");
        ClassFigure circle = diagram.getFigure("demo.Circle");
        FigureMouseListener listener = new FigureMouseListener(diagram);
        listener.mousePressed(new MouseEvent(shape, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        listener.mousePressed(new MouseEvent(circle, MouseEvent.MOUSE_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertTrue(shape.isSelected() && circle.isSelected());
        diagram.getHistory().add(new MoveAction(10, 5, diagram));
        assertEquals(50, shape.getPosX());
        assertEquals(405, circle.getPosY());
    }

    @Test
    public void ctrlClickOnANameOpensItsSourceAndAPlainPressSelectsTheFigure() throws Exception {
        ClassFigure circle = diagram.getFigure("demo.Circle");
        FieldPanel radius = (FieldPanel) circle.getFigures().get(0);
        java.awt.Component name = radius.getComponent(2);
        String out = printed(() -> name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_CLICKED, 0, InputEvent.CTRL_DOWN_MASK, 1, 1, 1, false, MouseEvent.BUTTON1)));
        assertTrue(out, out.trim().endsWith("Circle.java:4"));
        name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertTrue(circle.isSelected());
    }

    @Test
    public void collapsedCompartmentsAndMemberFiltersHideMembers() {
        ClassFigure circle = diagram.getFigure("demo.Circle");
        circle.getMethodsSection().dispatchEvent(new MouseEvent(circle.getMethodsSection(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertFalse(circle.getMethodsSection().isExpanded());
        assertTrue(diagram.getFigure("demo.Circle").getPreferredSize().height < 100);

        SimpleUmlPlugin.getInstance(project).getClassDiagramSettings().setHideFieldList(new int[] {PsiMemberFilters.PRIVATE});
        SimpleUmlPlugin.getInstance(project).getClassDiagramSettings().apply();
        assertEquals(0, circle.getFigures().size());
    }

    /** The label of the text in the figure, laid out as shown. */
    private static TooltipLabel label(Container figure, String text) {
        figure.doLayout();
        for (Component c : figure.getComponents()) {
            TooltipLabel label = c instanceof TooltipLabel ? (TooltipLabel) c : c instanceof Container ? label((Container) c, text) : null;
            if (label != null && text.equals(label.getText())) return label;
        }
        return null;
    }

    private static JCheckBox firstCheckBox(Container page) {
        for (Component c : page.getComponents()) {
            JCheckBox box = c instanceof JCheckBox ? (JCheckBox) c : c instanceof Container ? firstCheckBox((Container) c) : null;
            if (box != null) return box;
        }
        return null;
    }

    @Test
    public void anOptionAppliedIsThereAfterARestart() throws Exception {
        ClassDiagramSettings settings = SimpleUmlPlugin.getInstance(project).getClassDiagramSettings();
        JCheckBox box = firstCheckBox((Container) settings.createComponent());
        settings.reset();
        boolean changed = !box.isSelected();
        box.setSelected(changed);
        settings.apply();
        provider.disposeEditor(editor);
        start.ide.closeProject(project);

        Project restarted = new Main().openProject(new File(root, "src"));
        settings = SimpleUmlPlugin.getInstance(restarted).getClassDiagramSettings();
        box = firstCheckBox((Container) settings.createComponent());
        settings.reset();
        assertEquals(changed, box.isSelected());
    }

    @Test
    public void anUnknownDiagramTypeGivesAMessage() throws Exception {
        Files.write(new File(root, "states.suml").toPath(), "<Statediagram/>".getBytes(StandardCharsets.UTF_8));
        String out = printed(() -> assertNull(start.open("states.suml")));
        assertTrue(out, out.contains("Unknown diagram type: Statediagram"));
    }

    @Test
    public void previewShowsTheDiagramScaledAndFollowsChanges() {
        diagram.setSize(1000, 800);
        diagram.doLayout();
        ImagePreviewPanel preview = (ImagePreviewPanel) ((JSplitPane) editor.getComponent()).getLeftComponent();
        preview.setSize(200, 400);
        preview.doLayout();
        preview.getScrollPane().doLayout();
        BufferedImage image = preview.getImage();
        double scale = preview.getScale();
        assertTrue(scale < 0.5);
        assertEquals((int) (diagram.getImageWidth() * scale), image.getWidth());
        ClassFigure shape = diagram.getFigure("demo.Shape");
        assertEquals(shape.getBackground().getRGB(), image.getRGB((int) ((shape.getX() + shape.getWidth() - 6) * scale), (int) ((shape.getY() + 6) * scale)));
        final int[] changes = {0};
        diagram.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                changes[0]++;
            }
        });
        diagram.addClass(psiClass("demo.Square"), false);
        assertTrue(changes[0] > 0);
        changes[0] = 0;
        shape.dispatchEvent(new MouseEvent(shape, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
        assertTrue("the end of a drag", changes[0] > 0);
    }

    @Test
    public void toolbarAddsANoteThatIsSavedWithTheDiagram() throws Exception {
        ClassDiagramPanel panel = (ClassDiagramPanel) editor.getDiagram();
        for (com.intellij.openapi.actionSystem.AnAction action : panel.getActionGroup().getChildren(null)) {
            if ("Add Note".equals(action.getTemplatePresentation().getText())) action.actionPerformed(null);
        }
        app.canvas.editor.TitledTextFigure note = null;
        for (Object p : diagram.getPanels()) if (p instanceof app.canvas.editor.TitledTextFigure) note = (app.canvas.editor.TitledTextFigure) p;
        note.setTitle("Todo");
        note.setText("<b>draw</b> squares");
        note.createAction(new CommandInfo("HTML", new String[] {"Figure", "Type"})).executeCommand(new HashMap(), true, true);
        HashMap chosen = new HashMap();
        chosen.put("ChangeColorCommand.Color", java.awt.Color.PINK);
        note.createAction(new CommandInfo("Change Color", new String[] {"Figure"})).executeCommand(chosen, true, true);
        provider.disposeEditor(editor);

        openEditor();
        note = null;
        for (Object p : diagram.getPanels()) if (p instanceof app.canvas.editor.TitledTextFigure) note = (app.canvas.editor.TitledTextFigure) p;
        assertEquals("Todo", note.getTitle());
        assertEquals("<b>draw</b> squares", note.getText());
        assertEquals("html", note.getContentType());
        assertEquals(java.awt.Color.PINK, note.getColor());
    }

    @Test
    public void renamingAClassFromItsFiguresMenuRenamesTheFileAndTheFigureFollows() throws Exception {
        ClassFigure circle = diagram.getFigure("demo.Circle");
        circle.setPosX(77);
        diagram.setSize(1000, 800);
        diagram.doLayout();
        Component name = label(circle, "Circle");
        name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 2, 2, 1, true, MouseEvent.BUTTON3));
        System.setIn(new java.io.ByteArrayInputStream("Disc\n".getBytes(StandardCharsets.UTF_8)));
        printed(() -> UmlStart.menuItem("Refactor", "Rename...").doClick());
        assertTrue(new File(root, "src/demo/Disc.java").exists() && !new File(root, "src/demo/Circle.java").exists());
        assertNull(diagram.getFigure("demo.Circle"));
        assertEquals(77, diagram.getFigure("demo.Disc").getPosX());
        assertNotNull(link("demo.Disc", "demo.Shape", Glyph.FLAG_BIT2));
    }

    @Test
    public void renamingAPackageFromItsFiguresMenuKeepsTheConnectorsToItsClasses() throws Exception {
        File square = new File(root, "src/demo/Square.java");
        String text = new String(Files.readAllBytes(square.toPath()), StandardCharsets.UTF_8);
        Files.write(square.toPath(), text.replace("private double side;", "private double side;\n    private demo.io.Printer printer;").getBytes(StandardCharsets.UTF_8));
        JavaPsiFacade.getInstance(project).reparse();
        diagram.addClass(psiClass("demo.Square"), false);
        diagram.addClass(psiClass("demo.io.Printer"), false);
        assertNotNull(link("demo.Square", "demo.io.Printer", Glyph.FLAG_BIT4));

        SumlFileEditor packages = (SumlFileEditor) start.open("packages.suml")[1];
        diagram.routing.Diagram packageDiagram = ((diagram.routing.PackageDiagramPanel) packages.getDiagram()).getDiagram();
        packageDiagram.setSize(1000, 800);
        packageDiagram.doLayout();
        Component name = label(packageDiagram.getFigure("demo.io"), "demo.io");
        name.dispatchEvent(new MouseEvent(name, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 2, 2, 1, true, MouseEvent.BUTTON3));
        System.setIn(new java.io.ByteArrayInputStream("demo.out\n".getBytes(StandardCharsets.UTF_8)));
        printed(() -> UmlStart.menuItem("Refactor", "Rename...").doClick());
        assertNotNull(link("demo.Square", "demo.out.Printer", Glyph.FLAG_BIT4));
    }

    @Test
    public void listenersHearAnAddedFigureAndEdgeAsAddedAndARemovedFigureAsRemoved() {
        final java.util.List<String> heard = new java.util.ArrayList<String>();
        diagram.addListener(new app.canvas.editor.DiagramListenerAdapter() {
            public void nodeAdded(app.canvas.editor.EditablePanel node) { heard.add("+node"); }
            public void nodeRemoved(app.canvas.editor.EditablePanel node) { heard.add("-node"); }
            public void edgeAdded(DiagramElement edge) { heard.add("+edge"); }
            public void edgeRemoved(DiagramElement edge) { heard.add("-edge"); }
        });
        diagram.addClass(psiClass("demo.Square"), false);
        assertTrue(heard.toString(), heard.contains("+node") && heard.contains("+edge") && !heard.contains("-node") && !heard.contains("-edge"));
        heard.clear();
        diagram.removeFigure(diagram.getFigure("demo.Square"));
        assertEquals(Arrays.asList("-node"), heard);
    }
}
