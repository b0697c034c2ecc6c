/*
 * Builds a panel with three index-list editors side by side, for fields, constructors and methods,
 * each holding a shown list and a hidden list of ints, and copies those lists between the panel
 * and a ClassDiagramSettings. loadFilter fills all six editor lists from the settings and sets the
 * ready flag. Until loadFilter has run, applyFilter does nothing and isModified reports false.
 * reset simply reloads from the settings it is given.
 */
package app.diagram.options;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel for configuring which methods, constructors and fields to display or hide.
 * 
 */
public class MemberFilterPanel extends JPanel {

  private IndexListPanel fieldsFilter;
  private IndexListPanel constructorsFilter;
  private IndexListPanel methodsFilter;
  /**
   * Set only by loadFilter. It stops applyFilter and isModified from writing or comparing editor
   * lists that were never loaded.
   */
  private boolean filterReady;

  public MemberFilterPanel() {
    super(new BorderLayout());

    // Zero rows with three columns lets GridLayout put the three editors in one row, each in its
    // own column.
    JPanel memberPanel = new JPanel(new GridLayout(0, 3));

    fieldsFilter = new IndexListPanel();
    fieldsFilter.setBorder(BorderFactory.createTitledBorder("Fields"));
    memberPanel.add(fieldsFilter);

    constructorsFilter = new IndexListPanel();
    constructorsFilter.setBorder(BorderFactory.createTitledBorder("Constructors"));
    memberPanel.add(constructorsFilter);

    methodsFilter = new IndexListPanel();
    methodsFilter.setBorder(BorderFactory.createTitledBorder("Methods"));
    memberPanel.add(methodsFilter);

    // NORTH keeps the grid at its preferred height instead of stretching it over the whole panel.
    add(memberPanel, BorderLayout.NORTH);
  }

  /**
   * Compares element by element and fails fast on a length mismatch; both arrays must be non-null,
   * since reading length on a null throws. For example {1,2} against {1,3} returns false at index
   * 1, and two empty arrays return true.
   */
  private boolean arraysEqual(int[] a, int[] b) {
    if (a.length != b.length)
      return false;
    for (int i = 0; i < a.length; i++) {
      if (a[i] != b[i])
        return false;
    }
    return true;
  }

  /**
   * Writes each editor's current shown and hidden values back into the matching settings lists,
   * one member kind at a time.
   */
  public void applyFilter(ClassDiagramSettings classSettings) {
    if (!filterReady)
      return;

    classSettings.setShowFieldList(fieldsFilter.getShownList().getValues());
    classSettings.setHideFieldList(fieldsFilter.getHiddenList().getValues());

    classSettings.setShowConstructorList(constructorsFilter.getShownList().getValues());
    classSettings.setHideConstructorList(constructorsFilter.getHiddenList().getValues());

    classSettings.setShowMethodList(methodsFilter.getShownList().getValues());
    classSettings.setHideMethodList(methodsFilter.getHiddenList().getValues());
  }

  /**
   * Copies each of the six settings lists into its editor, hidden before shown, and only then
   * marks the panel ready; the variable sort is just a reused holder for each array.
   */
  public void loadFilter(ClassDiagramSettings classSettings) {
    int[] sort = classSettings.getHideFieldList();
    fieldsFilter.getHiddenList().setValues(sort);

    sort = classSettings.getShowFieldList();
    fieldsFilter.getShownList().setValues(sort);

    sort = classSettings.getHideConstructorList();
    constructorsFilter.getHiddenList().setValues(sort);

    sort = classSettings.getShowConstructorList();
    constructorsFilter.getShownList().setValues(sort);

    sort = classSettings.getHideMethodList();
    methodsFilter.getHiddenList().setValues(sort);

    sort = classSettings.getShowMethodList();
    methodsFilter.getShownList().setValues(sort);

    filterReady = true;
  }

  public void reset(ClassDiagramSettings diagramSettings) {
    loadFilter(diagramSettings);
  }

  /**
   * Checks the six pairs in a fixed order and returns true at the first pair that differs. Order
   * of values counts, so an editor holding {1,2} against settings holding {2,1} reports a change.
   */
  public boolean isModified(ClassDiagramSettings classSettings) {
    if (!filterReady)
      return false;

    if (!arraysEqual(fieldsFilter.getShownList().getValues(), classSettings.getShowFieldList()))
      return true;
    if (!arraysEqual(fieldsFilter.getHiddenList().getValues(), classSettings.getHideFieldList()))
      return true;

    if (!arraysEqual(constructorsFilter.getShownList().getValues(), classSettings.getShowConstructorList()))
      return true;
    if (!arraysEqual(constructorsFilter.getHiddenList().getValues(), classSettings.getHideConstructorList()))
      return true;

    if (!arraysEqual(methodsFilter.getShownList().getValues(), classSettings.getShowMethodList()))
      return true;
    if (!arraysEqual(methodsFilter.getHiddenList().getValues(), classSettings.getHideMethodList()))
      return true;

    return false;
  }

  public String getTitle() {
    return "Filter";
  }

}
