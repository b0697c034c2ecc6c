package app.ui;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.Messages;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.TreeSet;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog to save an image as a file. Shows a live preview and
 * allows the user to specify the type and size of the image, and the file path.
 */
public class SaveAsImageDialog extends DialogWrapper {
  private JTextField pathField;
  private JCheckBox antialiasCheckBox;
  private JCheckBox textAntialiasCheckBox;
  private JCheckBox cropCheckBox;
  private File selectedFile;
  private JComboBox formatComboBox;
  private String selectedExtension;
  private JSpinner scaleSpinner;
  private Project project;
  private JPanel contentPanel;
  private ImagePreviewPanel imagePanel;

  public SaveAsImageDialog(Project project, PreviewHost previewHost) {
    super(project, false);
    this.project = project;

    getContentPane().setLayout(new BorderLayout());

    contentPanel = new JPanel(new BorderLayout());
    // add panel with the preview displayed in it
    imagePanel = new ImagePreviewPanel(previewHost);
    contentPanel.add(imagePanel, BorderLayout.CENTER);

    getContentPane().add(contentPanel, BorderLayout.CENTER);

    // imagePanel already exists here, which the listeners added below rely on when they fire.
    createScaleSpinner();
    createAntialiasCheckBox();
    createTextAntialiasCheckBox();
    createCropCheckBox();
    // place all in one panel with 3 rows and one column
    JPanel checkBoxPanel = new JPanel(new GridLayout(0, 1));
    checkBoxPanel.add(antialiasCheckBox);
    checkBoxPanel.add(textAntialiasCheckBox);
    checkBoxPanel.add(cropCheckBox);

    JPanel textLowerPanel = new JPanel(new BorderLayout(5, 5)); // text panel
    // contains
    // label,
    // format dropdown and
    // scale spinner
    Box horizontalBox = Box.createHorizontalBox();
    JLabel imageTypeLabel = new JLabel("Image Type");
    String[] formats = ImageIO.getWriterFormatNames();
    // Names are lowercased before going into the TreeSet, so names differing only in case become
    // one entry, and the set keeps them in alphabetical order.
    TreeSet formatSet = new TreeSet();
    for (int i = 0; i < formats.length; i++)
      formatSet.add(formats[i].toLowerCase());
    // create combobox that contains all the formats sorted alphabetically
    createFormatComboBox(formatSet);
    // add the text field with its label and the combobox with its label
    horizontalBox.add(imageTypeLabel);
    horizontalBox.add(Box.createHorizontalStrut(5));
    horizontalBox.add(formatComboBox);
    horizontalBox.add(Box.createHorizontalStrut(10));
    horizontalBox.add(new JLabel("Scale Percentage"));
    horizontalBox.add(Box.createHorizontalStrut(5));
    horizontalBox.add(scaleSpinner);
    // add a panel to arrange the layout better
    JPanel formatScrollPanel = new JPanel(new BorderLayout());
    formatScrollPanel.add(horizontalBox, BorderLayout.WEST);
    // add the type panel to the text panel and wait for more to be added
    textLowerPanel.add(formatScrollPanel, BorderLayout.CENTER);
    textLowerPanel.add(createPathPanel(project), BorderLayout.SOUTH);
    // contains only panels and labels
    JPanel lowerPanel = new JPanel(new BorderLayout(5, 5));
    lowerPanel.add(checkBoxPanel, BorderLayout.CENTER);
    lowerPanel.add(textLowerPanel, BorderLayout.SOUTH);

    // add the panel that contains antialias checkbox, scale, format and path
    contentPanel.add(lowerPanel, BorderLayout.SOUTH);
    // Called last because DialogWrapper's init() calls createCenterPanel(), which returns
    // contentPanel, so the panel must be fully built by then.
    init();
  }

