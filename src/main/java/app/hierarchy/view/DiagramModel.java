/*
 * Lays out dependency panels on a canvas, keyed by file path, and tells registered change
 * listeners when the diagram has settled. Adding components, refreshing and applying host settings
 * all go through scheduleRefresh, which folds bursts of requests into one background
 * RefreshThread; after a quiet period that thread fires the change event on the AWT event thread.
 * Mouse handling clears the selection on plain clicks, takes keyboard focus for the debug key
 * bindings and keeps a tooltip for the link under the pointer. The getMin/getMax methods give the
 * extent that panels and visible selected links cover.
 */
package app.hierarchy.view;

import app.graph.core.GraphNode;
import app.diagram.action.DiagramElement;
import app.diagram.action.Glyph;
import app.diagram.action.Updatable;
import app.canvas.editor.ContextMenuHandler;
import app.canvas.editor.DiagramCanvas;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.PanelVisitor;
import app.hierarchy.settings.ComponentContainer;
import app.hierarchy.settings.DiagramHost;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

import com.intellij.openapi.project.Project;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.brivibex.simpleuml.plugin.DebugConsole;
import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

public class DiagramModel extends DiagramCanvas implements ComponentContainer, RouteVisitor
{
    /**
     * Set by the mouse-motion listener and returned as-is by getToolTipText; null means no tooltip
     * is shown.
     */
    private String tooltip;
    /**
     * Keys are CommandInfo objects returned by getCommands and values are the
     * ContributorCommandAction returned by createAction; being a LinkedHashMap, commands come back
     * in insertion order.
     */
    private HashMap componentMap;
    /**
     * At most one live thread at a time; scheduleRefresh starts a new one only after the last has
     * ended.
     */
    private RefreshThread refreshThread;
    private DiagramHost settings;
    private DependencyDiagram model;
    private Project project;
    private DiagramOptions options;
    private LinkedList changeListeners;

