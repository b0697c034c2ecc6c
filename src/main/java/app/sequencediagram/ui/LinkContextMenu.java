/*
 * Shows a popup of link actions when the user clicks a message arrow with any button other than
 * the left one. Actions are added as menu items, and each is attached to this listener so it can
 * later read the click point.
 */
package app.sequencediagram.ui;

import app.sequencediagram.input.DiagramMouseListener;

import java.awt.MenuItem;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;

public class LinkContextMenu extends DiagramMouseListener {
    private PopupMenu popupMenu = new PopupMenu("Link Actions");

    public LinkContextMenu(SequenceDiagramPanel panel, JViewport diagramComponent) {
        super(panel, diagramComponent);
        diagramComponent.add(popupMenu);
    }

    @Override
    public void showPopup(MouseEvent event) {
        Point p = toDiagramPoint(event);

        // Left-button clicks never open the menu, and neither do clicks that miss every arrow.
        if (event.getButton() != MouseEvent.BUTTON1) {
            MessageLink linkObject = diagramPanel.findArrowAt(p);
            if (linkObject != null) {
                super.showPopup(event);
                // The menu is placed at the click converted to diagram coordinates, relative to
                // the listening component.
                popupMenu.show(component, (int) p.getX(), (int) p.getY());
            }
        }
    }

    public void addLinkAction(LinkAction action) {
        MenuItem item = new MenuItem(action.getName());
        // A separator goes between items, never before the first one.
        if (popupMenu.getItemCount() > 0) {
            popupMenu.addSeparator();
        }
        popupMenu.add(item);
        item.addActionListener(action);
        action.attachTo(this);
    }
}
