/*
 * Keeps the links of a diagram component and groups them by the pair of node models they join.
 * Each group is a ConnectionLayout for a link from a node to itself and an OrthogonalRouter
 * otherwise, and it can be reinstalled on the component when a node changes. addLink and
 * removeLink keep four structures in step: the set of all links, the groups keyed by node pair,
 * the links per node model and the groups per node panel. getLinksFor, getConnectedNodes and the
 * removal helpers read the per-node index, while paint and hit testing walk the full link set. A
 * manager can hold child managers, and updateNode and updateAll visit them before working on its
 * own groups.
 */
package app.diagram.action;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

import app.canvas.editor.EditablePanel;

public class ConnectionManager
{
    public static final int MAX_LINKS = 4;
    /**
     * Side values read by removeLinksByType; any other value there matches links at either end.
     */
    public static final int SIDE_START = 1;
    public static final int SIDE_END = 2;
    private JComponent component;
    /**
     * Maps the decimal string of the pair key built in addLink to the group for that node pair; a
     * group stays here until its last link is removed.
     */
    private HashMap linkGroups;
    /**
     * Every added link. Duplicates are found through DiagramElement equals and hashCode, so a
     * second ConnectorShape with the same end models and glyph is ignored.
     */
    private HashSet links;
    /**
     * Maps each node model to the set of links that touch it at either end; an entry is dropped
     * once its set becomes empty.
     */
    private HashMap linksByNode;
    /**
     * Maps a node panel to the groups whose links touch it; updateNode reinstalls these groups.
     */
    private HashMap listenersByNode;
    /**
     * Nested managers that updateNode and updateAll visit first; clear leaves them attached.
     */
    private HashSet children;

    public ConnectionManager(final JComponent component) {
        this.component = component;
        this.linkGroups = new HashMap();
        this.links = new HashSet();
        this.linksByNode = new HashMap();
        this.listenersByNode = new HashMap();
        this.children = new HashSet(0);
    }

    /**
     * Files the link under both its connector model and its anchor model, creating each set on
     * first use. For a link from a node to itself both lookups reach the same set, so the second
     * add changes nothing.
     */
    private void indexLink(final DiagramElement diagramElement) {
        final HashSet<DiagramElement> connectorLinks = (HashSet<DiagramElement>)this.linksByNode.get(diagramElement.getConnector().getModel());
        if (connectorLinks != null) {
            connectorLinks.add(diagramElement);
        }
        else {
            final HashSet<DiagramElement> newConnectorLinks = new HashSet<DiagramElement>();
            newConnectorLinks.add(diagramElement);
            this.linksByNode.put(diagramElement.getConnector().getModel(), newConnectorLinks);
        }
        final HashSet<DiagramElement> anchorLinks = (HashSet<DiagramElement>)this.linksByNode.get(diagramElement.getAnchor().getModel());
        if (anchorLinks != null) {
            anchorLinks.add(diagramElement);
        }
        else {
            final HashSet<DiagramElement> newAnchorLinks = new HashSet<DiagramElement>();
            newAnchorLinks.add(diagramElement);
            this.linksByNode.put(diagramElement.getAnchor().getModel(), newAnchorLinks);
        }
    }
    
    /**
     * Records that the group must be reinstalled when this panel is updated; repeated calls for
     * the same pair leave a single entry.
     */
    private void indexListener(final ConnectionRepaintable connectionRepaintable, final EditablePanel editablePanel) {
        final HashSet<ConnectionRepaintable> groups = (HashSet<ConnectionRepaintable>)this.listenersByNode.get(editablePanel);
        if (groups != null) {
            groups.add(connectionRepaintable);
        }
        else {
            final HashSet<ConnectionRepaintable> newGroups = new HashSet<ConnectionRepaintable>();
            newGroups.add(connectionRepaintable);
            this.listenersByNode.put(editablePanel, newGroups);
        }
    }
    
    /**
     * Runs update, asks whether the updatable collides with the element, and calls render before
     * returning the answer; validateAll uses the same order over every link.
     */
    public static boolean testCollision(final Updatable updatable, final DiagramElement diagramElement) {
        updatable.update();
        final boolean collidesWith = updatable.collidesWith(diagramElement);
        updatable.render();
        return collidesWith;
    }
    
