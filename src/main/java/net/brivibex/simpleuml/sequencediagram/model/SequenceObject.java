/*
 * Represents a participant in the diagram, named by the qualified class name when built from a
 * PsiClass, with a seq number and its ObjectLinks kept sorted by order. equals and hashCode use
 * only the name, so two objects with the same name but different seq numbers are equal.
 */
package net.brivibex.simpleuml.sequencediagram.model;

import app.plugin.core.sequencediagram.model.ClassUtil;

import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.List;

public class SequenceObject {
  private String name;
  private List links = new ArrayList();
  private PsiClass psiClass;
  private boolean shown;
  private int seq;

  public SequenceObject(PsiClass psiClass, int seq2) {
    this(ClassUtil.qualifiedName(psiClass), seq2);
    this.psiClass = psiClass;
  }

  public SequenceObject(String name, int seq2) {
    this.name = name;
    this.seq = seq2;
  }

  /**
   * Inserts the link before the first link with a greater order, so the list stays ascending and a
   * link whose order equals existing ones goes after them.
   */
  public void addLink(ObjectLink link) {
    int index = -1;
    for (int i = 0; i < links.size(); i++) {
      if (((ObjectLink) links.get(i)).getOrder() > link.getOrder()) {
        index = i;
        break;
      }
    }

    // Add the last!
    if (index == -1) {
      links.add(link);
    } else {
      links.add(index, link);
    }
  }

  public List getLinks() {
    return links;
  }

  public String getName() {
    return name;
  }

  public PsiClass getPsiClass() {
    return psiClass;
  }

  public boolean isShown() {
    return shown;
  }

  public int getSeq() {
    return seq;
  }

  public void setShown(boolean shown) {
    this.shown = shown;
  }

  public boolean equals(Object o) {
    SequenceObject object = (SequenceObject) o;
    return name.equals(object.name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return "Object " + name + " seq " + seq;
  }
}
