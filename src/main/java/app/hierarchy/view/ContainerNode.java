/*
 * Draws a draggable, selectable box that stacks child diagram panels vertically with 5-pixel gaps,
 * inside a one-pixel outline plus side padding that turns blue while selected. Mouse presses
 * remember which labelled code element lies under the pointer, and getData hands that element and
 * the project to the IDE's action system, which backs the single Refactor command this node
 * offers. Key events are passed on to the diagram model rather than handled here.
 */
package app.hierarchy.view;

import app.canvas.editor.EditablePanel;
import app.canvas.editor.FigureMouseListener;
import app.border.ColoredBorder;
import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;
import app.ui.TooltipLabel;

import com.intellij.openapi.actionSystem.DataKeys;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.psi.PsiElement;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class ContainerNode extends EditablePanel implements DataProvider {
    /**
     * Element under the last mouse press, or null when the press missed a TooltipLabel; returned
     * for PSI_ELEMENT by getData.
     */
    private PsiElement element;
    private DiagramModel context;

    public ContainerNode(DiagramModel pContext) {
        super(pContext);
        context = pContext;
        BoxLayout bl = new BoxLayout(getContentPanel(), BoxLayout.Y_AXIS);
        getContentPanel().setLayout(bl);
        Border lineBorder = new ColoredBorder(Color.BLACK, 1);

        Border contentBorder = BorderFactory.createEmptyBorder(0, 5, 0, 5);
        this.setBorder(BorderFactory.createCompoundBorder(lineBorder, contentBorder));

        // Leading strut so the first child has the same 5-pixel gap above it that addChild puts
        // after every child.
        getContentPanel().add(Box.createVerticalStrut(5));
        installHandler();

        // Selection state is kept by the model's history object, and the node starts unselected.
        setSelectionManager(pContext.getHistory());
        setSelected(false);

        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // The deepest component is looked up so a label nested inside a child panel is
                // found, not just the child panel itself.
                Component selectedComponent = SwingUtilities.getDeepestComponentAt(
                        ContainerNode.this, e.getPoint().x, e.getPoint().y);
                if (selectedComponent instanceof TooltipLabel) {
                    element = ((TooltipLabel) selectedComponent).getPsiElement();
                } else {
                    element = null;
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }
        });

        addKeyListener(new KeyAdapter() {
            // Every key event is forwarded so diagram-wide key handling still works while this
            // node has focus.
            public void keyTyped(KeyEvent e) {
                context.dispatchEvent(e);
            }

            public void keyPressed(KeyEvent e) {
                context.dispatchEvent(e);
            }

            public void keyReleased(KeyEvent e) {
                context.dispatchEvent(e);
            }
        });
    }

    private void installHandler() {
        new FigureMouseListener(context).attach(this);
    }

    @Override
    public CommandInfo[] getCommands() {
        List<CommandInfo> commandList = new ArrayList<CommandInfo>();
        commandList.add(new CommandInfo("Refactor",
                new String[]{"Figure"},
                "IDEAActionGroup", "RefactoringMenu"));
        return commandList.toArray(new CommandInfo[commandList.size()]);
    }

    @Override
    public void refreshBorder() {
        // Rebuilt with the same padding as in the constructor; only the line color changes, black
        // normally and blue when selected.
        Color color = Color.BLACK;
        if(isSelected()) {
            color = Color.BLUE;
        }
        Border lineBorder = new ColoredBorder(color, 1);
        Border contentBorder = BorderFactory.createEmptyBorder(0, 5, 0, 5);
        this.setBorder(BorderFactory.createCompoundBorder(lineBorder, contentBorder));
    }

    public void addChild(EditablePanel pNode) {
        getContentPanel().add(pNode);
        getContentPanel().add(Box.createVerticalStrut(5));
    }

    /**
     * Answers only the project and PSI element keys and returns null for any other key.
     */
    public Object getData(String s) {
        if (DataKeys.PROJECT.getName().equals(s)) {
            return context.getProject();
        }
        if (DataKeys.PSI_ELEMENT.getName().equals(s)) {
            return element;
        }
        return null;
    }

    @Override
    public ContributorCommandAction createAction(CommandInfo pCommandInfo) {
        return null;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }
}
