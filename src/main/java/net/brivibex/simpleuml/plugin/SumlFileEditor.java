/*
 * Shows a diagram panel beside an image preview of the same model, in a horizontal split pane used
 * as an IDE editor tab. The constructor links the preview to the panel's model, so component
 * events on the preview and change events from the model trigger a repaint of it. The split starts
 * with the divider at pixel 0, so the preview is collapsed. The remaining FileEditor methods
 * return fixed values or do nothing. Saving and teardown are left to the provider's disposeEditor.
 */
package net.brivibex.simpleuml.plugin;

import app.ui.ChangeNotifier;
import app.ui.DiagramPanel;
import app.ui.ImagePreviewPanel;
import app.ui.PreviewHost;

import com.intellij.codeHighlighting.BackgroundEditorHighlighter;
import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorLocation;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.fileEditor.FileEditorStateLevel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SumlFileEditor implements FileEditor {
	private Project project;
	private DiagramPanel diagram;
	private ImagePreviewPanel diagramView;
	private JSplitPane splitPane;
	
	public SumlFileEditor(Project aProject, DiagramPanel someDiagram) {
		project = aProject;
		diagram = someDiagram;
		
		// The same model object is set as preview host below and set again by componentShown, so
		// the preview shows the panel it is paired with.
		final PreviewHost model = diagram.getModel();

		diagramView = new ImagePreviewPanel(model);
		diagramView.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        diagramView.getScrollPane().setBorder(BorderFactory.createEmptyBorder());
		diagramView.setCropEnabled(false);
		diagramView.setAutoScale(true);
		diagramView.setPreviewEnabled(true);
		// Moves and resizes refresh the preview so it refits, and hiding it drops the model as
		// host until it is shown again.
		diagramView.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentHidden(ComponentEvent e) {
				diagramView.setHost(null);
			}
			@Override
			public void componentShown(ComponentEvent e) {
				diagramView.setHost(model);
			}
			@Override
			public void componentMoved(ComponentEvent e) {
				diagramView.refresh();
			}
			@Override
			public void componentResized(ComponentEvent e) {
				diagramView.refresh();
			}
		});

		// Only models that implement ChangeNotifier push edits to the preview. Other models
		// refresh it only when the preview is moved or resized.
		if (model instanceof ChangeNotifier) {
			((ChangeNotifier)model).addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
	    			diagramView.refresh();
				}
			});
			diagramView.setPreviewEnabled(true);
		}
		diagramView.setHost(model);

		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, 
				diagramView, 
				diagram);
		
		// A divider at pixel 0 gives the left-hand preview zero width, so the diagram fills the
		// tab until the user opens the preview with the one-touch arrow.
		splitPane.setDividerLocation(0);
		splitPane.setOneTouchExpandable(true);
		splitPane.setBorder(new EmptyBorder(0,0,0,0));
	}

	public JComponent getComponent() {
		return splitPane;
	}

	public DiagramPanel getDiagram() {
		return diagram;
	}

	public JComponent getPreferredFocusedComponent() {
		// Focus goes to the diagram's own component, not to the split pane or the preview.
		return diagram.getComponent();
	}

	public String getName() {
		return "simpleUML";
	}

	public void setState(FileEditorState fileEditorState) {
	}

	/**
	 * This state never merges and setState ignores it, so no view position is carried across
	 * reopening.
	 */
	public FileEditorState getState(FileEditorStateLevel fileEditorStateLevel) {
		return new FileEditorState() {
			public boolean canBeMergedWith(FileEditorState fileEditorState, FileEditorStateLevel fileEditorStateLevel) {
            return false;
         }
      };
	}

	/**
	 * Always reports unmodified. The diagram's own dirty flag decides whether the provider writes
	 * the file on disposal.
	 */
	public boolean isModified() {
		return false;
	}

	public boolean isValid() {
		return true;
	}

	public void selectNotify() {
	}

	public void deselectNotify() {
	}

	public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
	}

	public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
	}

	public BackgroundEditorHighlighter getBackgroundHighlighter() {
		return null;
	}

	public FileEditorLocation getCurrentLocation() {
		return null;
	}

	public StructureViewBuilder getStructureViewBuilder() {
		return null;
	}

	/**
	 * Does nothing here, because the provider's disposeEditor saves the diagram and disposes it.
	 */
	public void dispose() {
	}

	/**
	 * No user data is kept: putUserData discards its value and this always returns null.
	 */
	public <T> T getUserData(Key<T> key) {
		return null;
	}

	public <T> void putUserData(Key<T> key, T t) {
	}

	public Project getProject() {
		return project;
	}
    
}
