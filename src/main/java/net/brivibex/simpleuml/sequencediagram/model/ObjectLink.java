package net.brivibex.simpleuml.sequencediagram.model;

/**
 * The activation of an object by a call: from the call to its return (to the call itself while
 * the call is open). Ordered by the call's place in the sequence.
 */
public class ObjectLink {
  private CallLink call;
  private ReturnLink returnLink;

  public ObjectLink(CallLink call) {
    this.call = call;
  }

  public CallLink getCall() {
    return call;
  }

  public int getOrder() {
    return call.getIndex();
  }

  public int getStart() {
    return call.getIndex();
  }

  public int getEnd() {
    return returnLink == null ? call.getIndex() : returnLink.getIndex();
  }

  public void setReturn(ReturnLink returnLink) {
    this.returnLink = returnLink;
  }
}
