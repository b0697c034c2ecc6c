/*
 * Draws one package as a diagram figure: a header label with the package name shortened to the
 * diagram's trim level, above a scrollable body that can list the package's classes as ClassFigure
 * children. The constructor finds the PsiPackage by name and ends with refresh, which reapplies
 * font, colors and borders from the diagram state and rebuilds the class list through
 * populateClasses. The class list is sorted so interfaces come first, then abstract classes, then
 * concrete ones, with qualified-name order inside each group. getCommands and createAction work as
 * a pair that maps menu names to actions. Equality and the key are both based on the package name
 * alone.
 */
package diagram.routing;

import app.canvas.editor.ChangeColorCommand;
import app.canvas.editor.ContextMenuHandler;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.canvas.editor.RemoveAction;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.ui.TooltipLabel;
import plugin.uml.core.diagram.actions.ConnectorsAction;
import plugin.uml.core.diagram.actions.DependenciesAction;
import plugin.uml.core.diagram.actions.RemoveConnectorsAction;
import plugin.uml.core.diagram.actions.ToggleClassesAction;
import plugin.uml.core.diagram.model.FigureState;
import plugin.uml.core.diagram.model.MenuProvider;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiModifier;
import com.intellij.psi.PsiPackage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * This panel represents the visual image of package on the diagram
 */

public class PackageFigure extends EditablePanel implements MenuProvider, DataProvider {
	private Diagram context;
	private String packageName;
	/**
	 * This is null when no package with this name is found; populateClasses then leaves the body
	 * empty.
	 */
	private PsiPackage psiPackage;
	private TooltipLabel nameLabel;
	private JPanel iconPanel;
	private JPanel classesPanel;
	private JPanel bodyPanel;
	private JPanel headerPanel;
	/**
	 * Controls whether populateClasses fills the body; getCommands offers Hide or Show Classes
	 * depending on its value.
	 */
	private boolean showClasses;
	private PsiElement selectedElement;
	/**
	 * When set, the focus border takes priority over the selected, pinned and default borders in
	 * refreshBorder.
	 */
	private boolean focused;

	public PackageFigure(Diagram context, PsiPackage psiPackage, boolean showClasses) {
		this(context, psiPackage.getQualifiedName(), showClasses);
	}

	public PackageFigure(final Diagram context, String packageName, boolean showClasses) {
		super(context);
		this.showClasses = showClasses;
		setOpaque(false);
		this.context = context;
		this.packageName = packageName;
		// The lookup is done once here; resolvePackage repeats it and replaces the cached value.
		psiPackage = JavaPsiFacade.getInstance(context.getProject()).findPackage(packageName);

        classesPanel = new JPanel();
        classesPanel.setLayout(new BoxLayout(classesPanel, BoxLayout.Y_AXIS));

        bodyPanel = new JPanel(new BorderLayout());
        bodyPanel.setOpaque(true);

        // The scroll pane, its viewport and the class panel are all made transparent, so the
        // body's background color shows behind the class list.
        JScrollPane sc = new JScrollPane(classesPanel);
        sc.setOpaque(false);
        sc.getViewport().setOpaque(false);
        classesPanel.setOpaque(false);
        sc.setBorder(BorderFactory.createEmptyBorder());
        bodyPanel.add(sc,BorderLayout.CENTER);

		headerPanel = new JPanel(new BorderLayout());
		headerPanel.setOpaque(false);

		// The label shows the name shortened by the trim level, and the tooltip always keeps the
		// full name.
		String text = FigureUtils.shortenText(packageName, context.getState().getPackageTrimLevel());

		nameLabel = new TooltipLabel(text);
		nameLabel.setToolTipText(packageName);
		nameLabel.setPsiElement(psiPackage);
		FigureUtils.bindLabel(nameLabel, this);

		nameLabel.setOpaque(false);

		iconPanel = new JPanel(new BorderLayout());

		iconPanel.add(nameLabel, BorderLayout.CENTER);
		headerPanel.add(iconPanel, BorderLayout.WEST);

		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(bodyPanel, BorderLayout.CENTER);
		getContentPanel().add(headerPanel, BorderLayout.NORTH);

		// Key events go to the diagram, in the same way as in ClassFigure.
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
			    context.dispatchEvent(e);
			}