  /**
   * Creates a checkbox which will signal text antialiasing
   */
  @SuppressWarnings("serial")
  private void createTextAntialiasCheckBox() {
    textAntialiasCheckBox = new JCheckBox("Text Antialiasing");
    textAntialiasCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        imagePanel.setTextAntialias(textAntialiasCheckBox.isSelected());
      }
    });
  }

  /**
   * if selected, crop image
   */
  @SuppressWarnings("serial")
  private void createCropCheckBox() {
    cropCheckBox = new JCheckBox("Crop Image");
    cropCheckBox.setSelected(true);
    cropCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        imagePanel.setCropEnabled(cropCheckBox.isSelected());
      }
    });
  }

  @SuppressWarnings("serial")
  private void createAntialiasCheckBox() {
    antialiasCheckBox = new JCheckBox("Antialiasing");
    antialiasCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        imagePanel.setAntialias(antialiasCheckBox.isSelected());
      }
    });
  }

  /**
   * Creates a panel with pathfield, label and a
   * JButton to open JFileChooser
   */
  @SuppressWarnings("serial")
  private JPanel createPathPanel(final Project project) {
    pathField = new JTextField("");
    JButton moreButton = new JButton("...");
    moreButton.setMargin(null);
    JPanel pathPanel = new JPanel(new BorderLayout(5, 5));
    pathPanel.add(new JLabel("File:"), BorderLayout.WEST);
    pathPanel.add(pathField, BorderLayout.CENTER);
    pathPanel.add(moreButton, BorderLayout.EAST);
    // listener for the button
    moreButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // Only the parent directory of the stored path is used. With no stored path, or a path
        // without a parent, the chooser opens in the current directory ".".
        String recentPath = PropertiesStore.getInstance(project).getString("SaveAsImageDialog.path");
        File recentFile = null;
        if (recentPath != null) {
          recentFile = new File(recentPath);
          recentFile = recentFile.getParentFile();
        }
        if (recentFile == null)
          recentFile = new File(".");
        // create JFileChooser with current directory selected (the recent one)
        JFileChooser fileChooser = new JFileChooser(recentFile);
        int option = fileChooser.showSaveDialog(contentPanel);
        if (option == JFileChooser.APPROVE_OPTION) {
          // if a file was selected set the pathField's path
          selectedFile = fileChooser.getSelectedFile();
          try {

            String filePath = selectedFile.getCanonicalPath();
            // verify if the selected format and file's extension is the same
            selectedExtension = "." + formatComboBox.getSelectedItem();
            // Appends the chosen format when the name lacks it, e.g. "/tmp/out" with png becomes
            // "/tmp/out.png".
            if (!filePath.endsWith(selectedExtension))
              filePath = filePath.concat(selectedExtension);
            pathField.setText(filePath);
          } catch (IOException e) {
          }

        }
      }
    });
    return pathPanel;
  }

  @SuppressWarnings("serial")
  private void createScaleSpinner() {
    final SpinnerNumberModel model =
        new SpinnerNumberModel(new Integer(50), new Integer(1), new Integer(400), new Integer(1));
    scaleSpinner = new JSpinner(model);
    scaleSpinner.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent ce) {
        // Percent is converted to a factor, e.g. 50 gives 0.5. Only changes reach imagePanel; the
        // starting value is not sent from here.
        imagePanel.setScale(model.getNumber().intValue() / 100.0);
      }
    });
  }

  /**
   * Creates the combobox listing the given image formats
   */
  @SuppressWarnings("serial")
  private void createFormatComboBox(TreeSet set) {
    formatComboBox = new JComboBox(set.toArray());
    formatComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // see what format was previously selected (if any)
        if (selectedExtension != null) {
          // if there is any extension selected
          if (pathField.getText().endsWith(selectedExtension)) {
            String textFieldString = pathField.getText();
            // get just the path, removing the extension
            String stringWithoutExtension =
                textFieldString.substring(0, textFieldString.length() - selectedExtension.length());
            // update the extension
            selectedExtension = "." + formatComboBox.getSelectedItem();
            // update extension at path
            stringWithoutExtension = stringWithoutExtension.concat(selectedExtension);
            pathField.setText(stringWithoutExtension);
          } // end if file has the same extension
          else
            selectedExtension = "." + formatComboBox.getSelectedItem();
        } // end if an extension was used before
        else
          selectedExtension = "." + formatComboBox.getSelectedItem();
      }
    });
  }

  @Override
  protected Action[] createActions() {
    setOKButtonText("Ok");
    setCancelButtonText("Cancel");
    // return objects of type Action that handle actions (on click)
    return new Action[] { getOKAction(), getCancelAction() };
  }

  /**
   * Performs verifications before exiting with ok status
   */
  @Override
  protected void doOKAction() {
    // the path shouldn't be empty
    if ("".equals(pathField.getText().trim())) {
      Messages.showMessageDialog(project, "Path is not valid", "ERROR", Messages.getErrorIcon());
      return;
    }
    // if the extension is not added, add it; if the file doesn't exist
    // and cannot be created, send error message
    if (!pathField.getText().endsWith("." + formatComboBox.getSelectedItem())) {
      pathField.setText(pathField.getText() + "." + formatComboBox.getSelectedItem());
    }
    try {
      File newFile = new File(pathField.getText());
      // createNewFile() returns false when the file already exists, so an existing file is
      // accepted. A new file is created empty at this point.
      if (!newFile.createNewFile() && !newFile.exists()) {
        Messages.showMessageDialog(project, "Path is not valid", "ERROR", Messages.getErrorIcon());
        return;
      }
    }
    catch (IOException ioe) { // in case there is an exception send error message
      Messages.showMessageDialog(project, "Path is not valid", "ERROR", Messages.getErrorIcon());
      return;
    }
    super.doOKAction(); // if everything is correct, call superclass and close dialog
  }


  /**
   * Returns the panel shown in the center of this dialog
   */
  protected JComponent createCenterPanel() {
    return contentPanel;
  }

  public ImagePreviewPanel getImagePanel() {
    return imagePanel;
  }

  public File getSelectedFile() {
    // Built from the field text on each call, so after OK it includes any extension appended
    // there.
    return new File(pathField.getText());
  }

  public String getSelectedFormat() {
    // Throws NullPointerException when the list is empty, that is, when ImageIO reports no writer
    // formats.
    return formatComboBox.getSelectedItem().toString();
  }

  public JComboBox getFormatComboBox() {
    return formatComboBox;
  }

  public void setPath(String path) {
    // selectedExtension is not updated here.
    pathField.setText(path);
  }

  public void setFormat(String format) {
    // The combo box is not editable, so a value not in the lowercase list (e.g. "PNG") leaves the
    // selection unchanged.
    formatComboBox.setSelectedItem(format);
  }

  public String getDialogTitle() {
    return "Save as Image";
  }
}
