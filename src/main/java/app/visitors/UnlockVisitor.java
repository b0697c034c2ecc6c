/*
 * Selection visitor that unpins every visited ClassFigure, the counterpart of LockVisitor, and
 * never stops the traversal.
 */
package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;

public class UnlockVisitor implements SelectionVisitor
{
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
			ClassFigure classFigure = (ClassFigure) selectable;
			classFigure.setPinned(false);
		}
		return true;
	}

}
