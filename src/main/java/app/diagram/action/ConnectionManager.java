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

/**
 * Holds links, groups them per node pair and indexes them per node. Child managers only receive
 * node-removal and update calls.
 */
public class ConnectionManager
{
    public static final int MAX_LINKS = 4;
    public static final int SIDE_START = 1;
    public static final int SIDE_END = 2;
    private JComponent component;
    private HashMap linkGroups;
    private HashSet links;
    private HashMap linksByNode;
    private HashMap listenersByNode;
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
     * Each link is indexed under both end nodes. A link whose two ends are the same node goes into
     * one set once.
     */
    private void indexLink(final DiagramElement diagramElement) {
        final HashSet<DiagramElement> set = (HashSet<DiagramElement>)this.linksByNode.get(diagramElement.getConnector().getModel());
        if (set != null) {
            set.add(diagramElement);
        }
        else {
            final HashSet<DiagramElement> set2 = new HashSet<DiagramElement>();
            set2.add(diagramElement);
            this.linksByNode.put(diagramElement.getConnector().getModel(), set2);
        }
        final HashSet<DiagramElement> set3 = (HashSet<DiagramElement>)this.linksByNode.get(diagramElement.getAnchor().getModel());
        if (set3 != null) {
            set3.add(diagramElement);
        }
        else {
            final HashSet<DiagramElement> set4 = new HashSet<DiagramElement>();
            set4.add(diagramElement);
            this.linksByNode.put(diagramElement.getAnchor().getModel(), set4);
        }
    }
    
    private void indexListener(final ConnectionRepaintable connectionRepaintable, final EditablePanel editablePanel) {
        final HashSet<ConnectionRepaintable> set = (HashSet<ConnectionRepaintable>)this.listenersByNode.get(editablePanel);
        if (set != null) {
            set.add(connectionRepaintable);
        }
        else {
            final HashSet<ConnectionRepaintable> set2 = new HashSet<ConnectionRepaintable>();
            set2.add(connectionRepaintable);
            this.listenersByNode.put(editablePanel, set2);
        }
    }
    
    /**
     * update and render always bracket the collidesWith call.
     */
    public static boolean testCollision(final Updatable updatable, final DiagramElement diagramElement) {
        updatable.update();
        final boolean collidesWith = updatable.collidesWith(diagramElement);
        updatable.render();
        return collidesWith;
    }
    
    private void unindexListener(final ConnectionRepaintable connectionRepaintable, final EditablePanel editablePanel) {
        final HashSet set = (HashSet)this.listenersByNode.get(editablePanel);
        if (set != null) {
            set.remove(connectionRepaintable);
            if (set.isEmpty()) {
                this.listenersByNode.remove(editablePanel);
            }
        }
    }
    
    private void unindexLink(final DiagramElement diagramElement) {
        final HashSet set = (HashSet)this.linksByNode.get(diagramElement.getConnector().getModel());
        if (set != null) {
            set.remove(diagramElement);
            if (set.isEmpty()) {
                this.linksByNode.remove(diagramElement.getConnector().getModel());
            }
        }
        final HashSet set2 = (HashSet)this.linksByNode.get(diagramElement.getAnchor().getModel());
        if (set2 != null) {
            set2.remove(diagramElement);
            if (set2.isEmpty()) {
                this.linksByNode.remove(diagramElement.getAnchor().getModel());
            }
        }
    }
    
    /**
     * Iterates a HashSet, so when links overlap the one returned is not fixed.
     */
    public DiagramElement findLinkAt(final int n, final int n2) {
        for (final DiagramElement diagramElement : (HashSet<DiagramElement>) this.links) {
            if (diagramElement.containsPoint(n, n2)) {
                return diagramElement;
            }
        }
        return null;
    }
    
