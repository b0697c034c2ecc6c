package net.brivibex.simpleuml.sequencediagram.model;

/**
 * A call of a method on the receiver. An opened call ("[" in the text) lasts until its return.
 */
public class CallLink extends SequenceLink {
  private String methodName;
  private String label;
  private boolean opened;

  public CallLink(SequenceObject from, SequenceObject to, String label, int index) {
    super(from, to, index);
    this.call = this;
    this.label = label;
    this.methodName = label.substring(0, label.indexOf('(')).trim();
  }

  public String getLabel() {
    return label;
  }

  public String getMethodName() {
    return methodName;
  }

  public boolean isOpened() {
    return opened;
  }

  public void setOpened(boolean opened) {
    this.opened = opened;
  }
}