    /**
     * Undoes indexListener and drops the panel's entry once its set empties, so removal never
     * leaves an empty set behind; an unknown panel is ignored.
     */
    private void unindexListener(final ConnectionRepaintable connectionRepaintable, final EditablePanel editablePanel) {
        final HashSet groups = (HashSet)this.listenersByNode.get(editablePanel);
        if (groups != null) {
            groups.remove(connectionRepaintable);
            if (groups.isEmpty()) {
                this.listenersByNode.remove(editablePanel);
            }
        }
    }
    
    /**
     * Mirror of indexLink, deleting any set that becomes empty. For a link from a node to itself,
     * the second lookup can find nothing because the first step may already have removed the
     * shared set.
     */
    private void unindexLink(final DiagramElement diagramElement) {
        final HashSet connectorLinks = (HashSet)this.linksByNode.get(diagramElement.getConnector().getModel());
        if (connectorLinks != null) {
            connectorLinks.remove(diagramElement);
            if (connectorLinks.isEmpty()) {
                this.linksByNode.remove(diagramElement.getConnector().getModel());
            }
        }
        final HashSet anchorLinks = (HashSet)this.linksByNode.get(diagramElement.getAnchor().getModel());
        if (anchorLinks != null) {
            anchorLinks.remove(diagramElement);
            if (anchorLinks.isEmpty()) {
                this.linksByNode.remove(diagramElement.getAnchor().getModel());
            }
        }
    }
    
    /**
     * Returns the first link, in HashSet iteration order, whose containsPoint accepts the point,
     * or null. Where links overlap, the choice follows set order rather than drawing order.
     */
    public DiagramElement findLinkAt(final int x, final int y) {
        for (final DiagramElement diagramElement : (HashSet<DiagramElement>) this.links) {
            if (diagramElement.containsPoint(x, y)) {
                return diagramElement;
            }
        }
        return null;
    }
    
    /**
     * Adds the link to the existing group for its node pair or starts a new group, then indexes
     * it. A link equal to one already held returns at once without touching any structure.
     */
    public void addLink(final DiagramElement diagramElement) {
        if (this.links.contains(diagramElement)) {
            return;
        }
        // Links between the same two nodes share one group, whichever direction they run.
        final int key = diagramElement.getConnector().getModel().hashCode() * 13 + diagramElement.getAnchor().getModel().hashCode();
        final int reverseKey = diagramElement.getAnchor().getModel().hashCode() * 13 + diagramElement.getConnector().getModel().hashCode();
        // Either key order finds the group. Example: connector hash 2 and anchor hash 5 give key
        // 2*13+5=31 and reverseKey 5*13+2=67. A later link from 5 to 2 has key 67 and reverseKey
        // 31, so it joins the group stored under 31. The int arithmetic wraps on overflow.
        if (this.linkGroups.containsKey("" + key)) {
            ((ConnectionRepaintable) this.linkGroups.get("" + key)).addLink(diagramElement);
        }
        else if (this.linkGroups.containsKey("" + reverseKey)) {
            ((ConnectionRepaintable) this.linkGroups.get("" + reverseKey)).addLink(diagramElement);
        }
        else {
            ConnectionRepaintable connectionRepaintable;
            // The models are compared by identity. A link whose two ends share one model gets a
            // ConnectionLayout on that node; any other link gets an OrthogonalRouter between the
            // two nodes.
            if (diagramElement.getConnector().getModel() == diagramElement.getAnchor().getModel()) {
                connectionRepaintable = new ConnectionLayout(diagramElement.getConnector().getModel());
            }
            else {
                connectionRepaintable = new OrthogonalRouter(diagramElement.getConnector().getModel(), diagramElement.getAnchor().getModel());
            }
            // A new group is stored under the forward key only; the reverse lookup above is what
            // lets links running the opposite way find it.
            this.linkGroups.put("" + key, connectionRepaintable);
            connectionRepaintable.addLink(diagramElement);
            // Listener indexing happens only when a group is created, so each group is filed once
            // under each of its two panels. The casts require both models to be EditablePanel
            // instances.
            this.indexListener(connectionRepaintable, (EditablePanel)diagramElement.getConnector().getModel());
            this.indexListener(connectionRepaintable, (EditablePanel)diagramElement.getAnchor().getModel());
        }
        // The per-node and global indexes are updated for every accepted link, whether it joined a
        // group or started one.
        this.indexLink(diagramElement);
        this.links.add(diagramElement);
    }
    
