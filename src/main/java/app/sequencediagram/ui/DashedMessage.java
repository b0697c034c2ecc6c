package app.sequencediagram.ui;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

/**
 * A return message drawn with a dashed body.
 */
public class DashedMessage extends MessageLink {

    /**
     * Dashes are 10 pixels on and 5 off.
     */
    Stroke dashedStroke =
            new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                    10f, new float[]{10f, 5f}, 0.0f);

    /**
     * Creates a new return link.
     *
     * @param t the non-null text label for the link
     * @param from the non-null source lifeline
     * @param to the non-null destination lifeline
     * @param question the index of the link in the model
     * @param note the note text of the link
     * @param edited whether the note is shown in full
     */
    DashedMessage(String t, Lifeline from, Lifeline to, int question, String note, boolean edited) {
        // Return messages are unnumbered and register as returns on the sender.
        super(0, t, from, to, question, note, edited);
        from.addReturn(this);
    }


    /**
     * Return messages draw no label text.
     */
    @Override
    void drawLabel(Graphics2D g2) {

    }


    @Override
    void drawBody(Graphics2D g2) {
        Stroke oldStroke = g2.getStroke();
        g2.setStroke(dashedStroke);
        super.drawBody(g2);
        // Restores the previous stroke so later drawing is not dashed.
        g2.setStroke(oldStroke);
    }

    @Override
    int getHeightWithNote() {
        // Reserves 1.5 times the height, truncated, e.g. 20 becomes 30 and 15 becomes 22.
        return (int) (super.getHeightWithNote() * 1.5);
    }
}
