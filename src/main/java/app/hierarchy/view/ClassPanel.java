/*
 * Renders one class of the hierarchy diagram as a bordered, selectable, draggable box holding a
 * single label with the class name. The constructor binds that label for navigation, hooks the
 * panel into the diagram's selection history and installs listeners. A mouse press records which
 * label's PSI element lies under the cursor, and getData hands that element and the diagram's
 * project to the IDE action system. Key events are re-dispatched to the diagram model rather than
 * handled here, and refreshBorder shows selection by swapping the border colour.
 */
package app.hierarchy.view;

import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.border.ColoredBorder;
import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.ui.TooltipLabel;
import app.util.ElementBinder;
import app.util.FigureUtils;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class ClassPanel extends EditablePanel implements DataProvider {
    /**
     * Element of the label hit by the last mouse press; it is null before any press or when the
     * press missed a TooltipLabel, and getData returns it for the PSI element key.
     */
    private PsiElement psiElement;
    private DiagramModel context;

    public ClassPanel(DiagramModel view, PsiClass cclass) {
        super(view);
        context = view;
        setOpaque(true);
        String text = FigureUtils.getClassLabel(cclass);

        String qualifiedName = cclass.getQualifiedName();
        TooltipLabel typeLabel = new TooltipLabel(text);
        typeLabel.setPsiElement(cclass);
        ElementBinder.bind(context.getSettings().getNavigationMode(), context.getProject(), this, typeLabel, cclass.getNameIdentifier(), false, false, true);
        // The tooltip shows the fully qualified name, while the label shows the text from
        // getClassLabel.
        typeLabel.setToolTipText(qualifiedName);
        getContentPanel().add(typeLabel, BorderLayout.CENTER);

        // Starts with the same grey border that refreshBorder uses for the unselected state, so
        // the box looks the same before and after the first selection change.
        setBorder(new ColoredBorder(Color.GRAY, 1));
        installSelectionHandler();
        setSelectionManager(context.getHistory());
        setSelected(false);

        // remember the element under the cursor for the data context
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // The event point is relative to this panel, so it can be passed directly to find
                // the innermost child under the press.
                Component component = SwingUtilities.getDeepestComponentAt(ClassPanel.this, e.getPoint().x, e.getPoint().y);
                if (component instanceof TooltipLabel) {
                    psiElement = ((TooltipLabel)component).getPsiElement();
                } else {
                    psiElement = null;
                }
            }

            public void mouseReleased(MouseEvent e) {
            }

            public void mouseClicked(MouseEvent e) {
            }
        });

        // forward key events to the diagram view
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // All three key callbacks hand the event to the diagram model unchanged, so keys
                // pressed while this box has focus reach the diagram.
                ClassPanel.this.context.dispatchEvent(e);
            }

            public void keyReleased(KeyEvent e) {
                ClassPanel.this.context.dispatchEvent(e);
            }

            public void keyTyped(KeyEvent e) {
                ClassPanel.this.context.dispatchEvent(e);
            }
        });

    }

    private void installSelectionHandler() {
        FigureMouseListener listener = new FigureMouseListener(context);
        listener.attach(this);
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
        // Also paints the background, which shows because the constructor made the panel opaque.
        setBackground(color);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public CommandInfo[] getCommands() {
        List list = new ArrayList();
        list.add(new CommandInfo("Refactor", new String[]{"Figure"}, "IDEAActionGroup", "RefactoringMenu"));
        // Always returns a one-element array holding the Refactor command.
        return (CommandInfo[])list.toArray(new CommandInfo[list.size()]);
    }

    @Override
    public void refreshBorder() {
        if (isSelected()) {
            setBorder(new ColoredBorder(Color.BLUE, 1));
        } else {
            setBorder(new ColoredBorder(Color.GRAY, 1));
        }
    }

    public Object getData(String dataId) {
        if (DataKeys.PROJECT.getName().equals(dataId)) {
            return context.getProject();
        } else if (DataKeys.PSI_ELEMENT.getName().equals(dataId)) {
            return psiElement;
        }

        // Any other data id yields null.
        return null;
    }

    @Override
    public ContributorCommandAction createAction(CommandInfo commandInfo) {
        return null;
    }
}
