/*
 * Supplies the commands offered for one connection on a diagram canvas. getCommands reads the
 * connection's routing type and its end glyph's type and lists at most one routing command and at
 * most one decoration command. createAction later maps a command's name back to an action bound to
 * the same canvas and connection. The name strings are the only link between the two methods, so a
 * name changed in one must be changed in the other.
 */
package app.hierarchy.ui;

import app.canvas.editor.DiagramCanvas;
import app.diagram.action.ConnectionAction;
import app.diagram.action.ConnectionTypeAction;
import app.diagram.action.ConnectionTypeItem;
import app.diagram.action.ConnectTool;
import app.diagram.action.DiagramElement;
import app.diagram.action.GlyphStyle;
import app.ui.ActionContributor;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

import java.util.LinkedList;

public class ConnectionFactory implements ActionContributor {
    private DiagramCanvas owner;
    private DiagramElement connection;

    public ConnectionFactory(DiagramCanvas aOwner, DiagramElement aConnection) {
        owner = aOwner;
        connection = aConnection;
    }

    @Override
    public CommandInfo[] getCommands() {
        LinkedList result = new LinkedList();

        // routing of the connection line
        if (connection.getType() == 1)
            result.add(new CommandInfo("Manhattan", new String[]{"Connection"}));
        else if (connection.getType() == 2)
            result.add(new CommandInfo("Straight", new String[]{"Connection"}));

        // decoration at the connection's end
        if (connection.getGlyph().getType() == 4)
            result.add(new CommandInfo("Composition", new String[]{"Connection"}));
        else if (connection.getGlyph().getType() == 32)
            result.add(new CommandInfo("Aggregation", new String[]{"Connection"}));

        // Example: routing type 1 with glyph type 32 yields Manhattan then Aggregation; a type
        // other than 1 or 2 with a glyph type other than 4 or 32 yields an empty array.
        return (CommandInfo[]) result.toArray(new CommandInfo[result.size()]);
    }

    @Override
    public ContributorCommandAction createAction(CommandInfo aInfo) {
        if ("Manhattan".equals(aInfo.getName()))
            return new ConnectionTypeAction("Manhattan", owner, connection);
        else if ("Straight".equals(aInfo.getName()))
            return new ConnectionTypeItem("Straight", owner, connection);
        else if ("Composition".equals(aInfo.getName())) {
            // The filled flag and color come from a new default style of the canvas, while the
            // font is kept from the connection's current glyph.
            GlyphStyle style = new GlyphStyle(owner.createDefaultStyle().isFilled(), connection.getGlyph().getFont(), owner.createDefaultStyle().getColor());

            return new ConnectTool("Composition", owner, style, connection);
        } else if ("Aggregation".equals(aInfo.getName())) {
            GlyphStyle style = new GlyphStyle(owner.createDefaultStyle().isFilled(), connection.getGlyph().getFont(), owner.createDefaultStyle().getColor());

            return new ConnectionAction("Aggregation", owner, style, connection);
        }

        // Any name that getCommands does not produce, including a null name, gives null, so
        // callers must handle a missing action.
        return null;
    }
}
