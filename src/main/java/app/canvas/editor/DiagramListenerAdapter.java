/*
 * Implements every DiagramListener callback as a no-op, so subclasses override only the events
 * they need.
 */
package app.canvas.editor;

import app.diagram.action.DiagramElement;

public class DiagramListenerAdapter implements DiagramListener
{

	public DiagramListenerAdapter()
	{
	}

	@Override
	public void nodeAdded(EditablePanel node)
	{
	}

	@Override
	public void nodeRemoved(EditablePanel node)
	{

	}

	@Override
	public void edgeAdded(DiagramElement edge)
	{

	}

	@Override
	public void edgeRemoved(DiagramElement edge)
	{

	}

}
