/*
 * Runs on its own thread and keeps moving a class figure, or the whole selection when the figure
 * is selected, toward one edge of the diagram. It scrolls the canvas viewport by the same amount
 * so the figure stays in view. The four-argument constructor arms the scroller and start() begins
 * the loop. Each tick does its move on the Swing event thread, then sleeps delay milliseconds. The
 * loop ends when the figure reaches the edge or when setRunning(false) is called, and stopping
 * resets the viewport's scroll mode.
 */
package app.ui.view;

import app.graph.core.GraphNode;
import app.canvas.editor.EditablePanel;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.Diagram;

import java.awt.EventQueue;
import java.awt.Point;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JViewport;

public class AutoScroller extends Thread {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    /**
     * Written from the event thread inside the tick runnables and by outside callers, and read by
     * the loop thread; volatile makes a stop request visible at the next loop check.
     */
    private volatile boolean running = false;

    private Diagram diagram;
    private ClassFigure node;
    private int delay;
    private int step;
    private int direction;

    public AutoScroller() {
    }

    /**
     * moves the whole selection when the node is selected,
     * otherwise only the node itself
     */
    private void scrollBy(int i, int j) {
        if (((EditablePanel) node).isSelected()) {
            diagram.moveSelection(i, j);
        } else {
            diagram.moveNode(node, i, j);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Stopping resets the viewport to BLIT_SCROLL_MODE before the flag is cleared; passing true
     * only sets the flag and does not restart a thread whose loop has already ended.
     */
    public void setRunning(boolean b) {
        if (!b) {
            diagram.getCanvas().getViewport().setScrollMode(JViewport.BLIT_SCROLL_MODE);
        }
        running = b;
    }

    public void run() {
        // Sizes are read once when the thread starts, so resizing during a scroll does not change
        // the edge limits used by the ticks below.
        final int diagramWidth = diagram.getWidth();
        final int nodeWidth = ((GraphNode) node).getWidth();
        final int diagramHeight = diagram.getHeight();
        final int nodeHeight = ((GraphNode) node).getHeight();

        while (running) {
            try {
                if (direction == RIGHT) {
                    // invokeAndWait blocks this thread until the move has been applied, so ticks
                    // never pile up in the event queue.
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            // The full step is taken while the figure's right edge is still inside
                            // the diagram: with diagramWidth 500, nodeWidth 100, step 10 and posX
                            // 395, 495 < 500 holds, so the figure moves to 405 and the next tick
                            // stops.
                            if (node.getPosX() + nodeWidth < diagramWidth) {
                                scrollBy(step, 0);

                                final JViewport viewport = diagram.getCanvas().getViewport();
                                Point p = viewport.getViewPosition();
                                viewport.setViewPosition(new Point(p.x + step, p.y));
                            } else {
                                setRunning(false);
                            }
                        }
                    });
                } else if (direction == LEFT) {
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            if (node.getPosX() > 0) {
                                // The step is cut to the remaining distance so the figure stops
                                // exactly at 0: posX 3 with step 10 moves by 3, and the next tick
                                // finds posX 0 and stops.
                                int step2 = Math.min(node.getPosX(), step);
                                scrollBy(-step2, 0);

                                final JViewport viewport = diagram.getCanvas().getViewport();
                                Point p = viewport.getViewPosition();
                                viewport.setViewPosition(new Point(p.x - step2, p.y));
                            } else {
                                setRunning(false);
                            }
                        }
                    });
                } else if (direction == UP) {
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            if (node.getPosY() > 0) {
                                int step2 = Math.min(node.getPosY(), step);
                                scrollBy(0, -step2);

                                final JViewport viewport = diagram.getCanvas().getViewport();
                                Point p = viewport.getViewPosition();
                                viewport.setViewPosition(new Point(p.x, p.y - step2));
                            } else {
                                setRunning(false);
                            }
                        }
                    });
                }
                else if (direction == DOWN) {
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            if (node.getPosY() + nodeHeight < diagramHeight) {
                                scrollBy(0, step);

                                final JViewport viewport = diagram.getCanvas().getViewport();
                                Point p = viewport.getViewPosition();
                                viewport.setViewPosition(new Point(p.x, p.y + step));
                            } else {
                                setRunning(false);
                            }
                        }
                    });
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            try {
                // An interrupt during the pause is ignored, and only the running flag ends the
                // loop; a direction other than the four constants makes each tick just sleep.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Sets running to true so the loop in run executes once start is called.
     */
    public AutoScroller(Diagram diagram, ClassFigure node, int delay, int step, int direction) {
        this.diagram = diagram;
        this.node = node;
        this.delay = delay;
        this.step = step;
        this.direction = direction;
        running = true;
    }
}
