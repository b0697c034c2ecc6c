package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows a PreviewHost's drawing as an image: scaled (or fitted to the panel), antialiased as
 * chosen, and cropped to the drawing's content. getImage gives the same image for saving.
 */
public class ImagePreviewPanel extends JPanel {
    private PreviewHost host;
    private double scale = 1.0;
    private boolean autoScale;
    private boolean cropEnabled = true;
    private boolean antialias = true;
    private boolean textAntialias = true;
    private boolean previewEnabled;
    private JComponent view;
    private JScrollPane scrollPane;
    private MouseWheelListener zoomListener;

    public ImagePreviewPanel() {
        super(new BorderLayout());
        this.view = new JComponent() {
            protected void paintComponent(Graphics g) {
                if (isPreviewShown()) {
                    g.drawImage(getImage(), 0, 0, null);
                }
            }

            public Dimension getPreferredSize() {
                return isPreviewShown() ? new Dimension((int) (getSourceWidth() * getScale()), (int) (getSourceHeight() * getScale())) : new Dimension();
            }
        };
        this.scrollPane = new JScrollPane(this.view);
        add(this.scrollPane, BorderLayout.CENTER);
    }

    /**
     * A panel made for a host shows its drawing at once; one made empty waits for
     * setPreviewEnabled.
     */
    public ImagePreviewPanel(PreviewHost host) {
        this();
        this.host = host;
        this.previewEnabled = true;
    }

    private boolean isPreviewShown() {
        return this.previewEnabled && this.host != null && this.host.isReady();
    }

    private int getCrop() {
        return this.cropEnabled && this.host.isCropEnabled() ? this.host.getCropOffset() : 0;
    }

    private int getSourceWidth() {
        return Math.max(1, this.host.getImageWidth() - getCrop());
    }

    private int getSourceHeight() {
        return Math.max(1, this.host.getImageHeight() - getCrop());
    }

    /**
     * The scale set, or in auto-scale mode the one that fits the drawing into the visible area.
     */
    public double getScale() {
        if (!this.autoScale) {
            return this.scale;
        }
        Dimension extent = this.scrollPane.getViewport().getExtentSize();
        return Math.min(1.0, Math.min(extent.width / (double) getSourceWidth(), extent.height / (double) getSourceHeight()));
    }

    /**
     * The host's drawing at the current scale, crop and antialiasing, on white.
     */
    public BufferedImage getImage() {
        double s = getScale();
        BufferedImage image = new BufferedImage(Math.max(1, (int) (getSourceWidth() * s)), Math.max(1, (int) (getSourceHeight() * s)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = image.createGraphics();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, image.getWidth(), image.getHeight());
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, this.antialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, this.textAntialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g2.scale(s, s);
        g2.translate(-getCrop(), -getCrop());
        this.host.paintPreview(g2);
        g2.dispose();
        return image;
    }

    public PreviewHost getHost() {
        return this.host;
    }

    public void setHost(PreviewHost host) {
        this.host = host;
        refresh();
    }

    public JScrollPane getScrollPane() {
        return this.scrollPane;
    }

    public void refresh() {
        this.view.revalidate();
        this.view.repaint();
    }

    public void setScale(double scale) {
        this.scale = scale;
        refresh();
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        refresh();
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        refresh();
    }

    public void setAntialias(boolean antialias) {
        this.antialias = antialias;
        refresh();
    }

    public void setTextAntialias(boolean textAntialias) {
        this.textAntialias = textAntialias;
        refresh();
    }

    /**
     * The drawing is shown only once enabled.
     */
    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        refresh();
    }

    /**
     * The mouse wheel zooms in and out, leaving auto-scale mode.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        this.view.removeMouseWheelListener(this.zoomListener);
        this.zoomListener = null;
        if (zoomEnabled) {
            this.zoomListener = new MouseWheelListener() {
                public void mouseWheelMoved(MouseWheelEvent e) {
                    double current = getScale();
                    ImagePreviewPanel.this.autoScale = false;
                    setScale(Math.max(0.05, current * (e.getWheelRotation() < 0 ? 1.25 : 0.8)));
                }
            };
            this.view.addMouseWheelListener(this.zoomListener);
        }
    }
}
