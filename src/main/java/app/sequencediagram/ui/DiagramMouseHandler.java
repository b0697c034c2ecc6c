package app.sequencediagram.ui;

import java.awt.Color;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Shows the note text of a link in a small pop-up at the last location set, until hidden.
 */
public class DiagramMouseHandler {
    private SequenceDiagramPanel panel;
    private Point location = new Point();
    private Popup popup;

    public DiagramMouseHandler(SequenceDiagramPanel panel) {
        this.panel = panel;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public void showText(String text) {
        setVisible(false);
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setBackground(new Color(255, 252, 200));
        area.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        popup = PopupFactory.getSharedInstance().getPopup(panel, area, location.x, location.y);
        popup.show();
    }

    public void setVisible(boolean visible) {
        if (!visible && popup != null) {
            popup.hide();
            popup = null;
        }
    }

    public boolean isVisible() {
        return popup != null;
    }
}