			public void keyReleased(KeyEvent e) {
			    context.dispatchEvent(e);
			}

			public void keyTyped(KeyEvent e) {
				context.dispatchEvent(e);
			}
		});

        installDropTarget();
        setSelectionManager(context.getHistory());
        setSelected(false);

        // A click selects this figure through the diagram; a separate listener below records the
        // pressed element.
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                selectFigure();
            }
		});

		// Records the PSI element under the press, which getData hands out as PSI_ELEMENT; a
		// press not on a TooltipLabel clears it.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				Component c = SwingUtilities.getDeepestComponentAt(PackageFigure.this, e.getPoint().x, e.getPoint().y);
				if (c instanceof TooltipLabel) {
					selectedElement = ((TooltipLabel)c).getPsiElement();
				}
				else {
                    selectedElement = null;
				}
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}
		});

		// Runs last, once every panel exists, because refresh touches the label, the header, the
		// body and the class list.
		refresh(context.getState());
	}

	private void populateClasses() {
		// The panel is cleared before the early returns, so a hidden list or a missing package
		// leaves it empty instead of stale.
		classesPanel.removeAll();

		if (psiPackage == null) {
			return;
		}

		if (!showClasses) {
			return;
		}

		PsiClass[] classes = psiPackage.getClasses();

		// This sort orders by qualified name and treats a null name as equal to anything.
		// Arrays.sort on objects is stable, so the kind sort below keeps this name order inside
		// each group.
		Arrays.sort(classes, new Comparator() {
			@Override
			public int compare(Object arg0, Object arg1) {
				if (arg0 instanceof PsiClass && arg1 instanceof PsiClass) {
					PsiClass psiClass0 = (PsiClass)arg0;
					PsiClass psiClass1 = (PsiClass)arg1;

					String name0 = psiClass0.getQualifiedName();
					String name1 = psiClass1.getQualifiedName();

					if (name0 == null || name1 == null) {
						return 0;
					}

					return name0.compareTo(name1);
				}

				return 0;
			}

			@Override
			public boolean equals(Object obj) {
				return false;
			}
		});

        Arrays.sort(classes, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                if (arg0 instanceof PsiClass && arg1 instanceof PsiClass) {
                    PsiClass psiClass0 = (PsiClass)arg0;
                    PsiClass psiClass1 = (PsiClass)arg1;

                    if (psiClass0.isInterface() && !psiClass1.isInterface() && psiClass1.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return -1;
                    }
                    else if (psiClass0.isInterface() && !psiClass1.isInterface() && !psiClass1.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return -1;
                    }
                    else if (psiClass0.hasModifierProperty(PsiModifier.ABSTRACT) && !psiClass1.isInterface() && !psiClass1.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return -1;
                    }
                    else if (psiClass1.isInterface() && !psiClass0.isInterface() && psiClass0.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return 1;
                    }
                    else if (psiClass1.isInterface() && !psiClass0.isInterface() && !psiClass0.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return 1;
                    }
                    else if (psiClass1.hasModifierProperty(PsiModifier.ABSTRACT) && !psiClass0.isInterface() && !psiClass0.hasModifierProperty(PsiModifier.ABSTRACT)) {
                        return 1;
                    }
                }

                return 0;
            }

            @Override
            public boolean equals(Object obj) {
                return false;
            }
        });

		// Each figure is colored by kind through the same interface, abstract and concrete tests
		// as the sort, and is followed by a 2-pixel vertical strut that keeps neighbors apart.
		for (int i = 0; i < classes.length; i++) {
			PsiClass psiClass = classes[i];
			ClassFigure figure = new ClassFigure(context, psiClass);
			if (psiClass.isInterface()) {
				figure.setColor(context.getState().getInterfaceColor());
			}
			else if (psiClass.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT)) {
				figure.setColor(context.getState().getAbstractColor());
			}
			else {
				figure.setColor(context.getState().getConcreteColor());
			}

			ContextMenuHandler listener = new ContextMenuHandler(context, figure);
			classesPanel.add(figure);
			classesPanel.add(Box.createVerticalStrut(2));
		}
	}

	private void selectFigure() {
		context.selectFigure(this);
	}

    private void installDropTarget() {
        FigureMouseListener listener = new FigureMouseListener(context);
		listener.attach(this);
	}

	@Override
	public void setColor(Color color) {
		// The base color is stored first and then copied onto the icon panel, the body and the
		// handle panel if present. A null color instead makes those panels take the diagram's
		// background color.
		super.setColor(color);
		iconPanel.setBackground(color);
		bodyPanel.setBackground(color);
		if (getHandlePanel() != null) {
			getHandlePanel().setBackground(color);
		}
		if (color == null) {
			iconPanel.setBackground(context.getState().getBackgroundColor());
			bodyPanel.setBackground(context.getState().getBackgroundColor());
			if (getHandlePanel() != null) {
				getHandlePanel().setBackground(context.getState().getBackgroundColor());
			}
		}
	}

	@Override
	public boolean isDraggable() {
		return true;
	}

	@Override
	public CommandInfo[] getCommands() {
		// The names added here must match the strings createAction tests; Refactor has no match
		// there and so gets a null action.
		ArrayList commands = new ArrayList();

        commands.add(new CommandInfo("Refactor", new String[] { "Figure" }, "IDEAActionGroup", "RefactoringMenu"));

		// Only one of Hide Classes and Show Classes is offered, chosen by the current showClasses
		// value.
		if (showClasses) {
			commands.add(new CommandInfo("Hide Classes", new String[] { "Figure" }));
		}
		else {
			commands.add(new CommandInfo("Show Classes", new String[] { "Figure" }));
		}

        commands.add(new CommandInfo("Change Color", new String[] { "Figure" }));

        commands.add(new CommandInfo("Dependencies", new String[] { "Figure", "Add" }));
        commands.add(new CommandInfo("Add/Update Connectors", new String[] { "Figure", "Dependencies" }, "SimpleUMLCommand", "RefactoringMenu"));
        commands.add(new CommandInfo("Remove Connectors", new String[] { "Figure", "Dependencies" }));

        commands.add(new CommandInfo("Remove", new String[] { "Figure" }));

        return (CommandInfo[])commands.toArray(new CommandInfo[commands.size()]);
	}

	@Override
	public ContributorCommandAction createAction(CommandInfo info) {
		// An info with no paths returns null before paths[0] is read. Only infos whose first path
		// is Figure are matched, by exact name.
		if (info.getPaths().length == 0) {
			return null;
		}

		if ("Figure".equals(info.getPaths()[0])) {
            if ("Remove".equals(info.getName())) {
                return new RemoveAction("Remove", this);
            }
            else if ("Change Color".equals(info.getName())) {
                return new ChangeColorCommand("Change Color", this);
            }
            else if ("Dependencies".equals(info.getName())) {
                return new DependenciesAction(this);
            }
            else if ("Show Classes".equals(info.getName())) {
                return new ToggleClassesAction(this, true);
            }
            else if ("Hide Classes".equals(info.getName())) {
                return new ToggleClassesAction(this, false);
            }
            else if ("Add/Update Connectors".equals(info.getName())) {
                return new ConnectorsAction(this);
            }
            else if ("Remove Connectors".equals(info.getName())) {
                return new RemoveConnectorsAction(this);
            }
		}

		return null;
	}

	@Override
	public void refresh(FigureState state) {
		// The text uses the trim level of the diagram's own state, while the font comes from the
		// state passed in.
		String text = FigureUtils.shortenText(packageName, context.getState().getPackageTrimLevel());
		nameLabel.setText(text);
		// The full name goes back into the tooltip only when shortening can occur, that is when
		// the trim level is above 0.
		if (state.getPackageTrimLevel() > 0) {
			nameLabel.setToolTipText(packageName);
		}
		nameLabel.setFont(state.getFont());
		// Reapplying the current color repaints the subpanels, including a handle panel that may
		// have been added since the color was last set.
		setColor(getColor());
        refreshBorder();
        // The class list is rebuilt before the panels are revalidated, so the layout includes the
        // new children.
        populateClasses();
		nameLabel.revalidate();
		headerPanel.revalidate();
		bodyPanel.revalidate();
		getContentPanel().revalidate();
		revalidate();
	}

    @Override
    public int getPreferredHeight() {
		// Returns the larger of the minimum and preferred heights; a minimum of 40 with a
		// preferred height of 30 gives 40.
		if (getMinimumSize().height > getPreferredSize().height) {
			return getMinimumSize().height;
		}
		else {
			return getPreferredSize().height;
		}
	}

	@Override
	public int getPreferredWidth() {
		// The same rule applied to width.
		if (getMinimumSize().width > getPreferredSize().width) {
			return getMinimumSize().width;
		}
		else {
    		return getPreferredSize().width;
		}
	}

	@Override
	protected void onResizableChanged() {
		// The handle panel is taken off the figure and docked at the bottom of the body, then made
		// opaque and recolored so it matches the body.
		getHandlePanel().setOpaque(true);
		remove(getHandlePanel());
		bodyPanel.add(getHandlePanel(), BorderLayout.SOUTH);
		setColor(getColor());
	}

    @Override
    public void refreshBorder() {
        // Returns without change while context is null, which it is until the constructor assigns
        // it.
        if (context == null) {
            return;
        }

        // Precedence is focused, then selected, then pinned, then default. A figure that is both
        // selected and pinned gets the highlight border.
        if (focused) {
            iconPanel.setBorder(context.getState().getFocusBorder());
            bodyPanel.setBorder(context.getState().getFocusBorder());
        }
        else if (isSelected()) {
            iconPanel.setBorder(context.getState().getSelectedBorder());
            bodyPanel.setBorder(context.getState().getSelectedBorder());

			if (isPinned()) {
				iconPanel.setBorder(context.getState().getHighlightBorder());
				bodyPanel.setBorder(context.getState().getHighlightBorder());
			}
        }
        else if (isPinned()) {
            iconPanel.setBorder(context.getState().getPinnedBorder());
            bodyPanel.setBorder(context.getState().getPinnedBorder());
        }
        else {
            iconPanel.setBorder(context.getState().getDefaultBorder());
            bodyPanel.setBorder(context.getState().getDefaultBorder());
        }
    }

    @Override
    public boolean equals(Object obj) {
		// Two figures are equal only when both package names are non-null and equal, so figures
		// with null names are never equal.
		if (!(obj instanceof PackageFigure)) {
			return false;
		}

		PackageFigure figure = (PackageFigure)obj;

		if (packageName != null && figure.packageName != null) {
			return packageName.equals(figure.packageName);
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

	public Object getData(String dataId) {
		// PSI_ELEMENT returns what the last mouse press recorded, which may be the package from
		// the header label or a class from a child figure's label.
		if (DataKeys.PROJECT.getName().equals(dataId)) {
			return context.getProject();
		}
		else if(DataKeys.PSI_ELEMENT.getName().equals(dataId)) {
			return selectedElement;
		}
		return null;
	}

	public boolean isShowClasses() {
		return showClasses;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setFocused(boolean focused) {
		// The border is redrawn at once so the change in focus shows right away.
		this.focused = focused;
		refreshBorder();
	}

	public void setContext(Diagram context) {
		// Later calls that read context, such as resolvePackage and refreshBorder, use the new
		// diagram.
		this.context = context;
	}

	public void setShowClasses(boolean showClasses) {
	    this.showClasses = showClasses;
		// The class list is rebuilt at once, using the cached psiPackage.
		populateClasses();
	}

	public PsiPackage resolvePackage() {
		// The result is cached in the field, so later class rebuilds use this lookup; it may be
		// null if the package is no longer found.
		PsiPackage psiPackage = JavaPsiFacade.getInstance(context.getProject()).findPackage(packageName);
		this.psiPackage = psiPackage;
		return this.psiPackage;
	}

	@Override
	public String toString() {
		return this.packageName;
	}
}
