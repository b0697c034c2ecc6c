/*
 * Transparent horizontal rule with a fixed height of 9 pixels that can stretch to any width. It
 * paints one dark gray line across its vertical middle, which is dotted when the panel is
 * constructed with dashed set to true.
 */
package app.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel that draws a horizontal line in the middle, optionally dashed.
 */
public class DashedSeparatorPanel extends JPanel {
  private BasicStroke dashStroke;
  private boolean dashed;

  public DashedSeparatorPanel(boolean dashed) {
    super();
    setOpaque(false);
    this.dashed = dashed;
    // A dash pattern of 1 on and 1 off at width 1 gives a dotted line; the stroke is built for
    // every panel but only applied when dashed is true.
    dashStroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[]{1, 1}, 0);
  }

  @Override
  public Dimension getMaximumSize() {
    return new Dimension(Short.MAX_VALUE, 9);
  }

  @Override
  public Dimension getMinimumSize() {
    return new Dimension(0, 9);
  }

  @Override
  public Dimension getPreferredSize() {
    return new Dimension(0, 9);
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    // draw a single line in the middle of the panel
    g.setColor(Color.DARK_GRAY);

    if (dashed)
      g2.setStroke(dashStroke);
    // The line runs from x=1 to width-2, leaving one pixel clear at each end; at the fixed height
    // of 9 it lands on y=4.
    g.drawLine(1, getHeight() / 2, getWidth() - 2, getHeight() / 2);
  }
}
