package app.canvas.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Selects figures on the canvas: a press selects the figure alone (a figure already selected
 * keeps the selection, so it can be dragged with the others), a Ctrl-press adds or removes it.
 */
public class FigureMouseListener extends MouseAdapter
{
    private DiagramCanvas canvas;

    public FigureMouseListener(DiagramCanvas canvas)
    {
        this.canvas = canvas;
    }

    public void attach(EditablePanel panel)
    {
        panel.addMouseListener(this);
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.getButton() != MouseEvent.BUTTON1) {
            return;
        }
        EditablePanel panel = (EditablePanel)e.getComponent();
        if (e.isControlDown()) {
            panel.setSelected(!panel.isSelected());
        } else if (!panel.isSelected()) {
            this.canvas.getHistory().select(panel);
        }
    }
}
