/*
 * Selection visitor that records whether any visited ClassFigure is pinned; read isFound after the
 * traversal.
 */
package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;

/**
 * Visitor to find selected symbols.
 */
public class FindVisitor implements SelectionVisitor
{
	/** Flag indicating selected symbol found */
	private boolean found = false;

	public FindVisitor()
	{
	}

	@Override
	public void begin()
	{
	}

	@Override
	public void end()
	{
	}

	@Override
	public boolean visit(Selectable selectable)
	{
		if (selectable instanceof ClassFigure)
		{
			return check((ClassFigure) selectable);
		}
		return true;
	}

	public boolean check(ClassFigure classFigure)
	{
		// Returning false asks the traversal to stop because one pinned figure settles the answer;
		// found is never reset, so a reused visitor keeps an earlier true.
		if (classFigure.isPinned())
		{
			found = true;
			return false;
		}
		return true;
	}

	public boolean isFound()
	{
		return found;
	}

}