    public void addChild(final ConnectionManager connectionManager) {
        this.children.add(connectionManager);
    }
    
    /**
     * Empties this manager's links, groups and indexes without calling removeLink on the groups;
     * child managers stay attached.
     */
    public void clear() {
        this.linkGroups.clear();
        this.links.clear();
        this.linksByNode.clear();
        this.listenersByNode.clear();
    }
    
    /**
     * Returns true only if the updatable collides with every link, stopping at the first link that
     * does not. render runs on both paths, so each update is matched. With no links the result is
     * true.
     */
    public boolean validateAll(final Updatable updatable) {
        updatable.update();
        for (final DiagramElement diagramElement : (HashSet<DiagramElement>) this.links) {
            if (!updatable.collidesWith(diagramElement)) {
                updatable.render();
                return false;
            }
        }
        updatable.render();
        return true;
    }
    
    /**
     * Collects both end models of every link touching the panel, so the result includes the panel
     * itself whenever it has links. A panel with no links gives an empty set.
     */
    public Collection getConnectedNodes(final EditablePanel editablePanel) {
        final HashSet nodes = new HashSet();
        final HashSet nodeLinks = (HashSet)this.linksByNode.get(editablePanel);
        if (nodeLinks == null) {
            return nodes;
        }
        for (final DiagramElement diagramElement : (HashSet<DiagramElement>) nodeLinks) {
            nodes.add(diagramElement.getConnector().getModel());
            nodes.add(diagramElement.getAnchor().getModel());
        }
        return nodes;
    }
    
    /**
     * Truncates the point's double coordinates to int before the search.
     */
    public DiagramElement findLinkAtPoint(final Point point) {
        return this.findLinkAt((int)point.getX(), (int)point.getY());
    }
    
    /**
     * Returns a copy, so callers can change it without altering the manager.
     */
    public Set getLinks() {
        return new HashSet(this.links);
    }
    
    /**
     * Returns a copy of the panel's link set, or a new empty set when it has none; changes to the
     * result do not reach the index.
     */
    public Set getLinksFor(final EditablePanel editablePanel) {
        final HashSet nodeLinks = (HashSet)this.linksByNode.get(editablePanel);
        if (nodeLinks == null) {
            return new HashSet();
        }
        return new HashSet(nodeLinks);
    }
    
