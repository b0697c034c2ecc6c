/*
 * Black-text JLabel sized exactly to its text, with an optional separator line along its bottom
 * and an optional custom tooltip built around any component. Each of its paint overrides turns on
 * fractional font metrics before delegating. It also holds a PsiElement, which it only stores and
 * returns.
 */
package app.ui;

import com.intellij.psi.PsiElement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * a label with tooltip functionality
 */
@SuppressWarnings("serial")
public class TooltipLabel extends JLabel {
  /**
   * Null until setTooltipComponent runs; while it is null, tooltip creation, text and location all
   * fall back to JLabel's own behavior.
   */
  private JToolTip tooltip;
  /**
   * When true, paintComponent draws a line along the bottom pixel row in the current graphics
   * color.
   */
  private boolean separatorVisible;
  private PsiElement psiElement;

  public TooltipLabel(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
    initLabel();
  }

  private void initLabel() {
    setForeground(Color.BLACK);
  }

  private Dimension computeTextSize() {
    FontRenderContext frc = new FontRenderContext(null, false, true);
    // A null text is measured as the empty string; the render context has no transform, no
    // antialiasing and fractional metrics on, matching the hint set by the paint methods.
    String text = getText() == null ? "" : getText();
    Rectangle2D maxBounds = getFont().getStringBounds(text, frc);
    // JLabel lays its text out with the plain font metrics, which can be wider; the label cuts
    // the text ("Canv...") if it gets less.
    int width = Math.max(maxBounds.getBounds().width, getFontMetrics(getFont()).stringWidth(text));
    // One pixel is added to each dimension, so text bounds of 41 by 15 make the label ask for 42
    // by 16.
    return new Dimension(width + 1, maxBounds.getBounds().height + 1);
  }

  public JToolTip createToolTip() {
    return tooltip == null ? super.createToolTip() : tooltip;
  }

  public Dimension getPreferredSize() {
    return computeTextSize();
  }

  public Dimension getMinimumSize() {
    return computeTextSize(); // minimum = maximum for autosize elements
  }

  public PsiElement getPsiElement() {
    return psiElement;
  }

  public Dimension getMaximumSize() {
    return computeTextSize();
  }

  public Point getToolTipLocation(MouseEvent event) {
    // The point is relative to the label, so the custom tooltip opens at its left edge, one pixel
    // above the top.
    if (tooltip == null)
      return super.getToolTipLocation(event);
    else
      return new Point(0, -1);
  }

  public String getToolTipText() {
    // ToolTipManager skips components whose tooltip text is null or empty, so a single space lets
    // the custom tooltip appear without any text being set.
    if (tooltip == null)
      return super.getToolTipText();
    else
      return " ";
  }

  /**
   * The hint is set before delegating so the text is drawn with the same fractional metrics that
   * computeTextSize measures with.
   */
  public void paint(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paint(gr);
  }

  public void paintAll(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paintAll(gr);
  }

  protected void paintBorder(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paintBorder(gr);
  }

  protected void paintComponent(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paintComponent(gr);
    if (separatorVisible)
      gr.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
  }

  protected void paintChildren(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paintChildren(gr);
  }

  public void paintComponents(Graphics gr) {
    ((Graphics2D) gr).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
        RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    super.paintComponents(gr);
  }

  public void setPsiElement(PsiElement psiElement) {
    this.psiElement = psiElement;
  }

  public void setSeparatorVisible(boolean visible) {
    this.separatorVisible = visible;
  }

  public void setTooltipComponent(JComponent comp) {
    tooltip = new JToolTip();
    tooltip.setLayout(new BorderLayout());
    tooltip.add(comp, BorderLayout.CENTER);
    tooltip.setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // The size is read before the 2-pixel empty border is added below, so adding 4 to each
    // dimension makes room for it: a 100 by 20 component gives a 104 by 24 tooltip.
    Dimension newSize = comp.getPreferredSize();
    newSize.width += 4;
    newSize.height += 4;
    comp.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    tooltip.setPreferredSize(newSize);
    // register. If not registered, none of the above will be used
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  // -------------------- other constructors

  public TooltipLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
    initLabel();
  }

  public TooltipLabel(String text) {
    super(text);
    initLabel();
  }

  public TooltipLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
    initLabel();
  }

  public TooltipLabel(Icon image) {
    super(image);
    initLabel();
  }

  public TooltipLabel() {
    initLabel();
  }

}
