package net.brivibex.simpleuml.sequencediagram.model;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;

import org.jdom.Element;

/**
 * A message of the sequence: a call or the return that closes it. call is the call the link
 * belongs to (the link itself for a call). index is the link's place in the sequence.
 */
public abstract class SequenceLink {
  protected CallLink call;
  private SequenceObject from;
  private SequenceObject to;
  private int index;
  private PsiElement method;
  private String callComment;
  private boolean shown;
  private boolean hidden;

  protected SequenceLink(SequenceObject from, SequenceObject to, int index) {
    this.from = from;
    this.to = to;
    this.index = index;
  }

  public SequenceObject getFrom() {
    return from;
  }

  public SequenceObject getTo() {
    return to;
  }

  /**
   * The object whose method is called: the receiver of the call this link belongs to.
   */
  public SequenceObject getObject() {
    return call.getTo();
  }

  public abstract String getLabel();

  public String getMethodName() {
    return call.getMethodName();
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public PsiElement getMethod() {
    return method;
  }

  public void setMethod(PsiElement method) {
    this.method = method;
  }

  public String getCallComment() {
    return callComment;
  }

  public void setCallComment(String callComment) {
    this.callComment = callComment;
  }

  public boolean isShown() {
    return shown;
  }

  public void setShown(boolean shown) {
    this.shown = shown;
  }

  public boolean isHidden() {
    return hidden;
  }

  public void hide() {
    hidden = true;
  }

  /**
   * The Link element that resolveLinks reads back: Id, the Class and name of the method (of the
   * object and the call while no method is resolved), its parameter types and the call comment.
   */
  public Element toElement() {
    PsiMethod psiMethod = method instanceof PsiMethod ? (PsiMethod) method : null;
    Element link = new Element(SequenceDiagramExporter.LINK);
    link.setAttribute(SequenceDiagramExporter.ID, Integer.toString(index));
    link.setAttribute(SequenceDiagramExporter.CLASS, psiMethod == null ? getObject().getName() : ((PsiClass) psiMethod.getParent()).getQualifiedName());
    link.setAttribute(SequenceDiagramExporter.METHOD, psiMethod == null ? getMethodName() : psiMethod.getName());
    Element arguments = new Element(SequenceDiagramExporter.ARGUMENTS);
    PsiParameter[] parameters = psiMethod == null ? new PsiParameter[0] : psiMethod.getParameterList().getParameters();
    for (int i = 0; i < parameters.length; i++) {
      arguments.addContent(new Element(SequenceDiagramExporter.PARAM).setAttribute(SequenceDiagramExporter.TYPE, parameters[i].getType().getCanonicalText()));
    }
    link.addContent(arguments);
    if (callComment != null) {
      link.addContent(new Element(SequenceDiagramExporter.CALL_COMMENT).setAttribute(SequenceDiagramExporter.SHOW_ON_DIAGRAM, Boolean.toString(shown)).setText(callComment));
    }
    return link;
  }
}
