/*
 * Receives notice when nodes or edges are added to or removed from a diagram.
 */
package app.canvas.editor;

import app.diagram.action.DiagramElement;

public interface DiagramListener
{

	public void nodeAdded(EditablePanel node);
	
	public void nodeRemoved(EditablePanel node);
	
	public void edgeAdded(DiagramElement edge);
	
	public void edgeRemoved(DiagramElement edge);
}
