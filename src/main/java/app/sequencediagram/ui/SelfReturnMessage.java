package app.sequencediagram.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * Unlabelled return from a lifeline to itself, drawn dashed. It registers as a return on its
 * sender when built.
 */
public class SelfReturnMessage extends SelfMessageBase {
    private Stroke dashedStroke = new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, new float[]{4f, 3f}, 0.0f);

    SelfReturnMessage(int number, String label, Lifeline fromLifeline, Lifeline toLifeline, int questionIndex, String note, boolean isEdited) {
        super(number, label, fromLifeline, toLifeline, questionIndex, note, isEdited);
        fromLifeline.addReturn(this);
    }

    @Override
    void drawLabel(Graphics2D g2) {
    }

    @Override
    void drawBody(Graphics2D g2) {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(dashedStroke);
        super.drawBody(g2);
        g2.setStroke(oldStroke);
    }
}
