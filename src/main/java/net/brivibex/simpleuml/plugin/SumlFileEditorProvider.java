/*
 * Claims ".suml" files for a project and opens each in a SumlFileEditor, hiding the default text
 * editor. accept and createEditor both split the file into its parent folder URL and file name.
 * accept turns down a file whose diagram DiagramRegistry already reports as open, and createEditor
 * builds the panel through DiagramFactory. On disposal the diagram leaves the registry's open set
 * and is turned into an XML document. Then, inside a write action, its file is found or created,
 * its URL is registered, the XML is written if the diagram is dirty, and the diagram is disposed.
 */
package net.brivibex.simpleuml.plugin;

import app.ui.DiagramPanel;
import app.util.FigureUtils;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.components.ApplicationComponent;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.fileEditor.FileEditorPolicy;
import com.intellij.openapi.fileEditor.FileEditorProvider;
import com.intellij.openapi.fileEditor.FileEditorState;
import com.intellij.openapi.fileEditor.FileEditorStateLevel;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class SumlFileEditorProvider implements ApplicationComponent, FileEditorProvider {
	public void initComponent() {
		// The write action runs an empty Runnable, so initialization has no effect.
		ApplicationManager.getApplication().runWriteAction(new Runnable() { public void run() {
		}});
	}

	public void disposeComponent() {
	}

	public String getComponentName() {
		return "simpleUML.SUMLFileEditorProvider";
	}

	/**
	 * Gives the same non-mergeable state as the editor's getState. writeState stores nothing, so
	 * the element is ignored.
	 */
	public FileEditorState readState(Element element, Project project, VirtualFile virtualFile) {
		return new FileEditorState() {
			public boolean canBeMergedWith(FileEditorState fileEditorState, FileEditorStateLevel fileEditorStateLevel) {
            return false;
         }
      };
	}

	public void writeState(FileEditorState fileEditorState, Project project, Element element) {
	}

	public String getEditorTypeId() {
		return "suml";
	}

	public FileEditorPolicy getPolicy() {
		return FileEditorPolicy.HIDE_DEFAULT_EDITOR;
	}

	public boolean accept(Project project, VirtualFile virtualFile) {
		// The comparison is case-sensitive, so "x.SUML" is rejected. A file without an extension
		// also fails, because equals(null) is false.
		if (virtualFile == null || !"suml".equals(virtualFile.getExtension())) {
			return false;
		}
		VirtualFile dir = virtualFile.getParent();
		if (dir == null) {
			return false;
		}
		
		// Stops a second editor from opening on a diagram that is already open, keyed by folder
		// URL plus file name.
		if (DiagramRegistry.getInstance(project).isDiagramOpen(dir.getUrl(), virtualFile.getName())) {
			return false;
		}

		return true;
	}

	public FileEditor createEditor(final Project project, VirtualFile virtualFile) {
		try {
			VirtualFile dir = virtualFile.getParent();
			if (dir == null) return null;
			// A null panel, a missing parent folder or an UnknownDiagramTypeException all lead to
			// a null editor.
			DiagramPanel panel = DiagramFactory.createDiagram(project, dir.getUrl(), virtualFile.getName());
			if (panel == null) return null;
			return new SumlFileEditor(project, panel);
		}
		catch (UnknownDiagramTypeException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	public void disposeEditor(FileEditor fileEditor) {
		if (fileEditor instanceof SumlFileEditor) {
			final SumlFileEditor sumlEditor = (SumlFileEditor) fileEditor;
			final DiagramPanel diagram = sumlEditor.getDiagram();
			// This URL, built from label and title, is both the key removed from the open set and
			// the file location used below. Removing it first lets accept reopen the file even if
			// writing later fails.
			String name = FigureUtils.toFileUrl(diagram.getLabel(), diagram.getTitle());
			final DiagramRegistry registry = DiagramRegistry.getInstance(sumlEditor.getProject());
			registry.getOpenDiagrams().remove(name);
			// The XML snapshot is taken now, before the write action runs.
			final Document xmlDocument = diagram.getWriter().toDocument();
			ApplicationManager.getApplication().runWriteAction(new Runnable() { public void run() {
				try {
					String fullPath = FigureUtils.toFileUrl(diagram.getLabel(), diagram.getTitle());
		        	VirtualFile vFile = VirtualFileManager.getInstance().findFileByUrl(fullPath);
		        	// A missing file is created in the diagram's folder, while a missing folder
		        	// throws: nothing is written and the error is shown, but the diagram is still disposed.
		        	if (vFile == null) {
		        		VirtualFile containingDir = VirtualFileManager.getInstance().findFileByUrl(diagram.getLabel());
		        		if (containingDir == null) throw new IOException("Could not create file in "+diagram.getLabel());
		        		// The requestor passed is the Runnable itself. The file is named after the
		        		// diagram's title.
		        		vFile = containingDir.createChildData(this, diagram.getTitle());
		        	}

		        	// The URL is registered even when nothing is written, for example when the
		        	// diagram is clean.
		        	registry.addFile(vFile.getUrl());

		        	// only write the XML back when the diagram has unsaved changes
		        	if (diagram.isDirty()) {
			        	XMLOutputter xmlOut = new XMLOutputter();
						ByteArrayOutputStream baOut = new ByteArrayOutputStream(8192);
						// The document is encoded as UTF-8 into memory, and the whole byte array
						// then replaces the file's content in one call.
						OutputStreamWriter writer = new OutputStreamWriter(baOut, "UTF-8");
						xmlOut.output(xmlDocument, writer);
						writer.flush();
						writer.close();
						vFile.setBinaryContent(baOut.toByteArray());
		        	}
				}
				catch (java.io.IOException e) {
					e.printStackTrace();
					// The user sees the exception's message in an error dialog, in addition to the
					// printed stack trace.
					Messages.showMessageDialog(sumlEditor.getProject(), e.getMessage(), "ERROR", Messages.getErrorIcon());
				}
				finally {
					sumlEditor.getDiagram().disposeDiagram();
				}
			}});
		}
	}
}
