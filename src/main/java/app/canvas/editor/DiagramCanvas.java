/*
 * Keeps editable panels in a layered Swing pane and in a map keyed by each panel's getKey() value.
 * It hands link changes to a ConnectionManager and notifies every registered DiagramListener after
 * each node or link change. Connections are painted over the children, and clearAll tears the
 * whole state down.
 */
package app.canvas.editor;

import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.graph.core.SelectionSet;
import app.diagram.action.ConnectionManager;
import app.diagram.action.DiagramElement;
import app.diagram.action.GlyphStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JLayeredPane;

public class DiagramCanvas extends JLayeredPane implements ActionContributor {

	private Rectangle customBounds;

	/**
	 * Registered DiagramListeners. Being a HashSet, a listener added twice is notified once, and
	 * the order of notification is not fixed.
	 */
	private HashSet listeners;

	private ConnectionManager manager;

	/**
	 * Selection set. removeComponent drops a panel from it, and clearAll deselects everything.
	 */
	private SelectionSet history;

	/**
	 * Panels keyed by getKey(). getObjects and getPanels expose this live map, so changes made
	 * through them bypass layout and listener notification.
	 */
	private HashMap objects;

	public DiagramCanvas() {
		setLayout(new DiagramLayout());
		listeners = new HashSet();
		manager = new ConnectionManager(this);
		history = new SelectionSet();
		objects = new HashMap();

		addFocusListener(new FocusAdapter() {
			public void onFocusGained(FocusEvent ev) {
			}

			public void onFocusLost(FocusEvent ev) {
			}
		});
	}

	/**
	 * Brackets a single visit with begin and end and returns the visitor's answer for that one
	 * panel.
	 */
	public static boolean acceptVisitor(PanelVisitor visitor,
			EditablePanel component) {
		visitor.begin();
		boolean result = visitor.visit(component);
		visitor.end();
		return result;
	}

	/**
	 * Notifies each listener through edgeRemoved. removeAnchor calls it after the manager has
	 * dropped the link.
	 */
	private void fireAnchorMoved(DiagramElement anchor) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			DiagramListener listener = (DiagramListener) iterator.next();
			listener.edgeRemoved(anchor);
		}
	}

	private void fireAnchorAdded(DiagramElement anchor) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			DiagramListener listener = (DiagramListener) iterator.next();
			listener.edgeAdded(anchor);
		}
	}

	private void fireComponentAdded(EditablePanel component) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			DiagramListener listener = (DiagramListener) iterator.next();
			listener.nodeAdded(component);
		}
	}

	private void fireComponentRemoved(EditablePanel component) {
		Iterator iterator = listeners.iterator();
		while (iterator.hasNext()) {
			DiagramListener listener = (DiagramListener) iterator.next();
			listener.nodeRemoved(component);
		}
	}

	/**
	 * Registers the element as a link with the manager, then notifies listeners through edgeAdded.
	 */
	public void moveAnchor(DiagramElement anchor) {
		manager.addLink(anchor);
		fireAnchorAdded(anchor);
	}

	public void addListener(DiagramListener listener) {
		listeners.add(listener);
	}

	/**
	 * A key already in the map replaces the earlier entry. The layer is set before add so the pane
	 * places the panel in its own layer. Listeners are told only after layout has run.
	 */
	public void addComponent(EditablePanel component, boolean isDefault) {
		objects.put(component.getKey(), component);
		setLayer(component, component.getLayer());
		add(component);
		refresh();

		fireComponentAdded(component);
	}

	/**
	 * Mouse handlers are stripped and every panel is disposed before the map is emptied. Swing
	 * children are removed last. No nodeRemoved events are sent, and listeners must be registered
	 * again afterward.
	 */
	public void clearAll() {
		MouseListener[] mouseListeners = getMouseListeners();
		int index;
		for (index = 0; index < mouseListeners.length; index++) {
			removeMouseListener(mouseListeners[index]);
		}

		MouseMotionListener[] motionListeners = getMouseMotionListeners();
		for (index = 0; index < motionListeners.length; index++) {
			removeMouseMotionListener(motionListeners[index]);
		}

		Iterator iterator = objects.values().iterator();
		while (iterator.hasNext()) {
			EditablePanel component = (EditablePanel) iterator.next();
			component.dispose();
		}
		objects.clear();

		manager.clear();
		history.deselectAll();
		listeners.clear();

		removeAll();
	}

	/**
	 * Stops at the first panel the visitor rejects and returns false, still calling end. With no
	 * panels it returns true.
	 */
	public boolean acceptAll(PanelVisitor visitor) {
		visitor.begin();

		Iterator iterator = objects.values().iterator();
		while (iterator.hasNext()) {
			EditablePanel component = (EditablePanel) iterator.next();
			if (!visitor.visit(component)) {
				visitor.end();
				return false;
			}
		}
		visitor.end();

		return true;
	}

	/**
	 * Without custom bounds, derives a rectangle from the size and insets. For a 200x100 pane with
	 * all insets 5, this gives (5, 5, 195, 95).
	 */
	public Rectangle getCustomBounds() {
		if (customBounds != null) {
			return customBounds;
		}
		Insets insets = getInsets();
		return new Rectangle(insets.left, insets.top, getSize().width
				- insets.right, getSize().height - insets.bottom);
	}

	/**
	 * Null is ignored, so custom bounds cannot be cleared once set.
	 */
	public void setCustomBounds(Rectangle bounds) {
		if (bounds != null) {
			customBounds = bounds;
		}
	}

	public HashMap getObjects() {
		return objects;
	}

	public ConnectionManager getConnectionManager() {
		return manager;
	}

	public GlyphStyle createDefaultStyle() {
		return new GlyphStyle(false, new Font("monospaced", Font.PLAIN, 12),
				Color.WHITE);
	}

	public Collection getPanels() {
		return objects.values();
	}

	public SelectionSet getHistory() {
		return history;
	}

	public void refresh() {
		doLayout();
		revalidate();
	}

	@Override
	public ContributorCommandAction createAction(CommandInfo commandInfo) {
		return null;
	}

	@Override
	public CommandInfo[] getCommands() {
		return new CommandInfo[] {};
	}

	public void removeAnchor(DiagramElement anchor) {
		manager.removeLink(anchor);
		fireAnchorMoved(anchor);
	}

	/**
	 * Connections are painted after the children so they lie on top of every panel.
	 */
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);

		manager.paint((Graphics2D) g);
	}

	public void removeListener(DiagramListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Links to the panel are removed first, so listeners notified at the end see the canvas
	 * already updated.
	 */
	public void removeComponent(EditablePanel component) {
		manager.removeLinksFor(component);
		history.remove(component);
		remove(component);
		objects.remove(component.getKey());
		refresh();

		fireComponentRemoved(component);
	}
}
