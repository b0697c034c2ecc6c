package app.hierarchy.view;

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
import java.util.List;

/*
 * Contributes the connection actions that can be performed on a diagram element.
 */

public class RouteFactoryImpl implements ActionContributor {

    private DiagramModel model;
    private DiagramElement element;

    /**
     * Both references are kept for the lifetime of the contributor and passed unchanged to every
     * action created here.
     */
    public RouteFactoryImpl(DiagramModel model, DiagramElement element) {
        this.model = model;
        this.element = element;
    }

    /**
     * Returns the list of commands that are available for the element.
     * @return The list of commands.
     */
    @Override
    public CommandInfo[] getCommands() {
        List commands = new LinkedList();

        // At most one routing command comes from the element type (1 or 2) and at most one
        // relation command from the glyph type (4 or 32); with no match the result is an empty
        // array.
        if (element.getType() == 1)
          commands.add(new CommandInfo("Manhattan", new String[] { "Connection"}));
        else if (element.getType() == 2)
          commands.add(new CommandInfo("Straight", new String[] { "Connection"}));

        if (element.getGlyph().getType() == 4)
            commands.add(new CommandInfo("Composition", new String[] { "Connection"}));
        else if (element.getGlyph().getType() == 32)
            commands.add(new CommandInfo("Aggregation", new String[] { "Connection"}));
      
        return (CommandInfo[]) commands.toArray(new CommandInfo[commands.size()]);
    }

    /**
     * Creates an Action associated with the specified command.
     * @param command The command for which to create an action.
     * @return The action, or null if the command is not known.
     */
    @Override
    public ContributorCommandAction createAction(CommandInfo command) {
        // Names must match those produced in getCommands exactly; any other name yields null.
        if ("Manhattan".equals(command.getName()))
            return new ConnectionTypeAction("Manhattan", model, element);
        else if ("Straight".equals(command.getName()))
            return new ConnectionTypeItem("Straight", model, element);
        else if ("Composition".equals(command.getName()))
            return new ConnectTool("Composition", model, new GlyphStyle(model.createDefaultStyle().isFilled(), element.getGlyph().getFont(), model.createDefaultStyle().getColor()), element);
        else if ("Aggregation".equals(command.getName()))
            return new ConnectionAction("Aggregation", model, new GlyphStyle(model.createDefaultStyle().isFilled(), element.getGlyph().getFont(), model.createDefaultStyle().getColor()), element);
        return null;
    }
}
