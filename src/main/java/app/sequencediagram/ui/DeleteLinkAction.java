/*
 * Deletes the message link under the most recent right-click. The action must be attached to a
 * mouse listener before it runs, because it reads that listener's click point. It then finds the
 * link and hides the matching model link, and the model drops all hidden links.
 */
package app.sequencediagram.ui;

import app.sequencediagram.input.DiagramMouseListener;

import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;

import java.awt.event.ActionEvent;

public class DeleteLinkAction extends DiagramMouseListener implements LinkAction {

    private static final String DELETE_LABEL = "Delete Link";
    private SequenceDiagramModel model;
    private SequenceDiagramPanel panel;
    private DiagramMouseListener source;

    public DeleteLinkAction(SequenceDiagramPanel panel, SequenceDiagramModel model) {
        this.panel = panel;
        this.model = model;
    }

    @Override
    public void attachTo(DiagramMouseListener source) {
        // Any later attachTo call replaces the listener, so only the last listener's click point
        // is used.
        this.source = source;
    }

    public void actionPerformed(ActionEvent e) {

        // This expects a link to lie under the recorded click point, since its model index is read
        // at once.
        MessageLink link = panel.findArrowAt(source.getClickPoint());
        model.getLink(link.getModelIndex()).hide();
        model.removeHiddenLinks();
    }

    public String getName() {
        return DELETE_LABEL;
    }
}