    /**
     * Paints from a snapshot of the link set, so adding or removing links during painting does not
     * disturb the iteration.
     */
    public void paint(final Graphics2D graphics2D) {
        final LinkedList list = new LinkedList(this.links);
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            ((DiagramElement)iterator.next()).paint(graphics2D);
        }
    }
    
    /**
     * Marks the link's bounds dirty on the component's RepaintManager. A null from getBounds means
     * nothing is queued; ConnectorShape returns null unless it is both visible and selected.
     */
    public void repaintLink(final DiagramElement diagramElement) {
        final Rectangle bounds = diagramElement.getBounds();
        if (bounds != null) {
            RepaintManager.currentManager(this.component).addDirtyRegion(this.component, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
    
    /**
     * Reverses addLink. The group is looked up under either key order, the link is removed from
     * it, and an emptied group is dropped and unindexed from both panels. The link leaves links
     * and linksByNode whether or not a group was found, so removing an unknown link changes
     * nothing.
     */
    public void removeLink(final DiagramElement diagramElement) {
        final int key = diagramElement.getConnector().getModel().hashCode() * 13 + diagramElement.getAnchor().getModel().hashCode();
        final int reverseKey = diagramElement.getAnchor().getModel().hashCode() * 13 + diagramElement.getConnector().getModel().hashCode();
        if (this.linkGroups.containsKey("" + key)) {
            final ConnectionRepaintable connectionRepaintable = (ConnectionRepaintable) this.linkGroups.get("" + key);
            connectionRepaintable.removeLink(diagramElement);
            if (connectionRepaintable.isEmpty()) {
                this.linkGroups.remove("" + key);
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getConnector().getModel());
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getAnchor().getModel());
            }
        }
        else if (this.linkGroups.containsKey("" + reverseKey)) {
            final ConnectionRepaintable connectionRepaintable = (ConnectionRepaintable) this.linkGroups.get("" + reverseKey);
            connectionRepaintable.removeLink(diagramElement);
            if (connectionRepaintable.isEmpty()) {
                this.linkGroups.remove("" + reverseKey);
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getConnector().getModel());
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getAnchor().getModel());
            }
        }
        this.links.remove(diagramElement);
        this.unindexLink(diagramElement);
    }
    
    public void removeLinksFor(final EditablePanel editablePanel) {
        final HashSet nodeLinks = (HashSet)this.linksByNode.get(editablePanel);
        if (nodeLinks != null) {
            // Iterates over a copy because removeLink changes this same set and may drop it from
            // linksByNode.
            final Iterator iterator = new HashSet(nodeLinks).iterator();
            while (iterator.hasNext()) {
                this.removeLink((DiagramElement) iterator.next());
            }
        }
    }
    
    public void removeChild(final ConnectionManager connectionManager) {
        this.children.remove(connectionManager);
    }
    
    /**
     * side picks the end: SIDE_START removes links whose anchor model is the panel, SIDE_END those
     * whose connector model is. Any other side ignores the end. glyphType must equal the glyph type.
     */
    public void removeLinksByType(final EditablePanel editablePanel, final int side, final int glyphType) {
        final HashSet nodeLinks = (HashSet)this.linksByNode.get(editablePanel);
        if (nodeLinks != null) {
            // Works on a copy for the same reason as removeLinksFor. Example: with side
            // SIDE_START, a link whose anchor model is some other panel is skipped even when its
            // glyph type matches.
            final Iterator<DiagramElement> iterator = new HashSet<DiagramElement>(nodeLinks).iterator();
            while (iterator.hasNext()) {
                final DiagramElement diagramElement = iterator.next();
                if (diagramElement.getGlyph().getType() != glyphType) {
                    continue;
                }
                if (side == ConnectionManager.SIDE_START) {
                    if (diagramElement.getAnchor().getModel() != editablePanel) {
                        continue;
                    }
                }
                else if (side == ConnectionManager.SIDE_END) {
                    if (diagramElement.getConnector().getModel() != editablePanel) {
                        continue;
                    }
                }
                this.removeLink(diagramElement);
            }
        }
    }
    
    /**
     * Recurses first into the child managers and into each child panel, then reinstalls every
     * group filed under this panel on the component. A panel with no groups returns after the
     * recursion. Child managers receive the call for this panel and again for each descendant
     * panel through the recursive calls.
     */
    public void updateNode(final EditablePanel editablePanel) {
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((ConnectionManager)iterator.next()).updateNode(editablePanel);
        }
        for (final EditablePanel child : editablePanel.getChildren()) {
            this.updateNode(child);
        }
        final HashSet<ConnectionRepaintable> groups = (HashSet<ConnectionRepaintable>)this.listenersByNode.get(editablePanel);
        if (groups == null) {
            return;
        }
        final Iterator<ConnectionRepaintable> groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            groupIterator.next().installOn(this.component);
        }
    }
    
    /**
     * Does the same work in each child manager first, using a copy of the children set, and then
     * reinstalls every group of this manager on the component.
     */
    public void updateAll() {
        final LinkedList list = new LinkedList(this.children);
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            ((ConnectionManager) iterator.next()).updateAll();
        }
        final Iterator<ConnectionRepaintable> groupIterator = this.linkGroups.values().iterator();
        while (groupIterator.hasNext()) {
            final ConnectionRepaintable connectionRepaintable = groupIterator.next();
            connectionRepaintable.installOn(this.component);
         }
    }
}
