/*
 * Three selection visitors that act on each selected editable panel and skip any other item: one
 * moves panels by a fixed offset and updates their connections, and the other two call each
 * panel's selected or deselected callback.
 */
package app.canvas.editor;

import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;

public class MoveAction implements SelectionVisitor {

	private int dx, dy;
	private DiagramCanvas canvas;

	public MoveAction(int dx, int dy, DiagramCanvas canvas) {
		this.dx = dx;
		this.dy = dy;
		this.canvas = canvas;
	}

	@Override
	public void begin() {
	}

	@Override
	public void end() {
		// One more refresh after every item has been visited.
		canvas.refresh();
	}

	@Override
	public boolean visit(Selectable selected) {
		// Items that are not editable panels are passed over but still count as visited.
		if (selected instanceof EditablePanel) {
			EditablePanel editable = (EditablePanel) selected;
			editable.moveBy(dx, dy);
			canvas.refresh();
			canvas.getConnectionManager().updateNode(editable);
		}

		// Returns true for every item.
		return true;
	}

	public static class ShowAction implements SelectionVisitor {
		@Override
		public void begin() {
		}

		@Override
		public void end() {
		}

		@Override
		public boolean visit(Selectable selected) {
			if (selected instanceof EditablePanel) {
				EditablePanel panel = (EditablePanel) selected;
				panel.onSelected();
			}

			return true;
		}
	}

	public static class HideAction implements SelectionVisitor {

		@Override
		public void begin() {
		}

		@Override
		public void end() {
		}

		@Override
		public boolean visit(Selectable selected) {
			if (selected instanceof EditablePanel) {
				EditablePanel panel = (EditablePanel) selected;
				panel.onDeselected();
			}
			return true;
		}
	}
}
