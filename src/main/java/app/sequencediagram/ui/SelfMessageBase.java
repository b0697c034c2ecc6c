package app.sequencediagram.ui;

import java.awt.Graphics2D;

/**
 * A message from a lifeline to itself, drawn as a loop out of the right edge of the sender and
 * back, as wide as its label, which stands above it.
 */
public class SelfMessageBase extends MessageLink {
    static final int LOOP_WIDTH = 20;
    static final int LOOP_HEIGHT = 8;

    SelfMessageBase(int number, String label, Lifeline fromLifeline, Lifeline toLifeline, int questionIndex, String note, boolean isEdited) {
        super(number, label, fromLifeline, toLifeline, questionIndex, note, isEdited);
    }

    @Override
    void layoutEndpoints() {
        leftX = fromLifeline.getRightEdge(modelIndex);
        rightX = leftX + Math.max(LOOP_WIDTH, getLabelWidth());
        arrowLength = rightX - leftX - getLabelWidth();
    }

    @Override
    int getLabelHeight() {
        return super.getLabelHeight() + LOOP_HEIGHT;
    }

    @Override
    void drawBody(Graphics2D g2) {
        int row = getTop() + getLabelHeight() - LOOP_HEIGHT;
        g2.drawLine(leftX, row, rightX, row);
        g2.drawLine(rightX, row, rightX, row + LOOP_HEIGHT);
        g2.drawLine(rightX, row + LOOP_HEIGHT, leftX, row + LOOP_HEIGHT);
    }

    @Override
    void drawArrowHead(Graphics2D g2) {
        int row = getTop() + getLabelHeight();
        g2.drawLine(leftX + 4, row - 3, leftX, row);
        g2.drawLine(leftX + 4, row + 3, leftX, row);
    }
}
