/*
 * Lays out, draws and hit-tests one message arrow between two lifelines, with its label, an
 * optional wrapped note box and a selection highlight. The panel calls setTop, then
 * layoutEndpoints, then drawNoteBlock, and only then drawLink. The endpoints must be known before
 * the note width can be found and the note wrapped. leftX is always the sending side and rightX
 * the receiving side, so leftX can be greater than rightX. Hit tests read the same geometry that
 * drawing uses.
 */
package app.sequencediagram.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;

/**
 * Base class for a message that is sent between
 * a pair of <code>Lifeline</code> objects.
 */
public class MessageLink {

    /**
     * A point hits the arrow row when its vertical distance is strictly below this value: with the
     * row at 50, y 57 hits and y 58 misses.
     */
    public static final int HIT_TOLERANCE = 8;
    static final int LABEL_PADDING = 3;
    public static final int MARKER_SIZE = 5;
    private Paint labelBackground = new Color(255, 252, 200);
    private Paint labelForeground = Color.black;
    private Paint linePaint = Color.black;
    /**
     * The coordinates and the top stay -1 until layoutEndpoints and setTop have run.
     */
    int arrowLength = -1;
    int top = -1;
    int modelIndex = -1;
    int number = -1;

    int leftX = -1;
    int rightX = -1;
    private boolean highlighted;

    /**
     * Starts as the label height. getHeightWithNote compares it with the note height to decide
     * whether extra room is reserved.
     */
    private int position;
    Lifeline fromLifeline;
    Lifeline toLifeline;
    LinkLabel label;
    private LinkLabel note;
    boolean hasNote;


    /**
     * Creates a new link between two lifelines.
     *
     * @param number        the sequence number shown before the label
     * @param label         the label text of the link
     * @param fromLifeline  the lifeline that sends the message
     * @param toLifeline    the lifeline that receives the message
     * @param questionIndex the index of the link in the model
     * @param note          the note text of the link
     * @param isEdited      whether the note is shown in full
     */
    MessageLink(
            int number,
            String label,
            Lifeline fromLifeline,
            Lifeline toLifeline,
            int questionIndex,
            String note,
            boolean isEdited) {
        this.fromLifeline = fromLifeline;
        this.toLifeline = toLifeline;
        modelIndex = questionIndex;
        this.label = new LinkLabel(label);
        this.note = new LinkLabel(note);
        hasNote = isEdited;
        this.number = number;
        position = getLabelHeight();
    }


    private int getNoteWidth() {
        int noteWidth;
        // The width is the endpoint span, narrowed by padding and 4 px. With leftX 100 and rightX
        // 300 it is 193; with the ends swapped, 200 + 3 - 4 gives 199.
        if (getRightX() > getLeftX()) {
            noteWidth = getRightX() - getLeftX() - LABEL_PADDING;
        } else {
            noteWidth = getLeftX() - getRightX() + LABEL_PADDING;
        }
        noteWidth -= 4;
        return noteWidth;
    }


    private boolean isPointNearRow(int top, Point p) {
        boolean err = false;
        // The three branches together mean a distance from y below HIT_TOLERANCE.
        if (top == p.getY()) {
            err = true;
        } else if (top > p.getY() && top - p.getY() < HIT_TOLERANCE) {
            err = true;
        } else if (p.getY() > top && p.getY() - top < HIT_TOLERANCE) {
            err = true;
        }
        return err;
    }


    private int drawNote(Graphics2D g2, int position) {
        FontMetrics fm = g2.getFontMetrics();
        int descent = fm.getMaxDescent();
        int xposition = getBoxX();
        int yposition = getBoxY();
        int ascent = fm.getMaxAscent();
        int rowheight = (ascent + descent);

        // Nothing is drawn, and position comes back unchanged, when the wrapped note has no rows.
        if (note.getRowCount() > 0) {
            g2.setPaint(labelBackground);
            // The fill is one pixel wider than the outline drawn next.
            g2.fillRect(xposition, yposition, getNoteWidth() + 1, note.getHeight());

            g2.setPaint(labelForeground);
            g2.drawRect(xposition, yposition, getNoteWidth(), note.getHeight());

            for (int i = 0; i < note.getRowCount(); i++) {
                String row = note.getRow(i);
                xposition = getBoxX();
                // Row i has its baseline i + 1 row heights below the box top, so the first row
                // sits fully inside the box.
                g2.drawString(row, xposition + LABEL_PADDING, yposition + (i + 1) * rowheight);
            }
            position += note.getHeight();
        }
        return position;
    }

    private int getNoteHeight() {
        return note.getHeight();
    }

    private int getBoxX() {
        int xPosition;
        // The box starts at whichever endpoint is further left, so it lines up the same way for
        // both directions.
        if (getLeftX() < getRightX()) {
            xPosition = getLeftX();
        } else {
            xPosition = getRightX();
        }
        xPosition += LABEL_PADDING;
        return xPosition;
    }

    private int getBoxY() {
        // The box starts just below the arrow row, which lies one label height below the link top.
        return getTop() + getLabelHeight() + LABEL_PADDING;
    }

    public void deselect() {
        highlighted = false;
    }

    /**
     * Draws the arrow head at the receiving end of the body of the link.
     * Subclasses that implement other representations of the body should override
     * this method if necessary.
     */
    void drawArrowHead(Graphics2D g2) {
        // The two head strokes start 4 px back from rightX toward the sender and 3 px above and
        // below the row, then meet at rightX.
        int xStart = rightX;
        if (leftX < rightX) {
            xStart -= 4;
        } else {
            xStart += 4;
        }
        int row = getTop() + getLabelHeight();
        g2.drawLine(xStart, row - 3, rightX, row);
        g2.drawLine(xStart, row + 3, rightX, row);
    }