    public void addLink(final DiagramElement diagramElement) {
        // A link already present by equals is ignored.
        if (this.links.contains(diagramElement)) {
            return;
        }
        // Links between the same two nodes share one group, whichever direction they run.
        final int n = diagramElement.getConnector().getModel().hashCode() * 13 + diagramElement.getAnchor().getModel().hashCode();
        final int n2 = diagramElement.getAnchor().getModel().hashCode() * 13 + diagramElement.getConnector().getModel().hashCode();
        // Keys are the decimal text of hash*13 + hash. For example, node hashes 3 and 5 give "44"
        // one way and "68" the other. Both orders are looked up, but a new group is stored only
        // under the first.
        if (this.linkGroups.containsKey("" + n)) {
            ((ConnectionRepaintable) this.linkGroups.get("" + n)).addLink(diagramElement);
        }
        else if (this.linkGroups.containsKey("" + n2)) {
            ((ConnectionRepaintable) this.linkGroups.get("" + n2)).addLink(diagramElement);
        }
        else {
            ConnectionRepaintable connectionRepaintable;
            // A link with the same node at both ends gets a ConnectionLayout, and both keys are
            // then equal.
            if (diagramElement.getConnector().getModel() == diagramElement.getAnchor().getModel()) {
                connectionRepaintable = new ConnectionLayout(diagramElement.getConnector().getModel());
            }
            else {
                connectionRepaintable = new OrthogonalRouter(diagramElement.getConnector().getModel(), diagramElement.getAnchor().getModel());
            }
            this.linkGroups.put("" + n, connectionRepaintable);
            connectionRepaintable.addLink(diagramElement);
            // Listeners are registered for both nodes only when a group is first created.
            this.indexListener(connectionRepaintable, (EditablePanel)diagramElement.getConnector().getModel());
            this.indexListener(connectionRepaintable, (EditablePanel)diagramElement.getAnchor().getModel());
        }
        this.indexLink(diagramElement);
        this.links.add(diagramElement);
    }
    
    public void addChild(final ConnectionManager connectionManager) {
        this.children.add(connectionManager);
    }
    
    /**
     * Child managers are kept.
     */
    public void clear() {
        this.linkGroups.clear();
        this.links.clear();
        this.linksByNode.clear();
        this.listenersByNode.clear();
    }
    
    /**
     * Returns true only if every link collides, which includes the case of no links. render runs
     * on both exits.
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
     * The result includes the node itself whenever it has links, and is empty when it has none.
     */
    public Collection getConnectedNodes(final EditablePanel editablePanel) {
        final HashSet set = new HashSet();
        final HashSet set2 = (HashSet)this.linksByNode.get(editablePanel);
        if (set2 == null) {
            return set;
        }
        for (final DiagramElement diagramElement : (HashSet<DiagramElement>) set2) {
            set.add(diagramElement.getConnector().getModel());
            set.add(diagramElement.getAnchor().getModel());
        }
        return set;
    }
    
    public DiagramElement findLinkAtPoint(final Point point) {
        return this.findLinkAt((int)point.getX(), (int)point.getY());
    }
    
    public Set getLinks() {
        return new HashSet(this.links);
    }
    
    public Set getLinksFor(final EditablePanel editablePanel) {
        final HashSet set = (HashSet)this.linksByNode.get(editablePanel);
        if (set == null) {
            return new HashSet();
        }
        return new HashSet(set);
    }
    
    /**
     * Paints from a copy of the link set.
     */
    public void paint(final Graphics2D graphics2D) {
        final LinkedList list = new LinkedList(this.links);
        final Iterator<Object> test = list.iterator();
        while (test.hasNext()) {
            ((DiagramElement)test.next()).paint(graphics2D);
        }
    }
    
