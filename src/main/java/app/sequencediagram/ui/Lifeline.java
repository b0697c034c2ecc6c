package app.sequencediagram.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The lifeline of one object: a header box with its name over a dashed line, the activation bars
 * of its calls on it, and the messages it sends. Nested activations step right by half a bar.
 */
public class Lifeline {
    private static final int PADDING = 5;
    private static final Stroke DASHED = new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, new float[]{5f, 5f}, 0.0f);

    private String name;
    private int index;
    private boolean shown;
    private int left;
    private int top;
    private int width;
    private int baseWidth;
    private int headerHeight;
    private List outgoingLinks = new ArrayList();
    private List numberedLinks = new ArrayList();
    private List dependencies = new ArrayList();

    public Lifeline(String name, int index, boolean shown) {
        this.name = name;
        this.index = index;
        this.shown = shown;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public List getOutgoingLinks() {
        return outgoingLinks;
    }

    void addCall(MessageLink link) {
        outgoingLinks.add(link);
        numberedLinks.add(link);
    }

    void addSelfCall(MessageLink link) {
        outgoingLinks.add(link);
        numberedLinks.add(link);
    }

    void addReturn(MessageLink link) {
        outgoingLinks.add(link);
    }

    void addDependency(MessageDependency dependency) {
        dependencies.add(dependency);
    }

    /**
     * Sizes the header to the name and puts the numbers before the labels of the calls it sends.
     */
    void calculateSize(Graphics2D g2) {
        FontMetrics fm = g2.getFontMetrics();
        baseWidth = fm.stringWidth(name) + 2 * PADDING;
        width = baseWidth;
        headerHeight = fm.getMaxAscent() + fm.getMaxDescent() + 2 * PADDING;
        for (Iterator iter = numberedLinks.iterator(); iter.hasNext();) {
            ((MessageLink) iter.next()).drawNumberedLabel(g2);
        }
    }

    int getLeft() {
        return left;
    }

    void setLeft(int left) {
        this.left = left;
    }

    void setTop(int top) {
        this.top = top;
    }

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    int getBaseWidth() {
        return baseWidth;
    }

    int getHeaderHeight() {
        return headerHeight;
    }

    void shiftRight(int diff) {
        left += diff;
    }

    private int getCenter() {
        return left + baseWidth / 2;
    }

    /**
     * How many activation bars cover the link with that model index.
     */
    private int getDepth(int modelIndex) {
        int depth = 0;
        for (Iterator iter = dependencies.iterator(); iter.hasNext();) {
            if (((MessageDependency) iter.next()).covers(modelIndex)) {
                depth++;
            }
        }
        return depth;
    }

    int getLeftEdge(int modelIndex) {
        int depth = getDepth(modelIndex);
        return depth == 0 ? getCenter() : getCenter() - MessageDependency.BAR_WIDTH / 2 + (depth - 1) * MessageDependency.BAR_WIDTH / 2;
    }

    int getRightEdge(int modelIndex) {
        return getDepth(modelIndex) == 0 ? getCenter() : getLeftEdge(modelIndex) + MessageDependency.BAR_WIDTH;
    }

    /**
     * The horizontal gap at the link's row between this lifeline and the other one.
     */
    int distanceTo(Lifeline other, int modelIndex) {
        if (other.getIndex() > index) {
            return other.getLeftEdge(modelIndex) - getRightEdge(modelIndex);
        }
        return getLeftEdge(modelIndex) - other.getRightEdge(modelIndex);
    }

    void draw(Graphics2D g2, int bottom) {
        FontMetrics fm = g2.getFontMetrics();
        g2.setPaint(shown ? new Color(255, 252, 200) : Color.WHITE);
        g2.fillRect(left, top, baseWidth, headerHeight);
        g2.setPaint(Color.BLACK);
        g2.drawRect(left, top, baseWidth, headerHeight);
        g2.drawString(name, left + PADDING, top + PADDING + fm.getMaxAscent());
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(DASHED);
        g2.drawLine(getCenter(), top + headerHeight, getCenter(), bottom);
        g2.setStroke(oldStroke);
        for (Iterator iter = dependencies.iterator(); iter.hasNext();) {
            MessageDependency dependency = (MessageDependency) iter.next();
            dependency.draw(g2, getLeftEdge(dependency.getStartIndex()));
        }
        for (Iterator iter = outgoingLinks.iterator(); iter.hasNext();) {
            ((MessageLink) iter.next()).drawLink(g2, 0);
        }
    }
}
