/*
 * Places each child, which must be an EditablePanel, at its stored position with its preferred
 * size, and reports a preferred and minimum size of the farthest child edge plus 500 pixels. The
 * size is computed only in layoutContainer and reused by the size methods, so it is 0 by 0 before
 * the first layout.
 */
package app.canvas.editor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class DiagramLayout implements LayoutManager
{
	private int width;
	private int height;

	public DiagramLayout()
	{
	}

	public void addLayoutComponent(String name, Component component)
	{

	}

	public void removeLayoutComponent(Component component)
	{

	}

	public void layoutContainer(Container container)
	{
		synchronized (container.getTreeLock())
		{
			int maxWidth = 0;
			int maxHeight = 0;
			boolean selected = false;
			for(int i = 0; i < container.getComponentCount(); i++)
			{
				EditablePanel panel = ((EditablePanel)container.getComponent(i));
				// The extent uses current, not preferred, size: a child at x 300 with width 200
				// gives a width of 1000.
				if (panel.getPosX() + panel.getWidth() > maxWidth)
				{
					maxWidth = panel.getPosX() + panel.getWidth();
				}
				if (panel.getPosY() + panel.getHeight() > maxHeight)
				{
					maxHeight = panel.getPosY() + panel.getHeight();
				}
				if (!panel.isDragging())
				{
					if (panel.getPosX() < 0)
					{
						panel.setPosX(0);
					}
					if (panel.getPosY() < 0)
					{
						panel.setPosY(0);
					}
				}
				if (panel.isDragging())
				{
					selected = true;
				}
				panel.setBounds(panel.getPosX(), panel.getPosY(), panel.getPreferredWidth(), panel.getPreferredHeight());
			}
			// the size is only updated while no panel is selected
			if (!selected)
			{
				maxWidth += 500;
				width = maxWidth;
				maxHeight += 500;
				height = maxHeight;
			}
		}
	}

	public Dimension preferredLayoutSize(Container container)
	{
		return new Dimension(width, height);
	}

	public Dimension minimumLayoutSize(Container container)
	{
		return new Dimension(width, height);
	}
}
