package diagram.routing;

import app.canvas.editor.EditablePanel;
import app.plugin.core.ui.Exporter;
import app.ui.DiagramPanel;
import app.ui.PreviewHost;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiPackage;

import java.awt.BorderLayout;
import java.awt.Point;
import java.util.Iterator;

import javax.swing.JComponent;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * The editor panel of a package diagram (.suml root "Packagediagram"). Each package element
 * holds a figure's name, position and whether it lists its classes. A class handed in from the
 * IDE adds its package.
 */
public class PackageDiagramPanel extends DiagramPanel implements Exporter {
	public static final String ROOT = "Packagediagram";
	private String folderUrl;
	private String fileName;
	private Diagram diagram;
	private String savedText;

	public PackageDiagramPanel(Project project, String folderUrl, String fileName, Element root) {
		super(new BorderLayout());
		this.folderUrl = folderUrl;
		this.fileName = fileName;
		this.diagram = new Diagram(project, SimpleUmlPlugin.getInstance(project).getClassDiagramSettings());
		for (Iterator it = root.getChildren("package").iterator(); it.hasNext();) {
			Element element = (Element) it.next();
			diagram.addPackage(element.getAttributeValue("name"), "true".equals(element.getAttributeValue("showClasses")),
					new Point(Integer.parseInt(element.getAttributeValue("x")), Integer.parseInt(element.getAttributeValue("y"))));
		}
		savedText = new XMLOutputter().outputString(toDocument());
		add(diagram.getScrollPane(), BorderLayout.CENTER);
	}

	public Document toDocument() {
		Element root = new Element(ROOT);
		PackageFigure[] figures = diagram.getFigures();
		for (int i = 0; i < figures.length; i++) {
			root.addContent(new Element("package").setAttribute("name", figures[i].getPackageName())
					.setAttribute("x", Integer.toString(figures[i].getPosX())).setAttribute("y", Integer.toString(figures[i].getPosY()))
					.setAttribute("showClasses", Boolean.toString(figures[i].isShowClasses())));
		}
		return new Document(root);
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public JComponent getComponent() {
		return diagram;
	}

	public EditablePanel getOwner() {
		return null;
	}

	public String getTitle() {
		return fileName;
	}

	public void setTitle(String title) {
		fileName = title;
	}

	public String getDescription() {
		return "Package diagram";
	}

	public String getLabel() {
		return folderUrl;
	}

	public void setLabel(String label) {
		folderUrl = label;
	}

	public ActionGroup getActionGroup() {
		return new DefaultActionGroup("SimpleUML", false);
	}

	/**
	 * The package diagram has no preview.
	 */
	public PreviewHost getModel() {
		return null;
	}

	public void performAction(AnActionEvent event) {
		getAction().actionPerformed(event);
	}

	public AnAction getAction() {
		return new AnAction("Add to Diagram") {
			public void actionPerformed(AnActionEvent e) {
				PsiElement element = e.getData(DataKeys.PSI_ELEMENT);
				if (!addElement(element, true)) {
					selectElement(element);
				}
			}
		};
	}

	public AnAction getToolbarAction() {
		return getActionGroup();
	}

	private static String packageName(PsiElement element) {
		if (element instanceof PsiPackage) {
			return ((PsiPackage) element).getQualifiedName();
		}
		return ((PsiJavaFile) element.getContainingFile()).getPackageName();
	}

	public boolean canAdd(PsiElement psiElement) {
		return psiElement instanceof PsiPackage || psiElement instanceof PsiClass;
	}

	protected boolean canSelect(PsiElement psiElement) {
		return diagram.getFigure(packageName(psiElement)) != null;
	}

	protected void doAddElement(PsiElement psiElement, boolean scrollTo) {
		PackageFigure figure = diagram.addPackage(packageName(psiElement), true, diagram.nextPlace());
		if (scrollTo) {
			diagram.scrollRectToVisible(figure.getBounds());
		}
	}

	protected void selectAndFocus(PsiElement psiElement) {
		PackageFigure figure = diagram.getFigure(packageName(psiElement));
		diagram.getHistory().select(figure);
		diagram.selectFigure(figure);
	}

	public boolean isDirty() {
		return !new XMLOutputter().outputString(toDocument()).equals(savedText);
	}

	public Exporter getWriter() {
		return this;
	}

	public void disposeDiagram() {
		diagram.clearAll();
	}
}
