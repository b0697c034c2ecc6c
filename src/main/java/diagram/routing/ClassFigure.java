/*
 * Draws one class as a diagram figure: a bordered panel holding a single name label, with the
 * class's qualified name as its tooltip. The caller sets the background through setColor, and the
 * border switches between gray and blue as selection changes. A mouse press records which label,
 * if any, lies under the pointer, and getData later hands that element out as PSI_ELEMENT. Key
 * events are passed on to the owning diagram, and dragging and drops are handled by a
 * FigureMouseListener attached to the figure.
 */
package diagram.routing;

import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.border.ColoredBorder;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * This panel represents the visual image of class on the diagram
 */

public class ClassFigure extends EditablePanel implements DataProvider {
	private Diagram context;
	private PsiElement selectedElement;

	/**
	 * Shows the class label with the qualified name as tooltip; the label carries the class as its
	 * PSI element for getData.
	 */
	public ClassFigure(Diagram context, PsiClass psiClass) {
		super(context);
		this.context = context;
		setOpaque(true);

		String name = FigureUtils.getClassLabel(psiClass);
		String toolTipText = psiClass.getQualifiedName();

		TooltipLabel nameLabel = new TooltipLabel(name);
		nameLabel.setPsiElement(psiClass);
		ElementBinder.bind(context.getState().getLinkColor(), context.getProject(), this, nameLabel, psiClass.getNameIdentifier(), false, false, true);
		nameLabel.setToolTipText(toolTipText);

		// With weightx 1 the label's cell takes all spare width, and the WEST anchor keeps the
		// label at the left edge of that cell.
		GridBagConstraints constraints = new GridBagConstraints();
	    constraints.weightx = 1;
	    constraints.anchor = GridBagConstraints.WEST;

	    getContentPanel().setLayout(new GridBagLayout());
        getContentPanel().add(nameLabel, constraints);

        // The starting border is the same gray one that refreshBorder uses for an unselected
        // figure.
        setBorder(new ColoredBorder(Color.GRAY, 1));

        installDropTarget();
        setSelectionManager(context.getHistory());
        // This comes after the selection manager is set, so the figure starts out unselected under
        // the diagram's history.
        setSelected(false);

        addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// getDeepestComponentAt returns the innermost child under the point, so a press
				// that lands on the label nested in the content panel resolves to the label itself
				// rather than to a container.
				Component c = SwingUtilities.getDeepestComponentAt(ClassFigure.this, e.getPoint().x, e.getPoint().y);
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

        // All three key event kinds are passed to the diagram, so its key handling still runs
        // while this figure has focus.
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
	}

	private void installDropTarget() {
		FigureMouseListener listener = new FigureMouseListener(context);
		listener.attach(this);
	}

	@Override
	public void setColor(Color color) {
        // The color is also set as the background, and because the panel is opaque the fill is
        // visible.
        super.setColor(color);
        setBackground(color);
    }

	@Override
	public boolean isDraggable() {
		return true;
	}

	@Override
	public CommandInfo[] getCommands() {
		// Only one command, Refactor, is offered; createAction returns null for it.
		ArrayList commands = new ArrayList();
		commands.add(new CommandInfo("Refactor", new String[] { "Figure" },"IDEAActionGroup","RefactoringMenu"));
		return (CommandInfo[])commands.toArray(new CommandInfo[commands.size()]);
	}

	@Override
	public ContributorCommandAction createAction(CommandInfo info) {
		return null;
	}

	@Override
	public void refreshBorder() {
		// Blue marks a selected figure and gray an unselected one, each one pixel wide.
		if (isSelected()) {
			setBorder(new ColoredBorder(Color.BLUE, 1));
		}
		else {
			setBorder(new ColoredBorder(Color.GRAY, 1));
		}
	}

	/**
	 * PSI_ELEMENT yields the element recorded by the last mouse press, which is null if that press
	 * missed every label or if there has been no press yet.
	 */
	public Object getData(String dataId) {
		if (DataKeys.PROJECT.getName().equals(dataId)) {
			return context.getProject();
		}
		else if(DataKeys.PSI_ELEMENT.getName().equals(dataId)) {
			return selectedElement;
		}
		return null;
	}
}
