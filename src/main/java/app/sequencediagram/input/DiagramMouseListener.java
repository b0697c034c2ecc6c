package app.sequencediagram.input;

import app.sequencediagram.ui.MessageLink;
import app.sequencediagram.ui.SequenceDiagramPanel;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Mouse handling of a sequence diagram: a click on an arrow selects its link, a click on a note
 * marker shows the note, a click elsewhere clears the selection; other buttons open the pop-up
 * menu, which subclasses show. The point of the last pop-up is kept for the menu's actions.
 */
public class DiagramMouseListener extends MouseAdapter {
    protected SequenceDiagramPanel diagramPanel;
    protected JComponent component;
    private Point clickPoint;

    public DiagramMouseListener() {
    }

    public DiagramMouseListener(SequenceDiagramPanel panel, JComponent component) {
        this.diagramPanel = panel;
        this.component = component;
        panel.addMouseListener(this);
    }

    /**
     * The event's point in the diagram panel's coordinates.
     */
    protected Point toDiagramPoint(MouseEvent event) {
        return SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), diagramPanel);
    }

    public Point getClickPoint() {
        return clickPoint;
    }

    public void showPopup(MouseEvent event) {
        clickPoint = toDiagramPoint(event);
    }

    public void mousePressed(MouseEvent event) {
        if (event.getButton() != MouseEvent.BUTTON1) {
            showPopup(event);
        }
    }

    public void mouseClicked(MouseEvent event) {
        if (event.getButton() != MouseEvent.BUTTON1) {
            return;
        }
        Point p = toDiagramPoint(event);
        MessageLink label = diagramPanel.findLabelAt(p);
        MessageLink arrow = diagramPanel.findArrowAt(p);
        if (label != null) {
            diagramPanel.showLinkMenu(label.getModelIndex(), p);
        } else if (arrow != null) {
            diagramPanel.selectLink(arrow.getModelIndex());
        } else {
            diagramPanel.clearSelection();
        }
    }
}
