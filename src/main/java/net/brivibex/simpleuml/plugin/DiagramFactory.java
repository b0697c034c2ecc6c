package net.brivibex.simpleuml.plugin;

import app.hierarchy.ui.ClassDiagramPanel;
import app.hierarchy.view.DependencyDiagram;
import app.sequencediagram.ui.SequenceDiagramEditor;
import app.ui.DiagramPanel;
import diagram.routing.PackageDiagramPanel;
import app.util.FigureUtils;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.io.ByteArrayInputStream;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads a .suml file and makes the panel of its diagram kind (class, package, dependency or sequence diagram), named by
 * the root element. An empty or missing file starts a new class diagram.
 */
public class DiagramFactory {
	public static DiagramPanel createDiagram(Project project, String folderUrl, String fileName) throws UnknownDiagramTypeException {
		String url = FigureUtils.toFileUrl(folderUrl, fileName);
		Element root = null;
		try {
			VirtualFile file = VirtualFileManager.getInstance().findFileByUrl(url);
			byte[] content = file == null ? new byte[0] : file.contentsToByteArray();
			if (content.length > 0) {
				root = new SAXBuilder().build(new ByteArrayInputStream(content)).getRootElement();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		DiagramPanel panel;
		if (root == null || SimpleUmlPlugin.getInstance(project).getClassDiagramSettings().getKey().equals(root.getName())) {
			panel = new ClassDiagramPanel(project, folderUrl, fileName, root);
		}
		else if (PackageDiagramPanel.ROOT.equals(root.getName())) {
			panel = new PackageDiagramPanel(project, folderUrl, fileName, root);
		}
		else if (DependencyDiagram.ROOT.equals(root.getName())) {
			panel = new DependencyDiagram(project, folderUrl, fileName, root);
		}
		else if (SequenceDiagramEditor.ROOT.equals(root.getName())) {
			panel = new SequenceDiagramEditor(project, folderUrl, fileName, root);
		}
		else {
			throw new UnknownDiagramTypeException(root.getName());
		}
		DiagramRegistry.getInstance(project).getOpenDiagrams().put(url, panel);
		return panel;
	}
}
