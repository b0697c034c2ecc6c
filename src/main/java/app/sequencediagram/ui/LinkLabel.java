package app.sequencediagram.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Text of a link or of its note, in rows. Until it is laid out with a graphics context it has one
 * row a line of the text, measured with the default font. Empty text has no rows.
 */
public class LinkLabel {
    private static final int INDENT = 2;
    private static final FontMetrics DEFAULT_METRICS =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(new Font("Dialog", Font.PLAIN, 12));

    private String text;
    private List rows = new ArrayList();
    private FontMetrics metrics = DEFAULT_METRICS;
    private int width;

    public LinkLabel(String text) {
        this.text = text;
        setRows(text == null ? new String[0] : text.split("\n"));
    }

    public String getText() {
        return text;
    }

    public int getRowCount() {
        return rows.size();
    }

    public String getRow(int i) {
        return (String) rows.get(i);
    }

    public int getHeight() {
        return rows.size() * (metrics.getMaxAscent() + metrics.getMaxDescent()) + (rows.isEmpty() ? 0 : INDENT);
    }

    public int getWidth() {
        return width;
    }

    public int getIndent() {
        return INDENT;
    }

    public int getBaseline() {
        return INDENT + metrics.getMaxAscent();
    }

    /**
     * Breaks the text into rows no wider than width, between words; a word wider than width
     * stands alone on its row.
     */
    public void wrap(Graphics2D g2, int width) {
        metrics = g2.getFontMetrics();
        List wrapped = new ArrayList();
        String[] lines = text == null || text.length() == 0 ? new String[0] : text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String row = "";
            String[] words = lines[i].split(" ");
            for (int j = 0; j < words.length; j++) {
                String longer = row.length() == 0 ? words[j] : row + " " + words[j];
                if (row.length() > 0 && metrics.stringWidth(longer) + 2 * MessageLink.LABEL_PADDING > width) {
                    wrapped.add(row);
                    row = words[j];
                } else {
                    row = longer;
                }
            }
            wrapped.add(row);
        }
        setRows((String[]) wrapped.toArray(new String[wrapped.size()]));
    }

    /**
     * One row: the prefix followed by the text.
     */
    public void layoutWithPrefix(Graphics2D g2, String prefix) {
        metrics = g2.getFontMetrics();
        setRows(new String[] {prefix + text});
    }

    private void setRows(String[] newRows) {
        rows.clear();
        width = 0;
        for (int i = 0; i < newRows.length; i++) {
            if (newRows.length == 1 && newRows[i].length() == 0) {
                break;
            }
            rows.add(newRows[i]);
            width = Math.max(width, metrics.stringWidth(newRows[i]) + 2 * INDENT);
        }
    }
}
