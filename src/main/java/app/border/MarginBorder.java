package app.border;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Polygon;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

/**
 * Creates a beveled border. It markes a default border model. Values of such a border can be set once at the
 * construction time and can not be modified later.
 * <p/>
 * A beveled border is outlined with highlight and a shadow that have 45 degree angles at all corners. Beveled borders
 * can be raised or lowered. A raised beveled border appears to be lifted off the background currently under it. A
 * lowered beveled border appears to be pushed into the background.
 *
 */
public class MarginBorder extends BevelBorder {

    // ~ Static fields/initializers
    // ----------------------------------------------------------------

    private static final int ONE = 1;

    private static final int TWO = 2;

    private static final int EIGHT = 8;

    private static final int FOUR = 4;

    // ~ Instance fields
    // --------------------------------------------------------------------

    private int margin;

    private int sides;

    // ~ Constructors
    // -----------------------------------------------------------------------

    /**
     * Creates a beveled border of the specified type, using the same colors as a JButton.
     *
     * @param bevelType the type of bevel for the border
     * @param margin    the width of the border on each side
     */
    public MarginBorder(int bevelType, int margin) {
        // bevelType selects whether BevelBorder.paintBorder calls paintRaisedBevel or
        // paintLoweredBevel. No colors are passed, so the edge colors are derived from the
        // component when painting.
        super(bevelType);
        // margin is both the inset on every side and the depth of each painted bevel edge.
        this.margin = margin;
        this.sides = 15;
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame("BevelBorder2DTest");
        JButton button = new JButton("testButton");
        // Shows this border (type 0, BevelBorder.RAISED, margin 2) above a plain BevelBorder for
        // comparison.
        MarginBorder _2dBorder = new MarginBorder(0, TWO);
        button.setBorder(_2dBorder);
        frame.getContentPane().add(button, BorderLayout.NORTH);
        JButton button1 = new JButton("testButton");
        button1.setBorder(new BevelBorder(0));
        frame.getContentPane().add(button1, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setSize(200, 200);
        frame.getContentPane().setBackground(Color.WHITE);
        frame.setVisible(true);
    }

    // ~ Methods
    // --------------------------------------------------------------------------

    /**
     * Returns the insets of the border.
     *
     * @param c component for which this border insets value applies
     */
    public Insets getBorderInsets(Component c) {
        // Returns a new Insets on each call, with margin on all four sides.
        return new Insets(margin, margin, margin, margin);
    }


    /**
     * Reinitialize the insets parameter with this border's current insets.
     *
     * @param c      the component for which this border insets value applies
     * @param insets the <code>Insets</code> object to be reinitialized
     * @return the reinitialized <code>insets</code> parameter
     */
    public Insets getBorderInsets(Component c, Insets insets) {
        // Fills the caller's object with the same values getBorderInsets(c) returns, without
        // allocating.
        insets.bottom = margin;
        insets.right = margin;
        insets.top = margin;
        insets.left = margin;
        return insets;
    }

    /**
     * Paints a lowered beveled border.
     */
    protected void paintLoweredBevel(Component c, Graphics g, int x, int y,
                                     int width, int height) {
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g.getColor();
        Paint oldPaint = g2.getPaint();
        // Lets the polygons below use coordinates starting at 0. It is undone at the end, before
        // the color and paint are restored.
        g.translate(x, y);
   
        
        // Left edge
        Polygon leftUp = new Polygon();
        // Each edge is a trapezoid between the outer rectangle and the inner one inset by margin,
        // meeting its neighbours on a 45 degree diagonal. For margin 2 and height 20 the left edge
        // is (0,0), (0,20), (2,18), (2,2).
        leftUp.addPoint(0, 0);
        leftUp.addPoint(0, height);
        leftUp.addPoint(margin, height - margin);
        leftUp.addPoint(margin, margin);
        
        // The gradient runs from the shadow color at the outer edge to the component background at
        // 1.5 * margin, which lies past the inner edge, so the inner edge is not fully faded. With
        // margin 2, x = 2 is two thirds of the way.
        g2.setPaint(new GradientPaint(0, 0, getShadowOuterColor(c), margin * 1.5f, 0, c.getBackground()));
        // Fill the polygon with the gradient
        g2.fill(leftUp);                

        
        
        
        // Top edge
        Polygon rightUp = new Polygon();
        rightUp.addPoint(0, 0);
        rightUp.addPoint(width, 0);
        rightUp.addPoint(width - margin, margin);
        rightUp.addPoint(margin, margin);
     
        g2.setPaint(new GradientPaint(0, 0, getShadowOuterColor(c), 0, margin * 1.5f, c.getBackground()));
        g2.fill(rightUp);
                
       
        // Bottom edge
        Polygon leftDown = new Polygon();
        leftDown.addPoint(0, height);
        leftDown.addPoint(width, height);
        leftDown.addPoint(width - margin, height - margin);
        leftDown.addPoint(margin, height - margin);
  
        // Bottom and right fade from the highlight color, so a lowered border is dark at top and
        // left and light at bottom and right.
        g2.setPaint(new GradientPaint(0, height-0, getHighlightOuterColor(c), 0, height-margin * 1.5f, c.getBackground()));    
        g2.fill(leftDown);
        
  
        // Right edge
        Polygon rightDown = new Polygon();
        rightDown.addPoint(width, height);
        rightDown.addPoint(width, 0);
        rightDown.addPoint(width - margin, margin);
        rightDown.addPoint(width - margin, height - margin);
  
       g2.setPaint(new GradientPaint(width-0, 0, getHighlightOuterColor(c), width-margin * 1.5f, 0, c.getBackground()));  
       g2.fill(rightDown);
        
        g.translate(-x, -y);
        // Restore both the color and the paint so later drawing with g is not affected.
        g.setColor(oldColor);
        g2.setPaint(oldPaint);
    }

    /**
     * Paints a raised beveled border.
     */
    protected void paintRaisedBevel(Component c, Graphics g, int x, int y,
                                    int width, int height) {
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g.getColor();
        Paint oldPaint = g2.getPaint();
        g.translate(x, y);
       
        // Left edge
        Polygon leftUp = new Polygon();
        leftUp.addPoint(0, 0);
        leftUp.addPoint(0, height);
        leftUp.addPoint(margin, height - margin);
        leftUp.addPoint(margin, margin);
        
        // The raised bevel swaps the colors of the lowered one: highlight on top and left, shadow
        // on bottom and right.
        g2.setPaint(new GradientPaint(0, 0, getHighlightOuterColor(c), margin * 1.5f, 0, c.getBackground()));
        // Fill the polygon with the gradient
        g2.fill(leftUp);                

        
        
        
        // Top edge
        Polygon rightUp = new Polygon();
        rightUp.addPoint(0, 0);
        rightUp.addPoint(width, 0);
        rightUp.addPoint(width - margin, margin);
        rightUp.addPoint(margin, margin);
     
        g2.setPaint(new GradientPaint(0, 0, getHighlightOuterColor(c), 0, margin * 1.5f, c.getBackground()));
        g2.fill(rightUp);
                
       
        // Bottom edge
        Polygon leftDown = new Polygon();
        leftDown.addPoint(0, height);
        leftDown.addPoint(width, height);
        leftDown.addPoint(width - margin, height - margin);
        leftDown.addPoint(margin, height - margin);
  
        g2.setPaint(new GradientPaint(0, height-0, getShadowOuterColor(c), 0, height-margin * 1.5f, c.getBackground()));    
        g2.fill(leftDown);
        
  
        // Right edge
        Polygon rightDown = new Polygon();
        rightDown.addPoint(width, height);
        rightDown.addPoint(width, 0);
        rightDown.addPoint(width - margin, margin);
        rightDown.addPoint(width - margin, height - margin);
  
       g2.setPaint(new GradientPaint(width-0, 0, getShadowOuterColor(c), width-margin * 1.5f, 0, c.getBackground()));  
       g2.fill(rightDown);
        
        g.translate(-x, -y);
        g.setColor(oldColor);
        g2.setPaint(oldPaint);
    }
}
