/*
 * Builds a JDOM document rooted at a "Sequencediagram" element from a SequenceDiagramModel. When
 * the model has text, a Definition element holding that text and the model's Links element from
 * toXml are appended to the root; otherwise the root stays empty. The string constants name the
 * elements and attributes of that XML, and SequenceDiagramModel reads some of them (CallComment,
 * ShowOnDiagram) back when resolving links.
 */
package net.brivibex.simpleuml.sequencediagram.model;

import app.plugin.core.ui.Exporter;

import org.jdom.Document;
import org.jdom.Element;

public class SequenceDiagramExporter implements Exporter {
  public static final String RETURN = "Return";
  public static final String DEFINITION = "Definition";
  public static final String LINKS = "Links";
  public static final String LINK = "Link";
  public static final String METHOD = "Method";
  public static final String CLASS = "Class";
  public static final String COMMENT = "Comment";
  public static final String CALL_COMMENT = "CallComment";
  public static final String DESCRIPTION = "Description";
  public static final String RETURN_TAG = "Return";
  public static final String ARGUMENTS = "Arguments";
  public static final String THROWS = "Throws";
  public static final String PARAM = "Param";
  public static final String SEQUENCE = "Sequence";
  public static final String NAME = "Name";
  public static final String DESCRIPTION_TEXT = "Description";
  public static final String TYPE = "Type";
  public static final String NAME_ATTR = "Name";
  public static String SHOW_ON_DIAGRAM = "ShowOnDiagram";
  public static final String ID = "Id";

  SequenceDiagramModel model;

  public SequenceDiagramExporter(SequenceDiagramModel model) {
    this.model = model;
  }

  /**
   * Without model text the document holds only an empty root, so no links are written either.
   */
  public Document toDocument() {
    Element root = new Element("Sequencediagram");

    Element definition = new Element(DEFINITION);

    if (model.getText() != null) {
      definition.addContent(model.getText());

      root.addContent(definition);
      root.addContent(model.toXml());

      return new Document(root);
    }

    return new Document(root);
  }
}
