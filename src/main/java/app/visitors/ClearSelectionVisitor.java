/*
 * Selection visitor that refreshes each visited ClassFigure recursively and never stops the
 * traversal, since every visit returns true.
 */
package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;

public class ClearSelectionVisitor implements SelectionVisitor
{
	@Override
	public void begin()
	{
	}

	@Override
	public boolean visit(Selectable selectable)
	{
		// Other selectables are passed over.
		if (selectable instanceof ClassFigure)
		{
			return clearSelection((ClassFigure) selectable);
		}
		return true;
	}

	public boolean clearSelection(ClassFigure classFigure)
	{
		classFigure.refreshRecursively();
		return true;
	}

	@Override
	public void end()
	{
	}

}
