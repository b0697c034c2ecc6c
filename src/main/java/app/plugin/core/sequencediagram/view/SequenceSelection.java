package app.plugin.core.sequencediagram.view;

import com.intellij.openapi.project.Project;

import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;

/**
 * The selected link of a sequence diagram model, by index (-1 for none).
 */
public class SequenceSelection {
  private SequenceDiagramModel model;
  private Project project;
  private int selected = -1;

  public SequenceSelection(SequenceDiagramModel model, Project project) {
    this.model = model;
    this.project = project;
  }

  public void select(int id) {
    selected = id;
  }

  public int getSelected() {
    return selected;
  }
}
