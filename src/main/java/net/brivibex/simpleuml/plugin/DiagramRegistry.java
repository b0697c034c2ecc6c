package net.brivibex.simpleuml.plugin;

import app.util.FigureUtils;

import com.intellij.openapi.project.Project;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The project's diagrams: those open in an editor, by file URL, and every diagram file written.
 */
public class DiagramRegistry {
	private Map openDiagrams = new HashMap();
	private Set files = new LinkedHashSet();

	public static DiagramRegistry getInstance(Project project) {
		return project.getComponent(DiagramRegistry.class);
	}

	public boolean isDiagramOpen(String folderUrl, String fileName) {
		return openDiagrams.containsKey(FigureUtils.toFileUrl(folderUrl, fileName));
	}

	public Map getOpenDiagrams() {
		return openDiagrams;
	}

	public void addFile(String url) {
		files.add(url);
	}

	public Set getFiles() {
		return files;
	}
}
