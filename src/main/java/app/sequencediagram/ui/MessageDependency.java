package app.sequencediagram.ui;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * The activation bar of a lifeline: from the row of the call that starts it to the row of the
 * return that ends it.
 */
public class MessageDependency {
    static final int BAR_WIDTH = 8;

    private MessageLink start;
    private MessageLink end;

    public MessageDependency(MessageLink start, MessageLink end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Whether the bar covers the link with that model index.
     */
    int getStartIndex() {
        return start.getModelIndex();
    }

    boolean covers(int modelIndex) {
        return start.getModelIndex() <= modelIndex && modelIndex <= end.getModelIndex();
    }

    void draw(Graphics2D g2, int left) {
        int top = start.getTop() + start.getLabelHeight();
        int height = Math.max(end.getTop() + end.getLabelHeight() - top, 4);
        g2.setPaint(Color.WHITE);
        g2.fillRect(left, top, BAR_WIDTH, height);
        g2.setPaint(Color.BLACK);
        g2.drawRect(left, top, BAR_WIDTH, height);
    }
}
