/*
 * Builds and shows a popup of commands for whatever is under a popup-trigger click on the canvas
 * or a node. On a trigger it gathers targets (a link under the pointer, plus either the history's
 * selection via SelectionCollector or just the clicked component), turns their CommandInfo entries
 * into CommandActions deduplicated by text, nests them into groups by path and shows the result
 * through the IDE ActionManager. The trigger point is kept in popupLocation and handed to the
 * chosen command under LOCATION_KEY.
 */
package app.canvas.editor;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.diagram.action.DiagramElement;
import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

public class ContextMenuHandler implements MouseListener
{
	public static final String LOCATION_KEY = "ActionContributorCommandPopupHandler.Location";

	private DiagramCanvas diagramPane;
	private Point popupLocation;

	/**
	 * Menu entry for one command that runs it against every collected target, or stands in for an
	 * IDE action group.
	 */
	private class CommandAction extends AnAction
	{
		private final CommandInfo command;
		private final ActionContributor[] targets;
		private AnAction delegate;

		public CommandAction(final CommandInfo command,
				final ActionContributor[] targets, AnAction delegate)
		{
			super(command.getName());
			this.command = command;
			this.targets = targets;
			this.delegate = delegate;
		}

		@Override
		public void actionPerformed(AnActionEvent e)
		{
			// One map is shared by all targets, so the first can store a result the rest reuse, as
			// ChangeColorCommand does with its chosen colour.
			HashMap properties = new HashMap();
			properties.put(LOCATION_KEY, popupLocation);
			properties.put("ActionContributorCommand.Event", e);

			for(int i = 0; i < targets.length; i++)
			{
				ContributorCommandAction action = targets[i]
						.createAction(command);
				if(action != null)
					action.executeCommand(properties, i == 0,
							i == targets.length - 1);
			}
		}

		/**
		 * Returns the IDE group when one was given, so such entries show that group rather than
		 * running through the targets.
		 */
		public AnAction getAction2()
		{
			if (delegate != null)
			{
				return delegate;
			}
			else
			{
				return this;
			}
		}

		public String[] getPath()
		{
			return command.getPaths();
		}

	}

	public ContextMenuHandler(DiagramCanvas canvas, EditablePanel node)
	{
		node.addMouseListener(this);
		diagramPane = canvas;
	}

	public ContextMenuHandler(final DiagramCanvas diagramPane)
	{
		diagramPane.addMouseListener(this);
		this.diagramPane = diagramPane;
	}

	/**
	 * Collects the action contributors that are involved in this operation.
	 */
	private ActionContributor[] collectTargets(final MouseEvent e)
	{
		HashSet selected = new HashSet();
		// The event may come from a node, so its point is converted to canvas coordinates before
		// the link lookup.
		Point location = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(),
				diagramPane);
		DiagramElement link = diagramPane.getConnectionManager()
				.findLinkAt(location.x, location.y);
		if (link != null)
		{
			selected.add(link);
		}
		// With a non-empty history the collector adds the selected contributors and then the
		// clicked component; otherwise only the clicked component is added. The HashSet drops
		// duplicates but keeps no fixed order, so which target comes first is not set.
		if (diagramPane.getHistory().size() > 0)
		{
			diagramPane.getHistory().accept(new SelectionCollector(selected,
					e.getComponent()));
		}
		else if (e.getComponent() instanceof ActionContributor)
		{
			selected.add(e.getComponent());
		}
		return (ActionContributor[]) selected.toArray(new ActionContributor[selected
				.size()]);
	}

	/**
	 * Builds a heirachical menu describing the given actions.
	 */
	private DefaultActionGroup buildMenu(final Collection actions)
	{
		DefaultActionGroup result = new DefaultActionGroup();
		// Groups are keyed by the concatenated path so far, with "" as the root: path ["Edit",
		// "Color"] puts submenu Edit under the root and submenu Color under key "EditColor".
		TreeMap menus = new TreeMap();
		menus.put("", result);
		Iterator iter = actions.iterator();
		while (iter.hasNext())
		{
			CommandAction action = (CommandAction) iter.next();
			String current = "";
			String previous = "";
			for (int i = 0; i < action.getPath().length; ++i)
			{
				current += action.getPath()[i];
				if (!menus.containsKey(current))
				{
					DefaultActionGroup parent = (DefaultActionGroup) menus
							.get(previous);
					DefaultActionGroup child = new DefaultActionGroup(
							action.getPath()[i], true);
					parent.add(child);
					menus.put(current, child);
				}
				previous = previous + action.getPath()[i];
			}
			// The action is keyed by its path plus its text, so a second action with the same text
			// at the same path is not added.
			if (!menus
					.containsKey(current
							+ action.getAction2().getTemplatePresentation()
									.getText()))
			{
				((DefaultActionGroup) menus.get(previous)).add(action
						.getAction2());
				menus.put(current
						+ action.getAction2().getTemplatePresentation()
								.getText(), action.getAction2());
			}
		}
		// A single top-level submenu is returned directly instead of being wrapped in one extra
		// submenu.
		if (result.getChildrenCount() == 1
				&& result.getChildren(null)[0] instanceof DefaultActionGroup) {
			return (DefaultActionGroup) result.getChildren(null)[0];
		}
		return result;
	}

	/**
	 * Collects the actions contributed by a given set of objects.
	 */
	private Collection collectActions(final ActionContributor[] selectedObjects)
	{
		// Keeps first-seen order and keys by menu text, so a command offered by several targets
		// appears once; each CommandAction holds all the targets.
		LinkedHashMap commands = new LinkedHashMap();
		for (int i = 0; i < selectedObjects.length; ++i)
		{
			CommandInfo[] info = selectedObjects[i].getCommands();
			for (int j = 0; j < info.length; ++j)
			{
				CommandInfo cmdInfo = info[j];
				if ("IDEAActionGroup".equals(cmdInfo.getGroup()))
				{
					ActionManager mgr = ActionManager.getInstance();
					// The command's icon string is used as the action id for this lookup.
					AnAction command = mgr.getAction(cmdInfo.getIcon());
					CommandAction commandAction = new CommandAction(cmdInfo, selectedObjects,
							(ActionGroup) command);
					if (!commands.containsKey(command.getTemplatePresentation().getText()))
					{
						commands.put(command.getTemplatePresentation().getText(), commandAction);
					}
				}
				else if ("SimpleUMLCommand".equals(cmdInfo.getGroup()))
				{
					CommandAction command = new CommandAction(cmdInfo, selectedObjects, null);
					if (!commands.containsKey(command.getTemplatePresentation().getText()))
					{
						commands.put(command.getTemplatePresentation().getText(), command);
					}
				}
				else
				{
					throw new RuntimeException("type unknown");
				}
			}
		}
		return commands.values();
	}

	private void showPopup(final MouseEvent e)
	{
		// Which mouse event is the popup trigger differs by platform, so pressed, released and
		// clicked all call this.
		if (e.isPopupTrigger())
		{
			popupLocation = e.getPoint();
			DefaultActionGroup menu = buildMenu(collectActions(collectTargets(e)));
			ActionManager mgr = ActionManager.getInstance();
			JPopupMenu popupMenu = mgr.createActionPopupMenu("Popup", menu)
					.getComponent();
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public void mousePressed(MouseEvent e)
	{
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		showPopup(e);
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
		showPopup(e);
	}
}
