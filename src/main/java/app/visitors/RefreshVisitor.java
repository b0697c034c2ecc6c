/*
 * Selection visitor that removes links matching 2 and 16 from each visited ClassFigure. Once the
 * traversal ends, it updates all connections and the layout and repaints.
 */
package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;

public class RefreshVisitor implements SelectionVisitor
{
	private Diagram diagram;

	public RefreshVisitor(Diagram diagram)
	{
		this.diagram = diagram;
	}

	@Override
	public void end()
	{
		diagram.getConnectionManager().updateAll();
		diagram.updateLayout();
		diagram.repaint();
	}

	@Override
	public void begin()
	{
	}

	@Override
	public boolean visit(Selectable selectable)
	{
		if (selectable instanceof ClassFigure)
		{
			ClassFigure classFigure = (ClassFigure) selectable;
			// Connections are updated after each figure's removal as well as once more in end.
			diagram.getConnectionManager().removeLinksByType(classFigure, 2, 16);
			diagram.getConnectionManager().updateAll();
		}
		return true;
	}

}