    public DiagramModel(DiagramHost host, DiagramOptions options, Project project)
    {
        super();
        this.settings = host;
        this.project = project;
        this.changeListeners = new LinkedList();

        this.options = options;
        // The map is created before the listeners are registered and before refresh runs, so no
        // callback can find it null.
        this.initComponentMap();

        // The visit(DiagramOptions) callback this registers does nothing in this class.
        options.addListener(this);
        // From here on the host may call back, so settings, project and options must already be
        // assigned above.
        this.settings.addListener(this);


        this.setOpaque(true);
        this.setBackground(host.getBackgroundColor());

        this.initDeselectOnClick();
        this.initDebugActions();
        this.initTooltips();
        new ContextMenuHandler(this);

        // refresh also calls scheduleRefresh, so building the canvas starts the first
        // RefreshThread.
        this.refresh();

        // Key and input-method events are delivered to processKeyEvent even though no key listener
        // is added.
        enableEvents(AWTEvent.KEY_EVENT_MASK
                | AWTEvent.INPUT_METHOD_EVENT_MASK);

        addFocusListener(new FocusAdapter()
        {

            public void focusGained(FocusEvent e)
            {
            }

            public void focusLost(FocusEvent e)
            {
            }
        });

        // Taking focus on press is what lets the Ctrl+Shift+Alt bindings fire, since getInputMap()
        // with no argument is the when-focused map.
        addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                requestFocusInWindow();
            }
        });
    }

    private void clearSelection()
    {
        getHistory().deselectAll();
    }

    private void initComponentMap()
    {
        this.componentMap = new LinkedHashMap();
    }

    private void initTooltips()
    {
        ToolTipManager.sharedInstance().registerComponent(this);
        this.addMouseMotionListener(new MouseMotionAdapter()
        {
            public void mouseMoved(final MouseEvent e)
            {
                DiagramElement connection = getConnectionManager().findLinkAt(e.getX(), e.getY());

                if (connection != null)
                {
                    String info = connection.getGlyph().getDescription();

                    // A tooltip is kept only for a non-empty description on a link that is both
                    // selected and visible; every other case falls through and clears it.
                    if (!"".equals(info) && connection.isSelected() && connection.isVisible())
                    {
                        tooltip = info;
                        return;
                    }
                }

                tooltip = null;
            }

        });
    }

    private void fireChangeEvent()
    {
        for (Iterator iterator = changeListeners.iterator(); iterator.hasNext();)
        {
            ChangeListener listener = (ChangeListener)iterator.next();
            // Listeners run in the order they were added, each with its own ChangeEvent whose
            // source is this canvas.
            listener.stateChanged(new ChangeEvent(this));
        }
    }

    private void initDebugActions()
    {
        AbstractAction showDebugConsole = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                new DebugConsole(project).show();
            }
        };

        // Ctrl+Shift+Alt+D opens a debug console for this canvas's project.
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "showDebugConsoleAction");
        this.getActionMap().put("showDebugConsoleAction", showDebugConsole);

        AbstractAction printComponents = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Dumps each panel's dragging and selected state to standard output, returning
                // true for every panel visited.
                acceptAll(new PanelVisitor(){
                    @Override
                    public boolean visit(EditablePanel selectable)
                    {
                        System.out.println("component = " + selectable);
                        System.out.println("component.isAdjusting() = " + selectable.isDragging());
                        System.out.println("component.selected() = " + selectable.isSelected());
                        System.out.println("");
                        return true;
                    }

                    @Override
                    public void begin()
                    {
                    }

                    @Override
                    public void end()
                    {
                    }
                });
            }
        };

        // Ctrl+Shift+Alt+O triggers the panel dump above.
        this.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK | KeyEvent.ALT_DOWN_MASK), "printComponentsAction");
        this.getActionMap().put("printComponentsAction", printComponents);
    }

    private void initDeselectOnClick(){
        this.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                // Only a plain left click clears the selection; holding Ctrl or Shift, or using
                // another button, leaves it so several items can be selected.
                if ((!e.isControlDown()) && (!e.isShiftDown()) && (e.getButton() == MouseEvent.BUTTON1))
                {
                    clearSelection();
                }
            }

        });

    }

    @Override
    public CommandInfo[] getCommands()
    {
        // The array is sized to the key count, so toArray fills and returns it with the commands
        // in map order.
        return (CommandInfo[])
                this.componentMap.keySet().toArray(new CommandInfo[this.componentMap.keySet().size()]);
    }


    @Override
    public void addComponent(EditablePanel component, boolean moveable){
        super.addComponent(component, moveable);
        // Every added panel gets its own context-menu handler, in addition to the canvas-wide one
        // made in the constructor.
        new ContextMenuHandler(this, component);
        scheduleRefresh();
    }

    @Override
    public ContributorCommandAction createAction(CommandInfo command)
    {
        // Gives null for a command that has no entry in the map.
        return (ContributorCommandAction)this.componentMap.get(command);
    }

    @Override
    public void applySettings(DiagramHost host)
    {
        this.setBackground(host.getBackgroundColor());

        // The callback restyles each connection it is given, taking color from the host's
        // background color and selection from host.getSelection, and returns true.
        getConnectionManager().validateAll(new Updatable()
        {
            @Override
            public boolean collidesWith(DiagramElement connection)
            {
                Glyph glyph = connection.getGlyph();
                glyph.setColor(host.getBackgroundColor());
                glyph.setSelected(host.getSelection());
                return true;
            }

            @Override
            public void update()
            {
            }

            @Override
            public void render()
            {
            }
        });

        repaint();
        // Repaint shows the new colors now; the scheduled refresh tells listeners later, once
        // requests stop.
        scheduleRefresh();
    }


    @Override
    public void refresh(){
        super.refresh();
        scheduleRefresh();
    }

    public void addChangeListener(ChangeListener listener)
    {
        this.changeListeners.add(listener);
    }

    public boolean hasComponent(String filePath)
    {
        // True only when a non-null value is stored under the path in getObjects.
        return (GraphNode)this.getObjects().get(filePath) != null;
    }

    /**
     * Returns false when nothing is stored under the path.
     */
    public boolean scrollToComponent(String filePath)
    {
        EditablePanel node = (EditablePanel)this.getObjects().get(filePath);
        if (node != null){
            // The panel's bounds are passed straight to scrollRectToVisible to bring it into view.
            Rectangle nodeRect = node.getBounds();
            scrollRectToVisible(nodeRect);

            return true;
        }
        
        return false;
    }

    public DiagramOptions getOptions()
    {
        return options;
    }

    public boolean canSelectMultiple()
    {
        return true;
    }

    public boolean canShowTooltip()
    {
        return true;
    }

    public DependencyDiagram getModel(){
    	return this.model;
    }

    public DiagramHost getSettings()
    {
        return settings;
    }

    @Override
    public void visit(DiagramOptions options)
    {
    }

    /**
     * Right edge of the content: starts at 1, so an empty diagram gives 1; e.g. a panel at x=40
     * with width 100 gives 140, and a visible selected link ending at 180 raises it to 180.
     */
    public int getMaxX()
    {
        int maxx = 1;

        for (Iterator iterator = this.getObjects().values().iterator(); iterator.hasNext();)
        {
            EditablePanel panel = (EditablePanel)iterator.next();
            if (panel.getX() + panel.getWidth() > maxx)
                maxx = panel.getX() + panel.getWidth();
        }

        // Links count only when both visible and selected; others never widen the extent.
        for (Iterator iterator = getConnectionManager().getLinks().iterator(); iterator.hasNext();)
        {
            DiagramElement connection = (DiagramElement)iterator.next();
            if (connection.isVisible() && connection.isSelected())
            {
                Rectangle panel = connection.getBounds();
                if (panel.x + panel.width > maxx)
                    maxx = panel.x + panel.width;
            }
        }

        return maxx;
    }

    /**
     * Same scan as getMaxX on the vertical axis: panel bottom edges plus visible selected link
     * bounds, never below 1.
     */
    public int getMaxY()
    {
        int maxy = 1;

        for (Iterator iterator = this.getObjects().values().iterator(); iterator.hasNext();)
        {
            EditablePanel panel = (EditablePanel)iterator.next();
            if (panel.getY() + panel.getHeight() > maxy)
                maxy = panel.getY() + panel.getHeight();
        }

        for (Iterator iterator = getConnectionManager().getLinks().iterator(); iterator.hasNext();)
        {
            DiagramElement connection = (DiagramElement)iterator.next();
            if (connection.isVisible() && connection.isSelected())
            {
                Rectangle panel = connection.getBounds();
                if (panel.y + panel.height > maxy)
                    maxy = panel.y + panel.height;
            }
        }

        return maxy;
    }

    /**
     * Leftmost panel x; links are not considered, and with no panels the result stays
     * Integer.MAX_VALUE.
     */
    public int getMinX()
    {
        int minx = Integer.MAX_VALUE;

        for (Iterator iterator = this.getObjects().values().iterator(); iterator.hasNext();)
        {
            EditablePanel panel = (EditablePanel)iterator.next();
            if (panel.getX() < minx)
                minx = panel.getX();
        }

        return minx;
    }

    /**
     * Topmost panel y, using only panels; Integer.MAX_VALUE when there are none.
     */
    public int getMinY()
    {
        int miny = Integer.MAX_VALUE;

        for (Iterator iterator = this.getObjects().values().iterator(); iterator.hasNext();)
        {
            EditablePanel panel = (EditablePanel)iterator.next();
            if (panel.getY() < miny)
                miny = panel.getY();
        }

        return miny;
    }

    /**
     * Ignores the event position and returns whatever the last mouseMoved stored.
     */
    public String getToolTipText(MouseEvent event)
    {
        return tooltip;
    }

    public Project getProject()
    {
        return project;
    }

    /**
     * Synchronized so that two callers cannot both see no live thread and each start one.
     */
    public synchronized void scheduleRefresh()
    {
        if (this.refreshThread == null || !this.refreshThread.isAlive())
        {
            this.refreshThread = new RefreshThread();
            this.refreshThread.start();
        }
        else
        {
            // A live thread is still waiting, so bumping its counter makes it wait one more delay
            // instead of starting a second thread.
            this.refreshThread.requestRefresh();
        }
    }

    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);
    }

    public void removeChangeListener(ChangeListener listener)
    {
        this.changeListeners.remove(listener);
    }

    public void setModel(DependencyDiagram model)
    {
        this.model = model;
    }

    // Waits until refresh requests stop arriving, then notifies the change listeners on the event thread.
    private class RefreshThread extends Thread
    {
        /**
         * Requests counted since the thread last checked; starting at 1 makes the loop run at
         * least once.
         */
        private transient volatile int pending;

        public RefreshThread()
        {
            this.pending = 1;
        }

        public synchronized void stopRefresh()
        {
            this.pending = 0;
        }

        public synchronized void requestRefresh()
        {
            this.pending++;
        }

        @Override
        public void run()
        {
            // Each pass zeroes the counter, then sleeps the plugin's delay; a request during the
            // sleep makes pending positive again and forces another pass. E.g. with a 500 ms delay
            // and one request at 200 ms, listeners are told after about 1000 ms.
            while (this.pending > 0)
            {
                this.stopRefresh();

                try
                {
                    SimpleUmlPlugin simpleUmlPlugin = SimpleUmlPlugin.getInstance(project);
                    // With no plugin instance the thread ends here and no change event is sent.
                    if(simpleUmlPlugin == null)
                        return;
                    Thread.sleep(simpleUmlPlugin.getRefreshDelay());
                }
                catch (InterruptedException e)
                {
                    // An interrupt only cuts the sleep short; the loop then checks pending as
                    // usual.
                    e.printStackTrace();
                }
            }

            // Listeners are notified on the event thread, not on this background thread.
            EventQueue.invokeLater(new Runnable(){
                @Override
                public void run()
                {
                    // Skips the notification if the canvas is not on screen when the task runs.
                    if (isShowing())
                        fireChangeEvent();
                }
            });
        }

    }
}
