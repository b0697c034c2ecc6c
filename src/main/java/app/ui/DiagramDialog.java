/*
 * Non-modal dialog that shows a ChangeNotifier model's preview in an auto-scaling, zoomable
 * ImagePreviewPanel and redraws it on each model change while visible. Its position and size are
 * restored from the IDE's DimensionService under the class name and written back there on dispose.
 * setModel moves this dialog's listener registration from the old model to the new one. Closing
 * the window calls disposeWith(true), which saves the geometry and tells the plugin the diagram is
 * closed before disposing.
 */
package app.ui;

import com.intellij.openapi.util.DimensionService;

import net.brivibex.simpleuml.plugin.SimpleUmlPlugin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DiagramDialog extends JDialog implements ChangeListener
{
    private ImagePreviewPanel panel;
    private ChangeNotifier model;

    public DiagramDialog() 
    {
        initLayout();
    }

    public DiagramDialog(Frame owner) 
    {
        super(owner, false);
        initLayout();
    }

    public void onClose() {

    }

    public DiagramDialog(Dialog owner) {
        super(owner, false);
        initLayout();
    }

    private void initLayout() {
        Point location = DimensionService.getInstance().getLocation(getClass().getName());
        Dimension size = DimensionService.getInstance().getSize(getClass().getName());

        if (location != null) {
            setLocation(location);
        }

        // Without a stored size, e.g. on first open, the dialog starts at 100x100.
        if (size == null) {
            setSize(new Dimension(100,100));
        } else {
            setSize(size);
        }

        panel = new ImagePreviewPanel();
        panel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        panel.getScrollPane().setBorder(BorderFactory.createEmptyBorder());
        panel.setCropEnabled(false);
        panel.setAutoScale(true);
        panel.setZoomEnabled(true);

        getContentPane().add(panel, BorderLayout.CENTER);

        panel.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                panel.setHost(model);
            }

            public void componentHidden(ComponentEvent e) {
                // The panel gives up its source while hidden. componentShown restores it.
                panel.setHost(null);
            }

            // Because auto-scale is on, each resize makes the preview rescale to the new panel
            // size.
            public void componentResized(ComponentEvent e) {
                panel.refresh();
            }
        });

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                disposeWith(true);
            }
        });

    }

    /**
     * forced true records the diagram as closed through setDiagramOpen(false), false leaves it
     * marked open; geometry is saved and the listener dropped only when a model is attached.
     */
    public void disposeWith(boolean forced) {
        if (model != null) {
            model.removeChangeListener(this);
            DimensionService.getInstance().setLocation(getClass().getName(), getLocation());
            DimensionService.getInstance().setSize(getClass().getName(), getSize());
            SimpleUmlPlugin.getInstance(panel.getHost().getProject()).setDiagramOpen(!forced);
        }
        super.dispose();
    }

    public void stateChanged(ChangeEvent e) {
        // Changes that arrive while the dialog is off screen are not redrawn.
        if (isShowing()) {
            panel.refresh();
        }
    }

    public void setModel(ChangeNotifier model) {
        // Detaches from the previous model first, so it stops driving this dialog.
        if (this.model != null) {
            this.model.removeChangeListener(this);
        }

        panel.setHost(model);
        this.model = model;

        if (model != null) {
            model.addChangeListener(this);
            // Preview is switched on only when a model arrives; passing null leaves the earlier
            // setting as it was.
            panel.setPreviewEnabled(true);
        }

        if (isShowing()) {
            panel.refresh();
        }
    }
}
