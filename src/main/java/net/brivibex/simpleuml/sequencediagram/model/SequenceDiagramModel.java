/*
 * Holds a textual sequence definition together with the Sequence parsed from it, and keeps the two
 * in step. Edits arrive as text (updateText, load) or as calls added from code (addCall,
 * closeBrackets). Text edits are reparsed, and each new Sequence is merged with the previous one
 * so that per-link method, call comment and visibility, and per-object visibility, carry over.
 * Text changes go to ModelTextListeners, while the "modified" and "file" properties go through
 * SwingPropertyChangeSupport. load also reads link details from an XML element, looking classes
 * and methods up through the IntelliJ PSI.
 */
package net.brivibex.simpleuml.sequencediagram.model;

import app.plugin.core.sequencediagram.view.SequenceSelection;
import app.plugin.core.ui.Exporter;
import app.plugin.core.sequencediagram.model.ClassUtil;
import app.plugin.core.sequencediagram.model.Sequence;

import com.intellij.openapi.project.Project;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.PsiParameter;
import com.intellij.psi.search.GlobalSearchScope;

import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.EventListenerList;
import javax.swing.event.SwingPropertyChangeSupport;

import org.jdom.Element;

public class SequenceDiagramModel {
  /**
   * Definition text; the constructor sets it to a single space, which parseSequence treats as
   * blank and turns into an empty Sequence.
   */
  private String text;
  /**
   * Parsed form of text; null until the first setSequence or load, which is why several methods
   * check for null first.
   */
  private Sequence sequence;
  private File file;
  private Exporter exporter;
  private EventListenerList listenerList = new EventListenerList();
  /**
   * Set by updateText, cleared by clear, loadFile and saveFile; each change fires a "modified"
   * property event.
   */
  private boolean modified;
  private SwingPropertyChangeSupport propertySupport;
  private SequenceSelection selection;

  public Sequence getSequence() {
    return sequence;
  }

  /**
   * Compares the "Type" attribute of the index-th element in list with a canonical type name; a
   * missing attribute gives null and therefore false.
   */
  private boolean hasTypeAttribute(int index, List list, final String qualifiedName) {
    Element param = (Element) list.get(index);
    final String type = param.getAttributeValue("Type");
    return qualifiedName.equals(type);
  }

  /**
   * Picks the first method whose name equals text, whose parameter count equals the element's
   * child count, and whose parameter canonical types equal the children's Type attributes in
   * order. found can stay true from a name-only match on the last method, so the final i <
   * methods.length check is what rules that case out and returns null.
   */
  private PsiElement findMatchingMethod(final PsiMethod[] methods, String text, final Element elementFromClipboard) {
    boolean found = false;
    int i;
    for (i = 0; i < methods.length; i++) {
      PsiMethod method = methods[i];
      found = method.getName().equals(text);
      if (found && methods[i] != null) {
        List parameterInfo = elementFromClipboard.getChildren();
        PsiParameter parameterFromSource[] = methods[i].getParameterList().getParameters();
        if (methods[i].getParameterList().getParameters().length == elementFromClipboard.getChildren().size()) {
          boolean isMatching = false;
          for (int j = 0; j < parameterInfo.size(); j++) {
            if (hasTypeAttribute(j, parameterInfo, parameterFromSource[j].getType().getCanonicalText())) {
              isMatching = true;
            } else {
              isMatching = false;
              break;
            }
          }
          // For a zero-parameter method the inner loop never runs and isMatching stays false, so
          // the length check is what accepts it.
          if (isMatching || parameterFromSource.length == 0) {
            found = true;
            break;
          }
        }
      }
    }

    return found && i < methods.length ? methods[i] : null;
  }

