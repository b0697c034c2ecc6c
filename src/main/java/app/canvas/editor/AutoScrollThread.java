/*
 * Moves a panel, and the selection it belongs to, a fixed step per tick in one direction and
 * scrolls the viewport by the same amount. run loops on this thread but does each move on the
 * event dispatch thread through invokeAndWait, then sleeps delay milliseconds. The loop ends when
 * the panel reaches a canvas edge measured at start, or when setRunning(false) is called, which
 * also restores blit scrolling.
 */
package app.canvas.editor;

import java.awt.EventQueue;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

import app.graph.core.SelectionSet;

public class AutoScrollThread extends Thread
{
	/**
	 * Loop flag that run checks before each tick; the event-thread tasks clear it at a canvas
	 * edge.
	 */
	private boolean running;
	/**
	 * reference to diagram
	 */
	private DiagramCanvas diagramPane;
	/**
	 *  reference to the scrollpane
	 */
	private JScrollPane scrollPane;

	private EditablePanel node;
	private int delay;
	private int step;
	private int direction;
	/**
	 * Direction codes matched in run; any other value makes each tick only sleep until
	 * setRunning(false) is called.
	 */
	public static final int DIRECTION_UP = 1;
	public static final int DIRECTION_DOWN = 2;

	public static final int DIRECTION_LEFT = 3;
	public static final int DIRECTION_RIGHT = 4;

	public AutoScrollThread()
	{
		this.running = false;
	}

	public AutoScrollThread(final DiagramCanvas diagramPane,
			final JScrollPane scrollPane, final EditablePanel node,
			final int delay, final int step, final int direction)
	{
		this.diagramPane = diagramPane;
		this.scrollPane = scrollPane;
		this.node = node;
		this.delay = delay;
		this.step = step;
		this.direction = direction;
		this.running = true;
	}

	/**
	 * A selected node is moved by passing MoveAction to the canvas history's accept, so it reaches
	 * whatever that visits; an unselected node is moved alone through SelectionSet.applyVisitor.
	 */
	private void moveNodes(final int left, final int top)
	{
		if (node.isSelected())
		{
			diagramPane.getHistory().accept(new MoveAction(left, top, diagramPane));
		}
		else
		{
			SelectionSet.applyVisitor(new MoveAction(left, top, diagramPane), node);
		}
	}

	public boolean isRunning()
	{
		return running;
	}

	public void setRunning(final boolean running)
	{
		// Stopping returns the viewport to blit scroll mode; starting leaves the mode unchanged.
		if (!running)
			scrollPane.getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
		this.running = running;
	}

	@Override
	public void run()
	{
		// Sizes are read once, so a canvas or node resized while the loop runs keeps the old
		// limits.
		final int canvasWidth = diagramPane.getWidth();
		final int nodeWidth = node.getWidth();
		final int canvasHeight = diagramPane.getHeight();
		final int nodeHeight = node.getHeight();
		while (running)
		{
			try{
				if(direction == DIRECTION_RIGHT)
				{
					EventQueue.invokeAndWait(new Runnable()
	        {
	          @Override
	          public void run()
	          {
	        	  // Continues while the right edge is inside the canvas: with canvas width 800 and
	        	  // node width 100, posX 690 moves on and posX 700 stops.
	        	  if(node.getPosX()+nodeWidth < canvasWidth)
	        	  {
	        		  moveNodes(step, 0);
	        		  JViewport vp = scrollPane.getViewport();
	        		  Point p = vp.getViewPosition();
	        		  vp.setViewPosition(new Point(p.x+step, p.y));
	        	  }
	        	  else
	        	  {
	        		  setRunning(false);
	        	  }
	          }
	        });
				}
				else if(direction == DIRECTION_LEFT)
				{
					EventQueue.invokeAndWait(new Runnable()
	        {
	          @Override
	          public void run()
	          {
	        	  if(node.getPosX()> 0)
	        	  {
	        		// The step is cut to the remaining distance so the node stops at 0: posX 3
	        		// with step 10 moves the node and the view by 3, then the next tick stops.
	        		int dx = Math.min(node.getPosX(), step);
	        		moveNodes(-dx, 0);
	        		JViewport vp = scrollPane.getViewport();
	        		Point p = vp.getViewPosition();
	        		vp.setViewPosition(new Point(p.x-dx, p.y));
	        	  }
	        	  else
	        	  {
	        		  setRunning(false);
	        	  }
	          }
	        });
				
					
				}
				else if(direction == DIRECTION_UP)
				{ 

					EventQueue.invokeAndWait(new Runnable()
						{
							@Override
							public void run()
							{
								if(node.getPosY()> 0)
								{
									int dy = Math.min(node.getPosY(), step);
									moveNodes(0, -dy);
									JViewport vp = scrollPane.getViewport();
									Point p = vp.getViewPosition();
									vp.setViewPosition(new Point(p.x, p.y-dy));
								}
								else
								{
									setRunning(false);
								}
							}
						});
				}
				else if(direction == DIRECTION_DOWN)
				{
					EventQueue.invokeAndWait(new Runnable()
	        {
	          @Override
	          public void run()
	          {
	        	  if(node.getPosY() + nodeHeight < canvasHeight)
	        	  {
	        		  moveNodes(0, step);
	        		  JViewport vp = scrollPane.getViewport();
	        		  Point p = vp.getViewPosition();
	        		  vp.setViewPosition(new Point(p.x, p.y+step));
	        	  }
	        	  else
	        	  {
	        		  setRunning(false);
	        	  }
	          }
	        });
					
				}

			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
			try
			{
				// An interrupt only cuts this pause short; the loop goes on until running is
				// false.
				sleep(delay);
			}
			catch (InterruptedException ex)
			{
			}
		}
	}
}
