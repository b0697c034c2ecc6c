package app.ui;

import app.canvas.editor.EditablePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The line above a compartment (fields, constructors, methods) of a class figure, with a sign
 * that expands or collapses it. A left click toggles a compartment that has members and tells
 * the action listeners; presses and drags go on to the figure. The name shows as the tooltip.
 */
public class SectionHeader extends JPanel {
    private boolean expanded;
    private boolean hasMembers;
    private Color color;
    private JLabel sign;
    private ArrayList listeners = new ArrayList();

    public SectionHeader(String name, boolean expanded, boolean hasMembers, boolean dashed) {
        super(new BorderLayout());
        setOpaque(false);
        setToolTipText(name);
        this.expanded = expanded;
        this.sign = new JLabel();
        this.sign.setFont(new Font("monospaced", Font.PLAIN, 9));
        add(this.sign, BorderLayout.WEST);
        add(new DashedSeparatorPanel(dashed), BorderLayout.CENTER);
        setHasMembers(hasMembers);
        MouseAdapter handler = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                forward(e);
            }

            public void mouseReleased(MouseEvent e) {
                forward(e);
            }

            public void mouseDragged(MouseEvent e) {
                forward(e);
            }

            private void forward(MouseEvent e) {
                Container figure = SwingUtilities.getAncestorOfClass(EditablePanel.class, SectionHeader.this);
                if (figure != null) {
                    figure.dispatchEvent(SwingUtilities.convertMouseEvent(SectionHeader.this, e, figure));
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (SectionHeader.this.hasMembers && e.getButton() == MouseEvent.BUTTON1) {
                    SectionHeader.this.expanded = !SectionHeader.this.expanded;
                    refreshSign();
                    ActionEvent event = new ActionEvent(SectionHeader.this, ActionEvent.ACTION_PERFORMED, "expand");
                    for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
                        ((ActionListener) it.next()).actionPerformed(event);
                    }
                }
            }
        };
        addMouseListener(handler);
        addMouseMotionListener(handler);
    }

    private void refreshSign() {
        this.sign.setText(!this.hasMembers ? " " : this.expanded ? "-" : "+");
        setCursor(this.hasMembers ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
    }

    public void addActionListener(ActionListener listener) {
        this.listeners.add(listener);
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        refreshSign();
    }

    public void setHasMembers(boolean hasMembers) {
        this.hasMembers = hasMembers;
        refreshSign();
    }

    public Color getColor() {
        return this.color;
    }

    /**
     * A colour fills the header; null leaves it transparent.
     */
    public void setColor(Color color) {
        this.color = color;
        repaint();
    }

    protected void paintComponent(Graphics g) {
        if (this.color != null) {
            g.setColor(this.color);
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
    }
}
