package net.brivibex.simpleuml.sequencediagram.model;

import java.util.EventObject;

/**
 * Tells a ModelTextListener the new diagram text and who changed it.
 */
public class ModelTextEvent extends EventObject {
  private String text;

  public ModelTextEvent(Object source, String text) {
    super(source);
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