    /**
     * Draws the body of the this link. Subclasses that implement
     * other representations of the body should override this method.
     *
     * @param g2 the graphics context for drawing painted objects
     */
    void drawBody(Graphics2D g2) {
        int row = getTop() + getLabelHeight();
        g2.setPaint(linePaint);
        g2.drawLine(leftX, row, rightX, row);
    }


    void drawDoubleBody(Graphics2D g2) {
        int row = getTop() + getLabelHeight();
        g2.setPaint(linePaint);
        // Both strokes start one pixel off the row at the sender and meet at the receiving end;
        // this shape marks the selected link.
        g2.drawLine(leftX, row + 1, rightX, row);
        g2.drawLine(leftX, row - 1, rightX, row);
    }


    void drawLabel(Graphics2D g2) {
        g2.setPaint(labelForeground);
        // Only the first label row is drawn. Since arrowLength is rightX - leftX - labelWidth, x
        // becomes rightX - labelWidth + indent; with leftX 100, rightX 300 and width 80 that is
        // 220 plus the indent.
        g2.drawString(label.getRow(0), leftX + arrowLength + label.getIndent(), getTop() + label.getBaseline());
    }


    public int getRightX() {
        return rightX;
    }


    int getLabelHeight() {
        return label.getHeight();
    }

    public Lifeline getFromLifeline() {
        return fromLifeline;
    }


    int getHeightWithNote() {
        int locheightWithNote = getLabelHeight();
        // Extra room of note height + 12 is reserved only for a note shown in full whose position
        // is smaller than the note height; otherwise just the label height is used.
        if (hasNote && position < note.getHeight()) {
            locheightWithNote = note.getHeight() + 12;
        }
        return locheightWithNote;
    }


    public int getModelIndex() {
        return modelIndex;
    }

    public Lifeline getToLifeline() {
        return toLifeline;
    }

    /**
     * Returns the x coordinate where this link starts.
     *
     * @return An integer value.
     */
    public int getLeftX() {
        return leftX;
    }

    int getLabelWidth() {
        return label.getWidth();
    }

    boolean isSelfMessage() {
        // This compares lifeline indexes, not object identity.
        return fromLifeline.getIndex() == toLifeline.getIndex();
    }

    void drawNoteBlock(Graphics2D g2) {
        // This only wraps the note text to the current note width; nothing is painted. It
        // therefore has to follow layoutEndpoints.
        note.wrap(g2, getNoteWidth());
    }

    int getTop() {
        return top;
    }


    void layoutEndpoints() {
        // Lifelines with equal indexes take the else branch.
        if (fromLifeline.getIndex() < toLifeline.getIndex()) {
            leftX = fromLifeline.getRightEdge(modelIndex);
            rightX = toLifeline.getLeftEdge(modelIndex);
        } else {
            leftX = fromLifeline.getLeftEdge(modelIndex);
            rightX = toLifeline.getRightEdge(modelIndex);
        }
        // The label width is subtracted here so drawLabel can set the label against the receiving
        // end.
        arrowLength = rightX - leftX - label.getWidth();
    }


    void drawNumberedLabel(Graphics2D g2) {
        // The label text gets a "number. " prefix; return links built with 0 get "0. ".
        label.layoutWithPrefix(g2, number + ". ");
    }


    public void select() {
        highlighted = true;
    }


    int drawLink(Graphics2D g2, int position) {
        drawLabel(g2);
        drawBody(g2);
        drawArrowHead(g2);
        // The highlight is drawn over the normal body, not in place of it.
        if (highlighted) {
            drawDoubleBody(g2);
        }
        if (hasNote) {
            position = drawNote(g2, position);
        } else {
          
            // A collapsed note with non-empty text is shown as a small square marker at the note
            // box corner.
            if (note != null && note.getText() != null && note.getText().length() > 0) {
                g2.setPaint(labelBackground);
              
                g2.fillRect(getBoxX(), getBoxY(), MARKER_SIZE, MARKER_SIZE);
                g2.setPaint(labelForeground);
                g2.drawRect(getBoxX(), getBoxY(), MARKER_SIZE, MARKER_SIZE);
            }
        }
        return position;
    }
    
    public void setPosition(int locposition) {
        position = locposition;
    }



    public boolean isArrowAt(Point pos) {
        if (pos != null) {
            int row = getTop() + getLabelHeight();
            // The x test is strict at both ends, so the endpoints themselves never hit, and a link
            // with leftX equal to rightX can never be hit.
            return isPointNearRow(row, pos)
                    && ((leftX < rightX && leftX < pos.getX() && rightX > pos.getX())
                    || (leftX > rightX && leftX > pos.getX() && rightX < pos.getX()));
        } else {
            return false;
        }
    }


    void setTop(int top) {
        this.top = top;
    }

   
    public boolean isLabelAt(Point pos) {
        // A note shown in full can be hit anywhere in its box; a collapsed note only on its marker
        // square. The left edge is excluded and the right edge is included.
        return (hasNote && getBoxY() <= pos.getY()
                && getBoxY() + getNoteHeight() >= pos.getY()
                && getBoxX() < pos.getX()
                && getBoxX() + getNoteWidth() >= pos.getX())
                || (!hasNote && getBoxY() <= pos.getY()
                && getBoxY() + MARKER_SIZE >= pos.getY()
                && getBoxX() < pos.getX()
                && getBoxX() + MARKER_SIZE >= pos.getX());
    }
}
