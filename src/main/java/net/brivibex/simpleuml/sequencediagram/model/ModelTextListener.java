package net.brivibex.simpleuml.sequencediagram.model;

import java.util.EventListener;

/**
 * Hears of every change of the diagram text of a SequenceDiagramModel.
 */
public interface ModelTextListener extends EventListener {
  void textChanged(ModelTextEvent event);
}
