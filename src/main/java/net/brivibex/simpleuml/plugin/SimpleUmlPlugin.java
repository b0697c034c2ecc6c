package net.brivibex.simpleuml.plugin;

import app.diagram.options.ClassDiagramSettings;

import com.intellij.openapi.project.Project;

/**
 * The plug-in's project component: the diagram settings of the project and whether a diagram
 * preview is open.
 */
public class SimpleUmlPlugin {
	private ClassDiagramSettings classDiagramSettings = new ClassDiagramSettings();
	private boolean diagramOpen;

	public static SimpleUmlPlugin getInstance(Project project) {
		return project.getComponent(SimpleUmlPlugin.class);
	}

	public ClassDiagramSettings getClassDiagramSettings() {
		return classDiagramSettings;
	}

	/**
	 * Milliseconds a dependency diagram waits for refresh requests to settle before it tells its listeners.
	 */
	public int getRefreshDelay() {
		return 300;
	}

	public boolean isDiagramOpen() {
		return diagramOpen;
	}

	public void setDiagramOpen(boolean diagramOpen) {
		this.diagramOpen = diagramOpen;
	}
}
