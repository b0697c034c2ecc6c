/*
 * Draws a package as a draggable box: a header with the package name, shortened to the configured
 * trim level with the full name as tooltip, above a left-flowing panel holding the figures added
 * through addChild. The constructor builds the parts and ends by calling updateFrom, which is also
 * the entry point for reapplying changed settings to text, font, colors and borders. Like the
 * container node, it remembers the labelled element under the last mouse press for getData and
 * forwards key events to the diagram model. Nodes compare equal by package name, which is also
 * their key.
 */
package app.hierarchy.view;

import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.border.ColoredBorder;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.ui.TooltipLabel;
import app.hierarchy.settings.DiagramHost;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PackageNode extends EditablePanel implements DataProvider {
  /**
   * Cached by resolvePackage, which looks the package up again on each call.
   */
  private PsiPackage packageRef;
  private PsiElement selectedElement;
  private DiagramModel context;
  private String packageName;
  /**
   * Holds the child figures; it and labelWrapper carry the node's visible color.
   */
  private JPanel itemsPanel;
  private JPanel headerPanel;
  private TooltipLabel nameLabel;
  private JPanel labelWrapper;

  public PackageNode(DiagramModel pContext, String pPackageName) {
    super(pContext);
    setOpaque(false);
    this.context = pContext;
    this.packageName = pPackageName;
    this.itemsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    this.itemsPanel.setOpaque(true);

    headerPanel = new JPanel(new BorderLayout());
    headerPanel.setOpaque(false);
    final String displayPackageName = FigureUtils.shortenText(pPackageName, pContext.getSettings().getPackageTrimLevel());
    nameLabel = new TooltipLabel(displayPackageName);
    // Binding the package element to the label means a press on the name makes that package the
    // PSI_ELEMENT returned by getData.
    nameLabel.setPsiElement(JavaPsiFacade.getInstance(pContext.getProject()).
        findPackage(pPackageName));
    nameLabel.setToolTipText(pPackageName);
    FigureUtils.bindLabel(nameLabel, this);
    nameLabel.setOpaque(false);
    labelWrapper = new JPanel(new BorderLayout());
    labelWrapper.add(nameLabel, BorderLayout.CENTER);
    headerPanel.add(labelWrapper, BorderLayout.WEST);
    this.getContentPanel().setLayout(new BorderLayout());
    this.getContentPanel().add(itemsPanel, BorderLayout.CENTER);
    this.getContentPanel().add(headerPanel, BorderLayout.NORTH);

    this.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        pContext.dispatchEvent(e);
      }

      public void keyPressed(KeyEvent e) {
        pContext.dispatchEvent(e);
      }

      public void keyReleased(KeyEvent e) {
        pContext.dispatchEvent(e);
      }
    });
    this.installHandler();

    setSelectionManager(pContext.getHistory());
    setSelected(false);

    addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        Component selectedComponent = SwingUtilities.getDeepestComponentAt(
            PackageNode.this, e.getPoint().x, e.getPoint().y);
        if (selectedComponent instanceof TooltipLabel) {
          selectedElement = ((TooltipLabel) selectedComponent).getPsiElement();
        } else {
          selectedElement = null;
        }
      }

      @Override
      public void mouseClicked(MouseEvent e) {
      }

      @Override
      public void mouseReleased(MouseEvent e) {
      }
    });
    // Called last, after every field it touches has been assigned, so text, font, colors and
    // borders come from the current settings.
    this.updateFrom(pContext.getSettings());
  }

  private void installHandler() {
    new FigureMouseListener(context).attach(this);
  }

  @Override
  public void setColor(Color c) {
    // The given color fills the label wrapper, items panel and handle panel; a null color resets
    // those three to the settings' package background instead.
    super.setColor(c);
    labelWrapper.setBackground(c);
    itemsPanel.setBackground(c);
    if(getHandlePanel() != null) {
      getHandlePanel().setBackground(c);
    }
    if (c == null) {
      labelWrapper.setBackground(context.getSettings().getPackageBackground());
      itemsPanel.setBackground(context.getSettings().getPackageBackground());
      if(getHandlePanel() != null) {
        getHandlePanel().setBackground(context.getSettings().getPackageBackground());
      }
    }
  }

  @Override
  public CommandInfo[] getCommands() {
    List<CommandInfo> commandList = new ArrayList<CommandInfo>();
    commandList.add(new CommandInfo("Refactor",
        new String[]{"Figure"},
        "IDEAActionGroup", "RefactoringMenu"));

    return commandList.toArray(new CommandInfo[commandList.size()]);
  }

  public void updateFrom(DiagramHost pSettings) {
    final String displayPackageName = FigureUtils.shortenText(packageName, context.getSettings().getPackageTrimLevel());
    nameLabel.setText(displayPackageName);
    // The tooltip is set again only when the name can be shortened; at trim level 0 the tooltip
    // set in the constructor stays as it is.
    if (pSettings.getPackageTrimLevel() > 0) {
      nameLabel.setToolTipText(packageName);
    }
    nameLabel.setFont(pSettings.getDefaultFont());
    // Passing the current color back through setColor reapplies it, or picks up the settings
    // default when no color is set.
    setColor(getColor());
    refreshBorder();
    nameLabel.revalidate();
    headerPanel.revalidate();
    itemsPanel.revalidate();
    this.getContentPanel().revalidate();
    
    this.revalidate();
  }

  @Override
  public int getPreferredHeight() {
    // Reports whichever of minimum and preferred height is larger, e.g. a minimum of 80 and a
    // preferred 60 give 80.
    int min = (int) getMinimumSize().getHeight();
    int pref = (int) getPreferredSize().getHeight();
    if (min > pref)
      return min;
    else
      return pref;
  }

  @Override
  public int getPreferredWidth() {

    // Same larger-of-the-two rule as the height.
    int min = (int) getMinimumSize().getWidth();
    int pref = (int) getPreferredSize().getWidth();
    if (min > pref)
      return min;
    else
      return pref;
  }

  @Override
  public void refreshBorder() {
    // Skips while the context field is still unassigned.
    if (context == null) return;
    // The label wrapper's outline leaves one side at zero width, while the items panel gets all
    // four sides.
    labelWrapper.setBorder(new ColoredBorder(Color.GRAY, 1, 1, 0, 1));

    itemsPanel.setBorder(new ColoredBorder(Color.GRAY, 1, 1, 1, 1));
  }

  @Override
  public boolean equals(Object pObj) {
    if (!(pObj instanceof PackageNode)) return false;
    PackageNode pn = (PackageNode) pObj;
    // Equal only when both names are non-null and match; a node with a null name equals no node.
    if (packageName != null && pn.packageName != null) {
      return packageName.equals(pn.packageName);
    }
    return false;
  }

  @Override
  public String getKey() {
    return packageName;
  }

  @Override
  public int hashCode() {
    return packageName.hashCode();
  }

  public void addChild(EditablePanel pNode) {
    this.itemsPanel.add(pNode);
  }

  public Object getData(String s) {
    if (DataKeys.PROJECT.getName().equals(s)) {
      return context.getProject();
    }
    if (DataKeys.PSI_ELEMENT.getName().equals(s)) {
      return selectedElement;
    }
    return null;
  }

  @Override
  public boolean isDraggable() {
    return true;
  }

  public String getPackageName() {
    return packageName;
  }

  public PsiPackage resolvePackage() {
    packageRef = JavaPsiFacade.getInstance(context.getProject()).findPackage(packageName);
    return packageRef;
  }

  @Override
  public String toString() {
    return packageName;
  }

  @Override
  public ContributorCommandAction createAction(CommandInfo pCommandInfo) {
    return null;
  }
}
