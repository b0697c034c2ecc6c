package app.visitors;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;

/**
 * Visitor to move selected symbols.
 */
public class MoveVisitor implements SelectionVisitor
{
	/**
	 * Set once any figure moves, so end() does layout work only when something changed.
	 */
	private boolean moved;
	private int dx;
	private int dy;
	private Diagram frame;

	/**
	 * Initialize visitor
	 * @param dx shift in <i>x</i> exis
	 * @param dy shift in <i>y</i> axis
	 * @param frame parent frame
	 */
	public MoveVisitor(int dx, int dy, Diagram frame)
	{
		this.dx = dx;
		this.dy = dy;
		this.frame = frame;
		this.moved = false;
	}

	@Override
	public boolean visit(Selectable selectable)
	{
		if (selectable instanceof ClassFigure)
		{
			ClassFigure classFigure = (ClassFigure) selectable;
			// Only figures with selected2 set are moved. The rest keep their place.
			if (classFigure.isPinned())
			{
				classFigure.setPosX(classFigure.getPosX() + dx);
				classFigure.setPosY(classFigure.getPosY() + dy);
				// Layout runs after each moved figure and once more in end().
				frame.updateLayout();
				frame.getConnectionManager().updateNode(classFigure);
				moved = true;
			}
		}
		return true;
	}

	@Override
	public void begin()
	{
	}

	@Override
	public void end()
	{
		// With nothing moved there is no layout, revalidation or reset of the pending flag.
		if (moved)
		{
			frame.updateLayout();
			frame.revalidate();
			frame.setLayoutPending(false);
		}
	}

}
