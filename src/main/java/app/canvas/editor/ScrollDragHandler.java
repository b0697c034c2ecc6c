/*
 * Pans the view by the mouse's travel since the press, measured in screen coordinates because
 * canvas coordinates shift as the view scrolls. install must run first to set the panes and
 * register the listeners; mousePressed records the starting screen point and view position, and
 * mouseDragged offsets from them, clamped inside the canvas. Presses and drags with Ctrl held do
 * not scroll.
 */
package app.canvas.editor;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Collection;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * Handles dragging events on the diagram pane and converts them into scroll events.  This
 * class depends on the diagram pane and a scroll pane both being installed.
 */
public class ScrollDragHandler implements MouseListener, MouseMotionListener
{
	private DiagramCanvas diagramPane;
	private JScrollPane scrollPane;
	private Point pressPoint;
	private Point viewStart;

	public void install(final DiagramCanvas diagramPane,
			final JScrollPane scrollPane)
	{
		this.diagramPane = diagramPane;
		this.scrollPane = scrollPane;

		if (diagramPane == null)
		{
			throw new IllegalArgumentException("diagramPane can not be null");
		}
		if (scrollPane == null)
		{
			throw new IllegalArgumentException("scrollPane can not be null");
		}

		diagramPane.addMouseListener(this);
		diagramPane.addMouseMotionListener(this);
	}

	public void mouseDragged(MouseEvent e)
	{
		if (!e.isControlDown() && pressPoint != null && viewStart != null)
		{
			Point movePoint = e.getPoint();
			SwingUtilities.convertPointToScreen(movePoint, diagramPane);

			JViewport port = scrollPane.getViewport();
			// Dragging left scrolls right: a press at screen x 500 with view x 100, dragged to
			// 450, moves the view to 150.
			Point scroll = new Point(viewStart.x + (pressPoint.x - movePoint.x), viewStart.y
							+ (pressPoint.y - movePoint.y));
			if (scroll.x < 0)
			{
				scroll.x = 0;
			}
			if (scroll.y < 0)
			{
				scroll.y = 0;
			}
			if (scroll.x + port.getViewRect().width > diagramPane.getWidth())
			{
				scroll.x = diagramPane.getWidth() - port.getViewRect().width;
			}
			if (scroll.y + port.getViewRect().height > diagramPane.getHeight())
			{
				scroll.y = diagramPane.getHeight() - port.getViewRect().height;
			}
			port.setViewPosition(scroll);
		}
	}


	public void mouseMoved(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
		if (!e.isControlDown())
		{
			// Turns off Swing's drag autoscrolling on the canvas; nothing here turns it back on.
			diagramPane.setAutoscrolls(false);
			pressPoint = e.getPoint();
			SwingUtilities.convertPointToScreen(pressPoint, diagramPane);
			viewStart = scrollPane.getViewport().getViewPosition();
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		// Runs for every release, Ctrl or not, clearing dragging so DiagramLayout resumes clamping
		// and resizing.
		for (EditablePanel node : (Collection<EditablePanel>) diagramPane.getPanels())
		{
			node.setDragging(false);
		}
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
	}
}