    public void repaintLink(final DiagramElement diagramElement) {
        final Rectangle bounds = diagramElement.getBounds();
        if (bounds != null) {
            RepaintManager.currentManager(this.component).addDirtyRegion(this.component, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
    
    /**
     * The link leaves its group first, and the group is dropped once empty. Only the group found
     * under one of the two keys is touched.
     */
    public void removeLink(final DiagramElement diagramElement) {
        final int n = diagramElement.getConnector().getModel().hashCode() * 13 + diagramElement.getAnchor().getModel().hashCode();
        final int n2 = diagramElement.getAnchor().getModel().hashCode() * 13 + diagramElement.getConnector().getModel().hashCode();
        if (this.linkGroups.containsKey("" + n)) {
            final ConnectionRepaintable connectionRepaintable = (ConnectionRepaintable) this.linkGroups.get("" + n);
            connectionRepaintable.removeLink(diagramElement);
            if (connectionRepaintable.isEmpty()) {
                this.linkGroups.remove("" + n);
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getConnector().getModel());
                this.unindexListener(connectionRepaintable, (EditablePanel)diagramElement.getAnchor().getModel());
            }
        }
        else if (this.linkGroups.containsKey("" + n2)) {
            final ConnectionRepaintable connectionRepaintable2 = (ConnectionRepaintable) this.linkGroups.get("" + n2);
            connectionRepaintable2.removeLink(diagramElement);
            if (connectionRepaintable2.isEmpty()) {
                this.linkGroups.remove("" + n2);
                this.unindexListener(connectionRepaintable2, (EditablePanel)diagramElement.getConnector().getModel());
                this.unindexListener(connectionRepaintable2, (EditablePanel)diagramElement.getAnchor().getModel());
            }
        }
        this.links.remove(diagramElement);
        this.unindexLink(diagramElement);
    }
    
    public void removeLinksFor(final EditablePanel editablePanel) {
        final HashSet set = (HashSet)this.linksByNode.get(editablePanel);
        if (set != null) {
            // Iterates a copy, because removeLink shrinks this set and may drop it from the index.
            final Iterator iterator = new HashSet(set).iterator();
            while (iterator.hasNext()) {
                this.removeLink((DiagramElement) iterator.next());
            }
        }
    }
    
    public void removeChild(final ConnectionManager connectionManager) {
        this.children.remove(connectionManager);
    }
    
    /**
     * n picks the side: SIDE_START removes links whose anchor model is the panel, SIDE_END those
     * whose connector model is. Any other n ignores the side. n2 must equal the glyph type.
     */
    public void removeLinksByType(final EditablePanel editablePanel, final int n, final int n2) {
        final HashSet set = (HashSet)this.linksByNode.get(editablePanel);
        if (set != null) {
            final Iterator<DiagramElement> iterator = new HashSet<DiagramElement>(set).iterator();
            while (iterator.hasNext()) {
                final DiagramElement diagramElement = iterator.next();
                if (diagramElement.getGlyph().getType() != n2) {
                    continue;
                }
                if (n == ConnectionManager.SIDE_START) {
                    if (diagramElement.getAnchor().getModel() != editablePanel) {
                        continue;
                    }
                }
                else if (n == ConnectionManager.SIDE_END) {
                    if (diagramElement.getConnector().getModel() != editablePanel) {
                        continue;
                    }
                }
                this.removeLink(diagramElement);
            }
        }
    }
    
    /**
     * Children are notified first, then the panel's own child panels recursively. Finally every
     * group registered for this panel is reinstalled.
     */
    public void updateNode(final EditablePanel editablePanel) {
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((ConnectionManager)iterator.next()).updateNode(editablePanel);
        }
        for (final EditablePanel child : editablePanel.getChildren()) {
            this.updateNode(child);
        }
        final HashSet<ConnectionRepaintable> set = (HashSet<ConnectionRepaintable>)this.listenersByNode.get(editablePanel);
        if (set == null) {
            return;
        }
        final Iterator<ConnectionRepaintable> iterator3 = set.iterator();
        while (iterator3.hasNext()) {
            iterator3.next().installOn(this.component);
        }
    }
    
    /**
     * Children update before this manager's groups. Looping over a copy keeps the loop unaffected
     * by children added or removed meanwhile.
     */
    public void updateAll() {
        final LinkedList list = new LinkedList(this.children);
        final Iterator<Object> test = list.iterator();
        while (test.hasNext()) {
            ((ConnectionManager) test.next()).updateAll();
        }
        final Iterator<ConnectionRepaintable> test2 = this.linkGroups.values().iterator();
        while (test2.hasNext()) {
            final ConnectionRepaintable connectionRepaintable = test2.next();
            connectionRepaintable.installOn(this.component);
         }
    }
}
