/*
 * Offers menu commands for one connection, chosen from its line type and glyph type, and turns a
 * picked command back into an action by matching its name; the name strings in getCommands and
 * createAction must stay identical.
 */
package diagram.routing;

import app.diagram.action.ConnectTool;
import app.diagram.action.ConnectionAction;
import app.diagram.action.ConnectionTypeAction;
import app.diagram.action.ConnectionTypeItem;
import app.diagram.action.DiagramElement;
import app.diagram.action.GlyphStyle;
import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

import java.util.LinkedList;

public class RouterFactory implements ActionContributor {

	private Diagram diagram;
	private DiagramElement connection;

	
	public RouterFactory(Diagram diagram, DiagramElement connection) {
		this.diagram = diagram;
		this.connection = connection;
	}

	@Override
	public CommandInfo[] getCommands() {
		// Gets at most two entries: one line-style command and one glyph command, each under the
		// Connection category.
		LinkedList list = new LinkedList();
		// connection types: 1 = Manhattan, 2 = straight
		if (connection.getType() == 1)
			list.add(new CommandInfo("Manhattan",
					new String[] { "Connection" }));
		else if (connection.getType() == 2)
			list
					.add(new CommandInfo("Straight",
							new String[] { "Connection" }));
		// glyph types: 4 = composition, 32 = aggregation
		if (connection.getGlyph().getType() == 4)
			list.add(new CommandInfo("Composition",
					new String[] { "Connection" }));
		else if (connection.getGlyph().getType() == 32)
			list.add(new CommandInfo("Aggregation",
					new String[] { "Connection" }));
		// An unmatched type code adds nothing, so the array can be empty.
		return (CommandInfo[]) list.toArray(new CommandInfo[list.size()]);
	}

	
	@Override
	public ContributorCommandAction createAction(CommandInfo id) {
		// Only the command name is compared; its category array plays no part here.
		if ("Manhattan".equals(id.getName())) {
			return new ConnectionTypeAction("Manhattan", diagram, connection);
		} else if ("Straight".equals(id.getName())) {
			return new ConnectionTypeItem("Straight", diagram, connection);
		} else if ("Composition".equals(id.getName())) {
			// Filled flag comes from a freshly created default style, font from the current glyph,
			// fill colour from diagram state.
			GlyphStyle style = new GlyphStyle(
					diagram.createDefaultStyle().isFilled(), connection.getGlyph().getFont(), diagram
							.getState().getFillColor());
			return new ConnectTool("Composition", diagram,
					style, connection);
		} else if ("Aggregation".equals(id.getName())) {
			GlyphStyle style = new GlyphStyle(
					diagram.createDefaultStyle().isFilled(), connection.getGlyph().getFont(), diagram
							.getState().getFillColor());
			return new ConnectionAction("Aggregation",
					diagram, style, connection);
		}
		// Any other name gives null, which callers have to handle.
		return null;
	}

}
