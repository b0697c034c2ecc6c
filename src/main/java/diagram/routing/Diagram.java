package diagram.routing;

import app.canvas.editor.ContextMenuHandler;
import app.canvas.editor.DiagramCanvas;
import app.canvas.editor.DragMoveListener;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.RectangleSelectionHandler;
import app.canvas.editor.ResizeListener;
import app.canvas.editor.ScrollDragHandler;
import app.diagram.action.ConnectorShape;
import app.diagram.action.ForkSymbol;
import app.diagram.anchor.AttachedAnchor;
import app.diagram.options.ClassDiagramSettings;
import app.util.ReferencedClassCollector;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiPackage;

import java.awt.Color;
import java.awt.Point;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JScrollPane;

import plugin.uml.core.diagram.model.FigureState;

/**
 * The package diagram: a canvas of PackageFigures, one per package name, with dependency
 * connectors between them.
 */
public class Diagram extends DiagramCanvas {
	private Project project;
	private FigureState state;
	private JScrollPane scrollPane;
	private Map figures = new LinkedHashMap();
	private ResizeListener resizeListener;
	private PackageFigure focused;

	public Diagram(Project project, ClassDiagramSettings settings) {
		this.project = project;
		this.state = new FigureState(settings);
		this.scrollPane = new JScrollPane(this);
		setOpaque(true);
		setBackground(Color.WHITE);
		this.resizeListener = new ResizeListener(this);
		new RectangleSelectionHandler(this);
		new ScrollDragHandler().install(this, this.scrollPane);
	}

	public Project getProject() {
		return project;
	}

	public FigureState getState() {
		return state;
	}

	public JScrollPane getScrollPane() {
		return scrollPane;
	}

	public PackageFigure getFigure(String packageName) {
		return (PackageFigure) figures.get(packageName);
	}

	public PackageFigure[] getFigures() {
		return (PackageFigure[]) figures.values().toArray(new PackageFigure[figures.size()]);
	}

	/**
	 * Adds a figure for the package at the given place, or returns the one shown.
	 */
	public PackageFigure addPackage(String packageName, boolean showClasses, Point place) {
		PackageFigure figure = getFigure(packageName);
		if (figure != null) {
			return figure;
		}
		figure = new PackageFigure(this, packageName, showClasses);
		new DragMoveListener(this, scrollPane).register(figure);
		new ContextMenuHandler(this, figure);
		figure.setPosX(place.x);
		figure.setPosY(place.y);
		figures.put(packageName, figure);
		addComponent(figure, true);
		resizeListener.attach(figure);
		refresh();
		return figure;
	}

	/**
	 * The next free place, right of the figures shown.
	 */
	public Point nextPlace() {
		int right = 0;
		for (Iterator it = figures.values().iterator(); it.hasNext();) {
			PackageFigure figure = (PackageFigure) it.next();
			right = Math.max(right, figure.getPosX() + figure.getPreferredWidth());
		}
		return new Point(right + 40, 40);
	}

	public void removeComponent(EditablePanel panel) {
		super.removeComponent(panel);
		figures.values().remove(panel);
		if (focused == panel) {
			focused = null;
		}
	}

	/**
	 * The clicked figure gets the focus border.
	 */
	public void selectFigure(PackageFigure figure) {
		if (focused != null && focused != figure) {
			focused.setFocused(false);
		}
		focused = figure;
		figure.setFocused(true);
	}

	/**
	 * The packages the classes of a package refer to, itself left out.
	 */
	public TreeSet getDependencies(PackageFigure figure) {
		TreeSet names = new TreeSet();
		PsiPackage psiPackage = figure.resolvePackage();
		if (psiPackage == null) {
			return names;
		}
		PsiClass[] classes = psiPackage.getClasses();
		for (int i = 0; i < classes.length; i++) {
			ReferencedClassCollector collector = new ReferencedClassCollector();
			classes[i].accept(collector);
			for (Iterator it = collector.getClasses().iterator(); it.hasNext();) {
				names.add(((PsiJavaFile) ((PsiClass) it.next()).getContainingFile()).getPackageName());
			}
		}
		names.remove(figure.getPackageName());
		return names;
	}

	/**
	 * Draws a dependency connector from one figure to another.
	 */
	public void connect(PackageFigure from, PackageFigure to) {
		ForkSymbol symbol = new ForkSymbol();
		symbol.setColor(state.getFillColor());
		ConnectorShape connector = new ConnectorShape(this, symbol, new AttachedAnchor(from), new AttachedAnchor(to));
		connector.setModel(new RouterFactory(this, connector));
		connector.setVisible(true);
		moveAnchor(connector);
	}
}