  private synchronized void fireModelTextEvent(String text, Object source) {
    ModelTextEvent handle = new ModelTextEvent(source, text);
    Object[] listeners = listenerList.getListenerList();

    // The listener array holds class/listener pairs, so stepping by two from the end visits each
    // listener, last added first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelTextListener.class) {
        ((ModelTextListener) listeners[i + 1]).textChanged(handle);
      }
    }
  }

  public Exporter getExporter() {
    return exporter;
  }

  /**
   * Blank text after trimming yields an empty Sequence; an IOException from parsing is printed and
   * the Sequence is still returned.
   */
  private Sequence parseSequence() {
    Sequence sequence = new Sequence();
    try {
      if (text.trim().length() != 0) {
        sequence.parse(text);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return sequence;
  }

  public SequenceDiagramModel(Project project) {
    text = " ";
    exporter = new SequenceDiagramExporter(this);
    propertySupport = new SwingPropertyChangeSupport(this);
    selection = new SequenceSelection(this, project);
  }

  /**
   * Parses the current text into a fresh Sequence. When the callee's class already appears in the
   * current Sequence, both are popped in step until the method on top belongs to the callee's
   * class, so the call is added from that frame. The fresh Sequence then gets the call, is merged
   * with the current one through setSequence, and its text is published with the model class as
   * source so updateText does not reparse it.
   */
  public void addCall(PsiClass psiClass, PsiMethod methodCaller, PsiMethod callee, String value) {
    Sequence sequence = parseSequence();

    final Sequence sq = getSequence();

    if (sq != null && callee != null && callee.getParent() != null) {
      PsiMethod top = sq.getMethod();
      boolean hasObject = sq.hasObject(((PsiClass) callee.getParent()).getName());

      // Unwind the call stack until the callee's class is on top
      while (hasObject && top != null && !ClassUtil.isSameClass((PsiClass) top.getParent(), (PsiClass) callee.getParent())) {
        sq.pop();
        sequence.pop();
        sq.refresh();
        top = sq.getMethod();
      }
    }

    Sequence seq = sequence;

    seq.addCall(psiClass, methodCaller, callee);
    setSequence(seq);
    seq.refresh();

    updateText(seq.toString(), SequenceDiagramModel.class);
  }

  public void addListener(ModelTextListener listener) {
    listenerList.add(ModelTextListener.class, listener);
  }

  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    propertySupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Counts '[' and ']' in the text. When more are open, it reparses, merges in the current links
   * and objects, pops the innermost open call, selects the popped id if it is non-negative, and
   * appends "]". Nothing happens when the brackets balance or when no Sequence exists yet.
   */
  public void closeBrackets() {
    int left = 0;
    int right = 0;

    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == '[') {
        left++;
      } else if (text.charAt(i) == ']') {
        right++;
      }
    }

    if (left > right) {
      Sequence seq = parseSequence();
      final Sequence current = getSequence();
      if (current != null) {
        sequence = mergeSequence(seq, getSequence().getLinks(), sequence.getObjects());
        int poppedId = sequence.pop();

        if (poppedId >= 0) {
          selection.select(poppedId);
        }

        updateText(text + "]", SequenceDiagramModel.class);
      }
    }

  }

  /**
   * Removes each hidden link and every link nested under a hidden call: a CallLink raises level
   * and drops its matching ObjectLink, and any other link lowers it. Example: call A (hidden),
   * call B, non-call, non-call, call C gives level 1, 2, 1, 0, so the first four are removed and
   * call C stays. setText then regenerates the text without marking the model modified.
   */
  public void removeHiddenLinks() {
    List links = sequence.getLinks();
    // Nesting depth inside a hidden call; everything nested is removed too
    int level = 0;

    for (int i = 0; i < links.size(); i++) {
      SequenceLink link = (SequenceLink) links.get(i);
      if (link.isHidden() || level > 0) {
        if (link instanceof CallLink) {
          level++;
          List objectLinks = link.getObject().getLinks();
          for (int j = 0; j < objectLinks.size(); j++) {
            // Only the first ObjectLink whose call equals this link's call is removed from the
            // object.
            if (((ObjectLink) link.getObject().getLinks().get(j)).getCall().equals(link.call)) {
              link.getObject().getLinks().remove(j);
              break;
            }
          }
        } else {
          level--;
        }

        links.remove(i);
        // Stepping back after removal keeps the link that shifted into slot i from being skipped.
        i--;
      }
    }

    setText(sequence.toString(), SequenceDiagramModel.class);
  }

  File getFile() {
    return file;
  }

  // Returns the child with the given Id, or the last child if none matches
  private Element findLinkById(final Element elementFromClipboard, final String indexStr) {
    // An empty child list would throw at get(0), so resolveLinks checks the count before calling;
    // each child examined must carry an Id attribute.
    List children = elementFromClipboard.getChildren();
    Element element = (Element) children.get(0);

    int i = 0;
    while (!element.getAttribute("Id").getValue().equals(indexStr)) {
      i++;
      if (i >= elementFromClipboard.getChildren().size()) {
        break;
      }
      element = (Element) elementFromClipboard.getChildren().get(i);
    }

    return element;
  }

  /**
   * Returns the first child element named "Arguments"; if there is none, it returns the last
   * Element seen, or null when content holds no elements.
   */
  private Element findArgumentsElement(List content) {
    Element argumentsElement = null;

    for (int i = 0; i < content.size(); i++) {
      if (content.get(i) instanceof Element) {
        argumentsElement = (Element) content.get(i);
        if (argumentsElement.getName().equals("Arguments")) {
          break;
        }
      }
    }

    return argumentsElement;
  }

  /**
   * Returns null when line is at or past the number of links.
   */
  public SequenceLink getLink(int line) {
    return sequence.getLinks().size() > line ? (SequenceLink) sequence.getLinks().get(line) : null;
  }

  /**
   * Each link serialises itself, and links whose toElement gives null are skipped; with no
   * Sequence the Links element is empty.
   */
  public Element toXml() {
    Element links = new Element(SequenceDiagramExporter.LINKS);
    if (sequence != null) {
      for (Iterator iterator = sequence.getLinks().iterator(); iterator.hasNext();) {
        SequenceLink link = (SequenceLink) iterator.next();
        Element linkEl = link.toElement();
        if (linkEl != null) {
          links.addContent(linkEl);
        }
      }
    }

    return links;
  }

  /**
   * Gives the PSI method of the link at offset, or null when there is no Sequence or offset is
   * past the last link.
   */
  public PsiElement getLinkElement(int offset) {
    if (sequence == null) {
      return null;
    }
    return offset < sequence.getLinks().size() ? ((SequenceLink) sequence.getLinks().get(offset)).getMethod() : null;
  }

  public String getText() {
    return text;
  }

  /**
   * Parses the text, then fills each link's method and call comment from the XML root. updateText
   * reparses again with this as source, and setSequence's merge carries the resolved methods,
   * comments and visibility over to the new Sequence; the model ends up marked modified.
   */
  public void load(Project project, String text, Element root) {
    this.text = text;
    sequence = parseSequence();
    resolveLinks(project, root);
    updateText(text, this);
  }

  boolean isModified() {
    return modified;
  }

  /**
   * Drops the file, empties the text through setText (listeners are told, no reparse) and clears
   * the modified flag.
   */
  boolean clear() {
    setFile(null);
    setText("", this);
    setModified(false);
    return true;
  }

  public void fireTextChanged(Object source) {
    fireModelTextEvent(getText(), source);
  }

  /**
   * Reads the file line by line, ending every line, the last included, with "\n". On an
   * IOException it prints the trace and returns false, leaving file and text untouched. Like
   * clear, it uses setText, so listeners are notified but the Sequence is not reparsed.
   */
  boolean loadFile(File file) {
    try {
      StringBuffer text = new StringBuffer(1024);
      BufferedReader reader = new BufferedReader(new FileReader(file));

      String s;

      try {
        while ((s = reader.readLine()) != null) {
          text.append(s);
          text.append("\n");
        }
      } finally {
        reader.close();
      }

      setFile(file);
      setText(text.toString(), this);
      setModified(false);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  /**
   * True when '(' sits at index 2 or later and the text before it, minus the one character just
   * before '(', equals searchedName. Example: "foo (int)" has '(' at 4, substring(0, 3) is "foo",
   * so it matches "foo".
   */
  private boolean isSameMethodName(String text, String searchedName) {
    boolean ret = false;

    if (text == null) {
      return false;
    }

    int i = 0;

    if ((i = text.indexOf("(")) > 1 && text.substring(0, i - 1).equals(searchedName)) {
      ret = true;
    }

    return ret;
  }

  /**
   * Copies the shown flag from diagram objects onto parsed objects by position, with o indexing
   * the parsed list. On a name mismatch, a longer diagram list skips the diagram object without
   * advancing o, while a shorter one tries the next parsed object and advances o once more on a
   * match. Example: diagram [A, C], parsed [A, B, C]: A matches at 0, C misses B but matches index
   * 2, and o ends at 3. The loop stops once o reaches the parsed count.
   */
  private void mergeParameters(List objectsInDiagram, Sequence seq) {
    int o = 0;

    for (Iterator iterator = objectsInDiagram.iterator(); iterator.hasNext();) {
      SequenceObject object = (SequenceObject) iterator.next();

      if (seq.getObjects().size() > o) {
        SequenceObject objectFromCode = (SequenceObject) seq.getObjects().get(o);
        if (isSameName(object.getName(), objectFromCode.getName())) {
          objectFromCode.setShown(object.isShown());
        } else if (objectsInDiagram.size() > seq.getObjects().size()) {
          continue;
        } else if (objectsInDiagram.size() < seq.getObjects().size() && o + 1 < seq.getObjects().size()) {
          SequenceObject nextObject = (SequenceObject) seq.getObjects().get(o + 1);
          if (isSameName(object.getName(), nextObject.getName())) {
            nextObject.setShown(object.isShown());
            o++;
          }
        }

        o++;
      } else {
        break;
      }
    }
  }

  /**
   * For each diagram link, copies method, call comment and shown flag onto every parsed link with
   * the same method name and object name; a later diagram link with the same pair overwrites an
   * earlier one.
   */
  private void mergeLinks(List linksInDiagram, Sequence seq) {
    for (Iterator iterator = linksInDiagram.iterator(); iterator.hasNext();) {
      SequenceLink linkInDiagram = (SequenceLink) iterator.next();
      for (int i = 0; i < seq.getLinks().size(); i++) {
        SequenceLink linkFromCode = (SequenceLink) seq.getLinks().get(i);
        if (linkInDiagram.getMethodName().equals(linkFromCode.getMethodName()) && linkInDiagram.getObject().getName().equals(
            linkFromCode.getObject().getName())) {
          linkFromCode.setMethod(linkInDiagram.getMethod());
          linkFromCode.setCallComment(linkInDiagram.getCallComment());
          linkFromCode.setShown(linkInDiagram.isShown());
        }
      }
    }
  }

  public void removeListener(ModelTextListener modelListener) {
    listenerList.remove(ModelTextListener.class, modelListener);
  }

  void removePropertyChangeListener(String prop, PropertyChangeListener listener) {
    propertySupport.removePropertyChangeListener(prop, listener);
  }

  /**
   * The event fires only when the value actually changes.
   */
  void setModified(boolean modified) {
    boolean old = this.modified;
    this.modified = modified;
    if (modified != old) {
      propertySupport.firePropertyChange("modified", old, modified);
    }
  }

  /**
   * Notifies listeners, marks the model modified, and reparses unless the source is the model
   * class itself; callers passing SequenceDiagramModel.class must have set the Sequence already,
   * as addCall and closeBrackets do.
   */
  public void updateText(String text, Object source) {
    setText(text, source);
    setModified(true);

    if (source != SequenceDiagramModel.class) {
      setSequence(parseSequence());
    }
  }

  private void setText(String text, Object source) {
    this.text = text;
    fireModelTextEvent(text, source);
  }

  /**
   * Names match when they are equal or when isSameMethodName holds in either direction.
   */
  private boolean isSameName(String name1, String name2) {
    if (name1.equals(name2)) {
      return true;
    }

    return isSameMethodName(name1, name2) || isSameMethodName(name2, name1);
  }

  /**
   * Mutates and returns ourSequence, applying link settings before object visibility.
   */
  private synchronized Sequence mergeSequence(Sequence ourSequence, List linksInTextfield, List objectsInTextfield) {
    mergeLinks(linksInTextfield, ourSequence);
    mergeParameters(objectsInTextfield, ourSequence);

    return ourSequence;
  }

  /**
   * For each parsed link, takes the XML child whose Id equals the link's index (or the last
   * child), and looks up its Class attribute in the project-wide scope; links whose class is not
   * found are skipped. The method is chosen by name and argument types from the Arguments element.
   * A missing CallComment element hides the link; otherwise its trimmed text and ShowOnDiagram
   * attribute are applied. A root with no children leaves every link as parsed.
   */
  private void resolveLinks(Project project, Element root) {
    for (Iterator iterator = sequence.getLinks().iterator(); iterator.hasNext();) {
      SequenceLink link = (SequenceLink) iterator.next();
      if (root.getChildren().size() > 0) {
        Element elementFromClipboard = findLinkById(root, Integer.toString(link.getIndex()));
        PsiClass aClass = JavaPsiFacade.getInstance(project).findClass(elementFromClipboard.getAttribute("Class").getValue(), GlobalSearchScope.allScope(project));

        if (aClass == null) {
          continue;
        }

        String text = elementFromClipboard.getAttribute("Method").getValue();
        link.setMethod(findMatchingMethod(aClass.getAllMethods(), text, findArgumentsElement(elementFromClipboard.getContent())));

        if (elementFromClipboard.getChildTextTrim(SequenceDiagramExporter.CALL_COMMENT) == null) {
          link.setShown(false);
        } else {
          Element callComment = elementFromClipboard.getChild(SequenceDiagramExporter.CALL_COMMENT);
          link.setCallComment(callComment.getTextTrim());
          link.setShown(callComment.getAttributeValue(SequenceDiagramExporter.SHOW_ON_DIAGRAM).equals("true"));
        }
      }
    }
  }

  private void setFile(File file) {
    File old = this.file;
    this.file = file;
    propertySupport.firePropertyChange("file", old, file);
  }

  /**
   * The first Sequence is stored as it is; each later one is merged with the current links and
   * objects so that diagram-side settings survive a reparse.
   */
  private void setSequence(Sequence seq) {
    Sequence currentSequence = this.sequence;

    if (currentSequence == null) {
      this.sequence = seq;
    } else {
      this.sequence = mergeSequence(seq, currentSequence.getLinks(), this.sequence.getObjects());
    }
  }

  /**
   * Writes the text line by line with println, so lines end in the platform separator; on success
   * it records the file and clears the modified flag, and on an IOException it prints the trace
   * and returns false.
   */
  boolean saveFile(File file) {
    try {
      PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(file)));
      BufferedReader reader = new BufferedReader(new StringReader(getText()));

      String s;
      while ((s = reader.readLine()) != null) {
        writer.println(s);
      }

      writer.close();

      setFile(file);
      setModified(false);
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }
}
