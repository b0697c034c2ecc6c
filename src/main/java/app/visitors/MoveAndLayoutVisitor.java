package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;

/**
 * Visitor to move class figures.
 */
public class MoveAndLayoutVisitor implements SelectionVisitor
{
	private int dx;
	private int dy;
	private Diagram diagram;

	/**
	 * Initialize visitor
	 * @param dx shift in <i>x</i> exis
	 * @param dy shift in <i>y</i> axis
	 */
	public MoveAndLayoutVisitor(int dx, int dy, Diagram diagram)
	{
		this.dx = dx;
		this.dy = dy;
		this.diagram = diagram;
	}

	/**
	 * Visitor invocation entry. Move figure.
	 */
	@Override
	public boolean visit(Selectable selectable)
	{
		// Unlike MoveVisitor, every class figure is shifted, whether selected or not.
		if (selectable instanceof ClassFigure)
		{
			ClassFigure classFigure = (ClassFigure) selectable;
			classFigure.setPosX(classFigure.getPosX() + dx);
			classFigure.setPosY(classFigure.getPosY() + dy);
			// Layout runs after each figure and again in end().
			diagram.updateLayout();
			diagram.getConnectionManager().updateNode(classFigure);
		}
		return true;
	}

	/**
	 * Visitor invocation entry. N/A
	 */
	@Override
	public void begin()
	{
	}

	/**
	 * Visitor invocation entry. Layout figures, revalidate frame contents and end update.
	 */
	@Override
	public void end()
	{
		// Always runs, even when no class figure was visited.
		diagram.updateLayout();
		diagram.revalidate();
		diagram.doLayout();
		// The pending flag is cleared only after the panel has been revalidated and laid out.
		diagram.setLayoutPending(false);
	}

}
