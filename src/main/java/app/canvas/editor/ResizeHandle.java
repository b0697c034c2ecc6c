/*
 * A fixed square grip of the given size that keeps a target component and shows the north-west
 * resize cursor; it can paint either blank or with diagonal grip stripes.
 */
package app.canvas.editor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ResizeHandle extends JComponent {

	private JComponent target;
	private int size;

	public ResizeHandle(JComponent target, int size) {
		this.target = target;
		this.size = size;
		setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
	}

	public Dimension getPreferredSize() {
		return new Dimension(size, size);
	}

	public Dimension getMinimumSize() {
		return new Dimension(size, size);
	}

	public JComponent getTarget() {
		return target;
	}

	public Dimension getMaximumSize() {
		return new Dimension(size, size);
	}

	protected void paintPlain(Graphics g) {
		super.paintComponent(g);

	}

	protected void paintGrip(Graphics g) {
		super.paintComponent(g);
		Color old = g.getColor();
		// Pairs of gray and dark gray diagonals every 3 pixels, each running from the bottom edge
		// to the right edge; size 9 gives pairs starting at 0, 3 and 6.
		for (int i = 0; i < size; i += 3) {

			g.setColor(Color.GRAY);
			g.drawLine(i, size, size, i);
			g.setColor(Color.DARK_GRAY);
			g.drawLine(i + 1, size, size, i + 1);
		}
		// Puts back the caller's colour.
		g.setColor(old);
	}

}
