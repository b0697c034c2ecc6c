package app.plugin.core.sequencediagram.model;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.brivibex.simpleuml.sequencediagram.model.CallLink;
import net.brivibex.simpleuml.sequencediagram.model.ObjectLink;
import net.brivibex.simpleuml.sequencediagram.model.ReturnLink;
import net.brivibex.simpleuml.sequencediagram.model.SequenceLink;
import net.brivibex.simpleuml.sequencediagram.model.SequenceObject;

/**
 * The objects and links of a sequence diagram, read from its text. A call is written
 * "Object.method(types)"; "[" after it opens the call, so the calls that follow are made by its
 * receiver, and "]" returns from the innermost open call. A call made outside any open call is
 * made by its receiver itself.
 */
public class Sequence {
  private List objects = new ArrayList();
  private List links = new ArrayList();
  /** The open calls, innermost first. */
  private LinkedList stack = new LinkedList();

  public void parse(String text) throws IOException {
    CallLink last = null;
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      if (Character.isWhitespace(c)) {
        i++;
      } else if (c == '[') {
        if (last == null || last.isOpened()) {
          throw new IOException("'[' without a call at " + i);
        }
        open(last);
        i++;
      } else if (c == ']') {
        if (pop() < 0) {
          throw new IOException("']' without an open call at " + i);
        }
        last = null;
        i++;
      } else {
        int open = text.indexOf('(', i);
        int close = open < 0 ? -1 : text.indexOf(')', open);
        String name = close < 0 ? "" : text.substring(i, open).trim();
        int dot = name.lastIndexOf('.');
        if (dot <= 0 || dot == name.length() - 1 || name.indexOf('[') >= 0 || name.indexOf(']') >= 0 || name.indexOf('\n') >= 0) {
          throw new IOException("no call Object.method(...) at " + i);
        }
        last = addLink(name.substring(0, dot), name.substring(dot + 1) + text.substring(open, close + 1));
        i = close + 1;
      }
    }
  }

  public List getObjects() {
    return objects;
  }

  public List getLinks() {
    return links;
  }

  /**
   * The method of the innermost open call, or null.
   */
  public PsiMethod getMethod() {
    return stack.isEmpty() ? null : (PsiMethod) ((CallLink) stack.getFirst()).getMethod();
  }

  /**
   * Whether an object of that name, or of that simple class name, is in the sequence.
   */
  public boolean hasObject(String name) {
    for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
      String objectName = ((SequenceObject) iterator.next()).getName();
      if (objectName.equals(name) || objectName.endsWith("." + name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns from the innermost open call. Returns the index of that call, or -1 when none is open.
   */
  public int pop() {
    if (stack.isEmpty()) {
      return -1;
    }
    CallLink call = (CallLink) stack.removeFirst();
    ReturnLink returnLink = new ReturnLink(call, links.size());
    links.add(returnLink);
    for (Iterator iterator = call.getTo().getLinks().iterator(); iterator.hasNext();) {
      ObjectLink objectLink = (ObjectLink) iterator.next();
      if (objectLink.getCall() == call) {
        objectLink.setReturn(returnLink);
      }
    }
    return call.getIndex();
  }

  /**
   * Numbers the links by their place in the sequence again.
   */
  public void refresh() {
    for (int i = 0; i < links.size(); i++) {
      ((SequenceLink) links.get(i)).setIndex(i);
    }
  }

  /**
   * Opens a call of callee, made by the innermost open call's receiver. With no call open, the
   * caller's call on psiClass is opened first. A null callee adds no call.
   */
  public void addCall(PsiClass psiClass, PsiMethod caller, PsiMethod callee) {
    if (stack.isEmpty() && caller != null) {
      CallLink entry = addLink(ClassUtil.qualifiedName(psiClass), label(caller));
      entry.setMethod(caller);
      open(entry);
    }
    if (callee != null) {
      CallLink call = addLink(ClassUtil.qualifiedName((PsiClass) callee.getParent()), label(callee));
      call.setMethod(callee);
      open(call);
    }
  }

  /**
   * The text that parses to this sequence, one link a line, indented by the open calls.
   */
  public String toString() {
    StringBuffer text = new StringBuffer();
    int depth = 0;
    for (Iterator iterator = links.iterator(); iterator.hasNext();) {
      SequenceLink link = (SequenceLink) iterator.next();
      if (link instanceof ReturnLink) {
        depth--;
      }
      for (int i = 0; i < depth; i++) {
        text.append("  ");
      }
      if (link instanceof CallLink) {
        text.append(link.getTo().getName()).append('.').append(link.getLabel());
        if (((CallLink) link).isOpened()) {
          text.append(" [");
          depth++;
        }
      } else {
        text.append(']');
      }
      text.append('\n');
    }
    return text.toString();
  }

  private static String label(PsiMethod method) {
    StringBuffer label = new StringBuffer(method.getName()).append('(');
    PsiParameter[] parameters = method.getParameterList().getParameters();
    for (int i = 0; i < parameters.length; i++) {
      label.append(i > 0 ? ", " : "").append(parameters[i].getType().getPresentableText());
    }
    return label.append(')').toString();
  }

  private void open(CallLink call) {
    call.setOpened(true);
    stack.addFirst(call);
  }

  private CallLink addLink(String objectName, String label) {
    SequenceObject to = null;
    for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
      SequenceObject object = (SequenceObject) iterator.next();
      if (object.getName().equals(objectName)) {
        to = object;
      }
    }
    if (to == null) {
      to = new SequenceObject(objectName, objects.size());
      objects.add(to);
    }
    SequenceObject from = stack.isEmpty() ? to : ((CallLink) stack.getFirst()).getTo();
    CallLink call = new CallLink(from, to, label, links.size());
    links.add(call);
    to.addLink(new ObjectLink(call));
    return call;
  }
}
