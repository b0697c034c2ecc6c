/*
 * Holds every class-diagram option as a field, fills them with defaults in the constructor, and
 * moves them between those fields, an XML element and three editing panels. writeExternal writes
 * each stored option as a named text value, and readExternal reads those values back by name; an
 * option that is absent keeps its current value. createComponent fills the panels from the fields
 * and puts them in one tab pane. apply copies the panel edits back into the fields and then tells
 * the registered listeners, while reset reloads the panels from the fields. The five connector
 * toggles notify listeners as soon as they are set, but they are kept only in memory.
 */
package app.diagram.options;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import org.jdom.Element;

import app.border.HighlightBorder;
import app.border.MarginBorder;
import net.brivibex.simpleuml.plugin.options.DiagramSettings;
import net.brivibex.simpleuml.plugin.options.OptionsUtil;

/**
 * Class-diagram options. writeExternal and readExternal store them as XML, and three panels edit
 * them in one tabbed component. Listeners are told when apply runs and when a connector kind is
 * toggled.
 */
public class ClassDiagramSettings
  implements DiagramSettings
{
  /**
   * Seventeen font sizes as text, in ascending order from 6 to 64; because this is a public array,
   * any caller can change its entries.
   */
  public static final String[] fontSizes = { "6", "7", "8", "9", "10", "11", "12", "13", "14", "16", "18", "20", "24", "28", "32", "48", "64" };
  private boolean defaultMethodsExpanded;
  private Font diagramFont;
  private Font diagramTitleFont;
  private boolean defaultFieldsExpanded;
  private boolean defaultConstructorsExpanded;
  private boolean showParameters;
  private boolean showTooltip;
  private boolean showReturnValues;
  /**
   * implementsBehaviour, extendsBehaviour and compartmentBehaviour are plain ints. initDefaults
   * sets each to 1, readExternal passes 1 as its second argument, and no setter checks the range.
   */
  private int implementsBehaviour;
  private boolean longModifier;
  private int extendsBehaviour;
  private int compartmentBehaviour;
  /**
   * The five Border fields are set by initDefaults and by setters, but writeExternal does not
   * write them, so each new instance starts again from the defaults.
   */
  private Border selectedBorder;
  private Border defaultBorder;
  private Border highlightedDefaultBorder;
  private Color classBackgroundColor;
  private Border abstractClassBorder;
  private Border abstractClassBorderHighlight;
  private Color interfaceBackgroundColor;
  private Color abstractClassBackgroundColor;
  private boolean useAntialiasedConnectors;
  private Color diagramBackgroundColor;
  private Color quickSourceLinkColor;
  private boolean drawDecorations;
  private Color quickDiagramLinkColor;
  /**
   * Six hide and show lists of ints for fields, constructors and methods. initDefaults makes each
   * one empty, and the getters return the stored array itself.
   */
  private int[] hideFieldList;
  private int[] showFieldList;
  private int[] showMethodList;
  private int[] hideConstructorList;
  private int[] showConstructorList;
  private int[] hideMethodList;
  /**
   * Starts at 0 by 0 and is saved as text through dimensionToString.
   */
  private Dimension minimumFigureSize;
  /**
   * Which connector kinds the diagrams show (the toolbar toggles): superclass, interface, field
   * association, dependency and inner class.
   */
  private boolean extendsShown = true;
  private boolean implementsShown = true;
  private boolean usesShown = true;
  private boolean dependsShown = true;
  private boolean innerShown = true;
  /**
   * These are powers of two, so any combination joined with | stays distinct; for example,
   * FLAG_ONE | FLAG_FOUR is 5.
   */
  public static final int FLAG_ONE = 1;
  public static final int FLAG_TWO = 2;
  public static final int FLAG_FOUR = 4;
  /**
   * Untyped HashSet of SettingsListener. Adding the same listener twice keeps one entry, and the
   * order in which listeners are notified is not defined.
   */
  private HashSet settingsListeners = new HashSet();
  /**
   * The three panels and the tab pane are created once with this object. createComponent, apply,
   * reset and isModified all reuse them through these fields.
   */
  private ClassOptionsPanel appearancePanel = new ClassOptionsPanel();
  private MembersPanel memberPanel = new MembersPanel();
  private MemberFilterPanel generalPanel = new MemberFilterPanel();
  private JTabbedPane tabbedPane = new JTabbedPane();

  /**
   * Calls settingsChanged on each registered listener and passes this object. The HashSet iterator
   * is fail-fast, so a listener that adds or removes listeners inside settingsChanged stops the
   * loop with a ConcurrentModificationException.
   */
  private void notifySettingsListeners()
  {
    Iterator iterator = this.settingsListeners.iterator();
    while (iterator.hasNext())
    {
      // addSettingsListener is the only place that adds to the set, and it takes a
      // SettingsListener, so this cast holds.
      SettingsListener listener = (SettingsListener)iterator.next();
      listener.settingsChanged(this);
    }
  }

  /**
   * Sets every stored option to its starting value. The constructor runs it once, and readExternal
   * later overrides only the options that appear in the element.
   */
  private void initDefaults()
  {
    // Style 1 is Font.BOLD, and the style 0 below is Font.PLAIN.
    this.diagramTitleFont = new Font("SansSerif", 1, 12);

    this.diagramFont = new Font("SansSerif", 0, 10);

    this.defaultFieldsExpanded = false;
    this.defaultConstructorsExpanded = false;
    this.defaultMethodsExpanded = false;

    this.showParameters = true;
    this.showTooltip = true;
    this.showReturnValues = true;

    this.longModifier = true;

    this.implementsBehaviour = 1;

    this.extendsBehaviour = 1;

    this.compartmentBehaviour = 1;

    this.useAntialiasedConnectors = true;

    this.defaultBorder = new MarginBorder(0, 2);

    this.selectedBorder = BorderFactory.createLineBorder(Color.red, 2);

    // This is built after defaultBorder because it wraps that object. setDefaultBorder does not
    // rebuild it, so both setters must be called to keep the two borders matched.
    this.highlightedDefaultBorder = new HighlightBorder(this.defaultBorder);

    this.abstractClassBorder = new MarginBorder(1, 2);

    // Wraps abstractClassBorder, so it depends on the line above running first, just as the
    // default pair does.
    this.abstractClassBorderHighlight = new HighlightBorder(this.abstractClassBorder);

    this.interfaceBackgroundColor = new Color(156, 231, 158);

    this.abstractClassBackgroundColor = new Color(231, 227, 156);

    this.classBackgroundColor = new Color(156, 177, 231);

    this.diagramBackgroundColor = new Color(255, 255, 255);

    this.quickSourceLinkColor = Color.BLUE;

    this.quickDiagramLinkColor = new Color(127, 0, 0);

    this.drawDecorations = false;

    // Empty arrays rather than null, so every list getter returns an array even before
    // readExternal runs.
    this.hideFieldList = new int[0];
    this.showFieldList = new int[0];

    this.hideConstructorList = new int[0];
    this.showConstructorList = new int[0];

    this.hideMethodList = new int[0];
    this.showMethodList = new int[0];

    this.minimumFigureSize = new Dimension(0, 0);
  }

  public ClassOptionsPanel getAppearancePanel()
  {
    return this.appearancePanel;
  }

  /**
   * Appends one option per stored setting, in a fixed order. Each value is turned into text first:
   * booleans become "true" or "false", and ints are written in decimal, so extendsBehaviour 1
   * becomes "1". The connector toggles and the borders are not written.
   */
  @Override
  public void writeExternal(Element element)
  {
    element.addContent(OptionsUtil.createOption("diagramTitleFont", OptionsUtil.fontToString(this.diagramTitleFont)));

    element.addContent(OptionsUtil.createOption("diagramFont", OptionsUtil.fontToString(this.diagramFont)));

    element.addContent(OptionsUtil.createOption("defaultFieldsExpanded", Boolean.valueOf(this.defaultFieldsExpanded).toString()));

    // This key must be spelled exactly as readExternal expects it; renaming it in only one of the
    // two methods would stop constructor expansion from loading.
    element.addContent(OptionsUtil.createOption("defaultContructorsExpanded", Boolean.valueOf(this.defaultConstructorsExpanded).toString()));

    element.addContent(OptionsUtil.createOption("defaultMethodsExpanded", Boolean.valueOf(this.defaultMethodsExpanded).toString()));

    element.addContent(OptionsUtil.createOption("showParameters", Boolean.valueOf(this.showParameters).toString()));

    element.addContent(OptionsUtil.createOption("showTooltip", Boolean.valueOf(this.showTooltip).toString()));

    element.addContent(OptionsUtil.createOption("showReturnValues", Boolean.valueOf(this.showReturnValues).toString()));

    element.addContent(OptionsUtil.createOption("longModifier", Boolean.valueOf(this.longModifier).toString()));

    element.addContent(OptionsUtil.createOption("implementsBehaviour", Integer.toString(this.implementsBehaviour)));

    element.addContent(OptionsUtil.createOption("extendsBehaviour", Integer.toString(this.extendsBehaviour)));

    element.addContent(OptionsUtil.createOption("compartmentBehaviour", Integer.toString(this.compartmentBehaviour)));

    element.addContent(OptionsUtil.createOption("interfaceBackgroundColor", OptionsUtil.colorToString(this.interfaceBackgroundColor)));

    element.addContent(OptionsUtil.createOption("abstractClassBackgroundColor", OptionsUtil.colorToString(this.abstractClassBackgroundColor)));

    element.addContent(OptionsUtil.createOption("classBackgroundColor", OptionsUtil.colorToString(this.classBackgroundColor)));

    element.addContent(OptionsUtil.createOption("diagramBackgroundColor", OptionsUtil.colorToString(this.diagramBackgroundColor)));

    element.addContent(OptionsUtil.createOption("useAntialiasedConnectors", Boolean.valueOf(this.useAntialiasedConnectors).toString()));

    element.addContent(OptionsUtil.createOption("quickSourceLinkColor", OptionsUtil.colorToString(this.quickSourceLinkColor)));

    element.addContent(OptionsUtil.createOption("quickDiagramLinkColor", OptionsUtil.colorToString(this.quickDiagramLinkColor)));

    element.addContent(OptionsUtil.createOption("drawDecorations", Boolean.valueOf(this.drawDecorations).toString()));

    element.addContent(OptionsUtil.createOption("hideFieldList", OptionsUtil.intArrayToString(this.hideFieldList)));

    element.addContent(OptionsUtil.createOption("showFieldList", OptionsUtil.intArrayToString(this.showFieldList)));

    element.addContent(OptionsUtil.createOption("hideConstructorList", OptionsUtil.intArrayToString(this.hideConstructorList)));

    element.addContent(OptionsUtil.createOption("showConstructorList", OptionsUtil.intArrayToString(this.showConstructorList)));

    element.addContent(OptionsUtil.createOption("hideMethodList", OptionsUtil.intArrayToString(this.hideMethodList)));

    element.addContent(OptionsUtil.createOption("showMethodList", OptionsUtil.intArrayToString(this.showMethodList)));

    element.addContent(OptionsUtil.createOption("minimumFigureSize", OptionsUtil.dimensionToString(this.minimumFigureSize)));
  }

  /**
   * Walks the option children in document order and assigns the field whose name matches. Options
   * that are absent leave their field unchanged, unknown names are skipped, and when a name
   * repeats, the last value wins.
   */
  @Override
  public void readExternal(Element element)
  {
    // Only children named "option" are read; any other child element is ignored.
    Iterator iterator = element.getChildren("option").iterator();
    while (iterator.hasNext())
    {
      Element option = (Element)iterator.next();
      String name = option.getAttributeValue("name");
      // An option with no name cannot be matched, so it is skipped. Its value attribute may still
      // be null and is passed to the parser unchanged.
      if (name == null) {
        continue;
      }
      String value = option.getAttributeValue("value");
      if (name.equals("diagramTitleFont"))
      {
        // The current value is passed in along with the text; every kind of option does this
        // except the three behaviour ints.
        this.diagramTitleFont = OptionsUtil.parseFont(value, this.diagramTitleFont);
      }
      else if (name.equals("diagramFont"))
      {
        this.diagramFont = OptionsUtil.parseFont(value, this.diagramFont);
      }
      else if (name.equals("defaultFieldsExpanded"))
      {
        this.defaultFieldsExpanded = OptionsUtil.parseBoolean(value, this.defaultFieldsExpanded);
      }
      else if (name.equals("defaultContructorsExpanded"))
      {
        this.defaultConstructorsExpanded = OptionsUtil.parseBoolean(value, this.defaultConstructorsExpanded);
      }
      else if (name.equals("defaultMethodsExpanded"))
      {
        this.defaultMethodsExpanded = OptionsUtil.parseBoolean(value, this.defaultMethodsExpanded);
      }
      else if (name.equals("showParameters"))
      {
        this.showParameters = OptionsUtil.parseBoolean(value, this.showParameters);
      }
      else if (name.equals("showTooltip"))
      {
        this.showTooltip = OptionsUtil.parseBoolean(value, this.showTooltip);
      }
      else if (name.equals("showReturnValues"))
      {
        this.showReturnValues = OptionsUtil.parseBoolean(value, this.showReturnValues);
      }
      else if (name.equals("longModifier"))
      {
        this.longModifier = OptionsUtil.parseBoolean(value, this.longModifier);
      }
      else if (name.equals("implementsBehaviour"))
      {
        // Unlike the other options, the second argument here is the literal 1, not the field's
        // current value, so it does not depend on what was loaded before.
        this.implementsBehaviour = OptionsUtil.parseInt(value, 1);
      }
      else if (name.equals("extendsBehaviour"))
      {
        this.extendsBehaviour = OptionsUtil.parseInt(value, 1);
      }
      else if (name.equals("compartmentBehaviour"))
      {
        this.compartmentBehaviour = OptionsUtil.parseInt(value, 1);
      }
      else if (name.equals("interfaceBackgroundColor"))
      {
        this.interfaceBackgroundColor = OptionsUtil.parseColor(value, this.interfaceBackgroundColor);
      }
      else if (name.equals("abstractClassBackgroundColor"))
      {
        this.abstractClassBackgroundColor = OptionsUtil.parseColor(value, this.abstractClassBackgroundColor);
      }
      else if (name.equals("classBackgroundColor"))
      {
        this.classBackgroundColor = OptionsUtil.parseColor(value, this.classBackgroundColor);
      }
      else if (name.equals("diagramBackgroundColor"))
      {
        this.diagramBackgroundColor = OptionsUtil.parseColor(value, this.diagramBackgroundColor);
      }
      else if (name.equals("useAntialiasedConnectors"))
      {
        this.useAntialiasedConnectors = OptionsUtil.parseBoolean(value, this.useAntialiasedConnectors);
      }
      else if (name.equals("quickSourceLinkColor"))
      {
        this.quickSourceLinkColor = OptionsUtil.parseColor(value, this.quickSourceLinkColor);
      }
      else if (name.equals("quickDiagramLinkColor"))
      {
        this.quickDiagramLinkColor = OptionsUtil.parseColor(value, this.quickDiagramLinkColor);
      }
      else if (name.equals("drawDecorations"))
      {
        this.drawDecorations = OptionsUtil.parseBoolean(value, this.drawDecorations);
      }
      else if (name.equals("hideFieldList"))
      {
        this.hideFieldList = OptionsUtil.parseIntArray(value, this.hideFieldList);
      }
      else if (name.equals("showFieldList"))
      {
        this.showFieldList = OptionsUtil.parseIntArray(value, this.showFieldList);
      }
      else if (name.equals("hideConstructorList"))
      {
        this.hideConstructorList = OptionsUtil.parseIntArray(value, this.hideConstructorList);
      }
      else if (name.equals("showConstructorList"))
      {
        this.showConstructorList = OptionsUtil.parseIntArray(value, this.showConstructorList);
      }
      else if (name.equals("hideMethodList"))
      {
        this.hideMethodList = OptionsUtil.parseIntArray(value, this.hideMethodList);
      }
      else if (name.equals("showMethodList"))
      {
        this.showMethodList = OptionsUtil.parseIntArray(value, this.showMethodList);
      }
      else
      {
        // This is the last branch, so a name that matched nothing above reaches continue and
        // changes nothing.
        if (!name.equals("minimumFigureSize"))
          continue;
        this.minimumFigureSize = OptionsUtil.parseDimension(value, this.minimumFigureSize);
      }
    }
  }

  /**
   * Loads each panel from the current fields, then adds the tabs and returns the shared pane.
   * Loading comes first so the panels show the stored values when the pane appears.
   */
  @Override
  public JComponent createComponent()
  {
    this.appearancePanel.loadFrom(this);
    this.memberPanel.loadFrom(this);
    this.generalPanel.loadFilter(this);
    // Tab order is members, then appearance, then member filters.
    this.tabbedPane.addTab(this.memberPanel.getTitle(), this.memberPanel);
    this.tabbedPane.addTab(this.appearancePanel.getTitle(), this.appearancePanel);
    this.tabbedPane.addTab(this.generalPanel.getTitle(), this.generalPanel);

    return this.tabbedPane;
  }

  /**
   * Registers a listener for apply and for the connector toggles. The listener must not be null,
   * because notifySettingsListeners calls each entry directly.
   */
  public void addSettingsListener(SettingsListener listener)
  {
    this.settingsListeners.add(listener);
  }

  /**
   * True if any panel differs from this object's fields. Evaluation stops at the first panel that
   * reports a change.
   */
  @Override
  public boolean isModified()
  {
    return (this.appearancePanel.isChanged(this)) || (this.memberPanel.isModified(this)) || (this.generalPanel.isModified(this));
  }

  /**
   * The field initialisers run before this body, so the panels and tab pane already exist when the
   * defaults are set.
   */
  public ClassDiagramSettings()
  {
    initDefaults();
  }

  public Color getAbstractClassBackgroundColor()
  {
    return this.abstractClassBackgroundColor;
  }

  public Color getClassBackgroundColor()
  {
    return this.classBackgroundColor;
  }

  public int getCompartmentBehaviour()
  {
    return this.compartmentBehaviour;
  }

  public Border getDefaultBorder()
  {
    return this.defaultBorder;
  }

  public Color getDiagramBackgroundColor()
  {
    return this.diagramBackgroundColor;
  }

  public Font getDiagramTitleFont()
  {
    return this.diagramTitleFont;
  }

  public Font getDiagramFont()
  {
    return this.diagramFont;
  }

  public int getExtendsBehaviour()
  {
    return this.extendsBehaviour;
  }

  /**
   * Returns the stored array, not a copy. Writing into it changes the settings without notifying
   * anyone; the other list getters behave the same way.
   */
  public int[] getHideConstructorList()
  {
    return this.hideConstructorList;
  }

  public int[] getHideMethodList()
  {
    return this.hideMethodList;
  }

  public int[] getHideFieldList()
  {
    return this.hideFieldList;
  }

  public Border getSelectedBorder()
  {
    return this.selectedBorder;
  }

  public Color getQuickDiagramLinkColor()
  {
    return this.quickDiagramLinkColor;
  }

  public Color getInterfaceBackgroundColor()
  {
    return this.interfaceBackgroundColor;
  }

  public int getImplementsBehaviour()
  {
    return this.implementsBehaviour;
  }

  public Dimension getMinimumFigureSize()
  {
    return this.minimumFigureSize;
  }

  public Border getAbstractClassBorder()
  {
    return this.abstractClassBorder;
  }

  public Border getHighlightedDefaultBorder()
  {
    return this.highlightedDefaultBorder;
  }

  public Color getQuickSourceLinkColor()
  {
    return this.quickSourceLinkColor;
  }

  public Border getAbstractClassBorderHighlight()
  {
    return this.abstractClassBorderHighlight;
  }

  public int[] getShowFieldList()
  {
    return this.showFieldList;
  }

  public int[] getShowConstructorList()
  {
    return this.showConstructorList;
  }

  public int[] getShowMethodList()
  {
    return this.showMethodList;
  }

  public MembersPanel getMemberPanel()
  {
    return this.memberPanel;
  }

  public boolean isDefaultMethodsExpanded()
  {
    return this.defaultMethodsExpanded;
  }

  public boolean isDefaultConstructorsExpanded()
  {
    return this.defaultConstructorsExpanded;
  }

  public boolean isDefaultFieldsExpanded()
  {
    return this.defaultFieldsExpanded;
  }

  public boolean isDrawDecorations()
  {
    return this.drawDecorations;
  }

  public boolean isLongModifier()
  {
    return this.longModifier;
  }

  public boolean isShowReturnValues()
  {
    return this.showReturnValues;
  }

  public boolean isShowParameters()
  {
    return this.showParameters;
  }

  public boolean isShowTooltip()
  {
    return this.showTooltip;
  }

  public boolean isUseAntialiasedConnectors()
  {
    return this.useAntialiasedConnectors;
  }

  /**
   * Replaces the panel that apply, reset and isModified use. A pane already built by
   * createComponent keeps showing the earlier panel.
   */
  public void setAppearancePanel(ClassOptionsPanel appearancePanel)
  {
    this.appearancePanel = appearancePanel;
  }

  /**
   * This setter, like the other plain setters, only changes a field. Listeners hear nothing until
   * apply runs or a connector toggle is set.
   */
  public void setAbstractClassBackgroundColor(Color abstractClassBackgroundColor)
  {
    this.abstractClassBackgroundColor = abstractClassBackgroundColor;
  }

  /**
   * Removing a listener that was never added does nothing.
   */
  public void removeSettingsListener(SettingsListener listener)
  {
    this.settingsListeners.remove(listener);
  }

  public void setClassBackgroundColor(Color classBackgroundColor)
  {
    this.classBackgroundColor = classBackgroundColor;
  }

  /**
   * Any int is accepted, and nothing here checks the range.
   */
  public void setCompartmentBehaviour(int compartmentBehaviour)
  {
    this.compartmentBehaviour = compartmentBehaviour;
  }

  /**
   * highlightedDefaultBorder keeps wrapping the earlier border, so set it as well to keep the two
   * matched.
   */
  public void setDefaultBorder(Border defaultBorder)
  {
    this.defaultBorder = defaultBorder;
  }

  public void setDefaultFieldsExpanded(boolean defaultFieldsExpanded)
  {
    this.defaultFieldsExpanded = defaultFieldsExpanded;
  }

  public void setDefaultMethodsExpanded(boolean defaultMethodsExpanded)
  {
    this.defaultMethodsExpanded = defaultMethodsExpanded;
  }

  public void setDiagramBackgroundColor(Color diagramBackgroundColor)
  {
    this.diagramBackgroundColor = diagramBackgroundColor;
  }

  public void setDiagramFont(Font diagramFont)
  {
    this.diagramFont = diagramFont;
  }

  public void setDiagramTitleFont(Font diagramTitleFont)
  {
    this.diagramTitleFont = diagramTitleFont;
  }

  public void setDrawDecorations(boolean drawDecorations)
  {
    this.drawDecorations = drawDecorations;
  }

  public void setExtendsBehaviour(int extendsBehaviour)
  {
    this.extendsBehaviour = extendsBehaviour;
  }

  /**
   * The caller's array is stored as is, so later changes the caller makes to it show up here.
   */
  public void setHideConstructorList(int[] hideConstructorList)
  {
    this.hideConstructorList = hideConstructorList;
  }

  public void setHideFieldList(int[] hideFieldList)
  {
    this.hideFieldList = hideFieldList;
  }

  public void setSelectedBorder(Border selectedBorder)
  {
    this.selectedBorder = selectedBorder;
  }

  public void setHideMethodList(int[] hideMethodList)
  {
    this.hideMethodList = hideMethodList;
  }

  public void setImplementsBehaviour(int implementsBehaviour)
  {
    this.implementsBehaviour = implementsBehaviour;
  }

  public void setInterfaceBackgroundColor(Color interfaceBackgroundColor)
  {
    this.interfaceBackgroundColor = interfaceBackgroundColor;
  }

  /**
   * Each panel writes its edits into the fields first, and the listeners are told last, so
   * settingsChanged sees the values just saved.
   */
  @Override
  public void apply()
  {
    this.appearancePanel.saveTo(this);
    this.memberPanel.saveTo(this);
    this.generalPanel.applyFilter(this);
    // This runs even when isModified would return false.
    notifySettingsListeners();
  }

  public void setDefaultConstructorsExpanded(boolean defaultConstructorsExpanded)
  {
    this.defaultConstructorsExpanded = defaultConstructorsExpanded;
  }

  public void setAbstractClassBorder(Border abstractClassBorder)
  {
    this.abstractClassBorder = abstractClassBorder;
  }

  public void setQuickDiagramLinkColor(Color quickDiagramLinkColor)
  {
    this.quickDiagramLinkColor = quickDiagramLinkColor;
  }

  public void setQuickSourceLinkColor(Color quickSourceLinkColor)
  {
    this.quickSourceLinkColor = quickSourceLinkColor;
  }

  public void setHighlightedDefaultBorder(Border highlightedDefaultBorder)
  {
    this.highlightedDefaultBorder = highlightedDefaultBorder;
  }

  public void setShowMethodList(int[] showMethodList)
  {
    this.showMethodList = showMethodList;
  }

  public void setShowFieldList(int[] showFieldList)
  {
    this.showFieldList = showFieldList;
  }

  public void setAbstractClassBorderHighlight(Border abstractClassBorderHighlight)
  {
    this.abstractClassBorderHighlight = abstractClassBorderHighlight;
  }

  /**
   * Like setAppearancePanel, this replaces the panel used by apply, reset and isModified; a pane
   * that already exists keeps showing the old panel.
   */
  public void setMemberPanel(MembersPanel memberPanel)
  {
    this.memberPanel = memberPanel;
  }

  public void setUseAntialiasedConnectors(boolean useAntialiasedConnectors)
  {
    this.useAntialiasedConnectors = useAntialiasedConnectors;
  }

  public void setLongModifier(boolean longModifier)
  {
    this.longModifier = longModifier;
  }

  public void setShowParameters(boolean showParameters)
  {
    this.showParameters = showParameters;
  }

  public void setShowReturnValues(boolean showReturnValues)
  {
    this.showReturnValues = showReturnValues;
  }

  public void setShowTooltip(boolean showTooltip)
  {
    this.showTooltip = showTooltip;
  }

  public void setShowConstructorList(int[] showConstructorList)
  {
    this.showConstructorList = showConstructorList;
  }

  public void setMinimumFigureSize(Dimension minimumFigureSize)
  {
    this.minimumFigureSize = minimumFigureSize;
  }

  /**
   * Reloads all three panels from the fields, dropping any edits not yet applied; listeners are
   * not notified here.
   */
  @Override
  public void reset()
  {
    this.appearancePanel.load(this);
    this.memberPanel.reset(this);
    this.generalPanel.reset(this);
  }

  /**
   * Does nothing, so the panels and tab pane stay held by their fields afterwards.
   */
  @Override
  public void disposeComponent()
  {
  }

  public boolean isExtends()
  {
    return this.extendsShown;
  }

  /**
   * Unlike the plain setters, each connector toggle notifies listeners at once, even if the value
   * did not change. These flags live only in memory, because writeExternal does not store them.
   */
  public void setExtends(boolean shown)
  {
    this.extendsShown = shown;
    notifySettingsListeners();
  }

  public boolean isImplements()
  {
    return this.implementsShown;
  }

  /**
   * Notifies listeners at once, as setExtends does.
   */
  public void setImplements(boolean shown)
  {
    this.implementsShown = shown;
    notifySettingsListeners();
  }

  public boolean isUses()
  {
    return this.usesShown;
  }

  /**
   * Notifies listeners at once, as setExtends does.
   */
  public void setUses(boolean shown)
  {
    this.usesShown = shown;
    notifySettingsListeners();
  }

  public boolean isDepends()
  {
    return this.dependsShown;
  }

  /**
   * Notifies listeners at once, as setExtends does.
   */
  public void setDepends(boolean shown)
  {
    this.dependsShown = shown;
    notifySettingsListeners();
  }

  public boolean isInner()
  {
    return this.innerShown;
  }

  /**
   * Notifies listeners at once, as setExtends does.
   */
  public void setInner(boolean shown)
  {
    this.innerShown = shown;
    notifySettingsListeners();
  }

  /**
   * Returns the same constant string for every instance.
   */
  @Override
  public String getKey()
  {
    return "Classdiagram";
  }
}
