/*
 * A transparent figure outlined by a black line border; selecting it adds it to or removes it from
 * the canvas selection manager, and it always reports itself as dragging.
 */
package app.canvas.editor;

import java.awt.Color;

import javax.swing.BorderFactory;

public class BorderedFigure extends EditablePanel {

	public BorderedFigure(DiagramCanvas dc) {
		super(dc);
		setLayer(1000);
		setBorder(BorderFactory.createLineBorder(Color.BLACK));
		setOpaque(false);
	}
	
	@Override
	public void refreshBorder() {		
	}

	@Override
	public void setSelected(boolean b) {
		if (b) {
			getSelectionManager().select(this);
		} else {
			getSelectionManager().remove(this);
		}
	}
	
	@Override
	public boolean isDragging() {
		return true;
	}
	
}
