package net.brivibex.simpleuml.sequencediagram.model;

/**
 * The return from a call, back from its receiver to its caller ("]" in the text).
 */
public class ReturnLink extends SequenceLink {
  public ReturnLink(CallLink call, int index) {
    super(call.getTo(), call.getFrom(), index);
    this.call = call;
  }

  public String getLabel() {
    return "";
  }

  /**
   * A return calls no method, so it never shares a call's diagram state.
   */
  public String getMethodName() {
    return "";
  }
}
