package app.diagram.action;

import app.canvas.editor.DiagramCanvas;
import app.ui.ContributorCommandAction;
import java.util.HashMap;

/**
 * Command that turns a diamond node glyph of its target into a diamond label.
 */
public class ConnectTool extends ContributorCommandAction {

    private DiagramCanvas panel;

    private DiagramElement target;

    private GlyphStyle style;


    /**
     * Creates a new connection command.
     */
    public ConnectTool(String icon, DiagramCanvas panel, GlyphStyle style, DiagramElement target) {
        super(icon);
        this.panel = panel;
        this.style = style;
        this.target = target;
    }


    /**
     * Adds a diamond label to the target if its glyph is a diamond node,
     * then refreshes the canvas.
     */
    @Override
    public void executeCommand(HashMap params, boolean undoable, boolean redoable) {
        // Only a glyph of type FLAG_BIT4, a DiamondNode, gets a label, and each run on one adds
        // another DiamondLabel. params and the undo and redo flags are not used.
        if (target.getGlyph().getType() == Glyph.FLAG_BIT4) {
            target.addGlyph(new DiamondLabel(style));
        }
        // Runs whether or not a label was added.
        panel.getConnectionManager().updateAll();
        panel.revalidate();
    }


    /**
     * Returns this command's name
     *
     * @return this command's name
     */
    @Override
    public String getCommandName() {
        return "Connection";
    }
}
