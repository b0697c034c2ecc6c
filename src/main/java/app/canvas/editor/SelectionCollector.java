/*
 * Visitor that adds every visited Selectable that is an ActionContributor to the caller's set, and
 * at end adds the source component too if it is one; visit always returns true.
 */
package app.canvas.editor;

import java.awt.Component;
import java.util.HashSet;

import app.graph.core.SelectionVisitor;
import app.graph.core.Selectable;
import app.ui.ActionContributor;

class SelectionCollector implements SelectionVisitor
{
	private final HashSet selected;
	private Component source;

	public SelectionCollector(final HashSet selected,
			final Component source)
	{
		this.selected = selected;
		this.source = source;
	}

	@Override
	public void begin()
	{
	}

	@Override
	public void end()
	{
		if (source instanceof ActionContributor)
		{
			ActionContributor target = (ActionContributor) source;
			selected.add(target);
		}
	}

	@Override
	public boolean visit(Selectable select)
	{
		if (select instanceof ActionContributor)
		{
			selected.add(select);
		}
		return true;
	}
}
