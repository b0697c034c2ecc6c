/*
 * A figure with an editable title and a plain text area that offers Remove and Change Color
 * commands. The title shows as a label; a double-click swaps in a text field, and Enter or loss of
 * focus copies the text back and restores the label. Other mouse input on the label is re-sent to
 * the figure in the figure's own coordinates, so pressing or dragging on the title acts like
 * pressing the figure.
 */
package app.canvas.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

public class TextOnlyFigureEditor extends EditablePanel {

	private static final String DEFAULT_TITLE = "Title (doubleclick to edit)";

	private static final Color DEFAULT_BACKGROUND = Color.LIGHT_GRAY;

	/**
	 * Maps each command description to its action; initActions builds it once and the shown code
	 * never changes it.
	 */
	private HashMap actions;
	private JTextField titleField;
	private JLabel titleLabel;
	private JTextArea textArea;

	public TextOnlyFigureEditor(DiagramCanvas dc) {
		super(dc);
		setOpaque(true);

		setMinimumSize(new Dimension(10,10));		

		getContentPanel().setLayout(new BorderLayout());

		// init title field
		titleField = new JTextField(DEFAULT_TITLE);
		titleField.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
		// Committing on focus loss means clicking elsewhere also keeps the typed title.
		titleField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				commitTitle();
			}
		});

		titleField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {				
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					commitTitle();
				}
			}
		});

		// init title label
		titleLabel = new JLabel(DEFAULT_TITLE);
		titleLabel.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
		titleLabel.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				// Copies the label text into the field before the swap, so editing starts from the
				// title on screen.
				if (e.getClickCount() == 2) {
					titleField.setText(titleLabel.getText());
					getContentPanel().remove(titleLabel);
					getContentPanel().add(titleField, BorderLayout.NORTH);
					getContentPanel().revalidate();
					titleField.requestFocusInWindow();
				} else
					forwardEvent(e);					
			}

			public void mouseEntered(MouseEvent e) {
				forwardEvent(e);
			}

			public void mouseExited(MouseEvent e) {
				forwardEvent(e);
			}

			public void mousePressed(MouseEvent e) {
				forwardEvent(e);
			}

			public void mouseReleased(MouseEvent e) {
				forwardEvent(e);
			}
			// The label's own listener stops these events from reaching the figure, so they are
			// converted to the figure's coordinates and dispatched to it directly.
			private void forwardEvent(MouseEvent e) {
				TextOnlyFigureEditor.this.dispatchEvent(SwingUtilities.convertMouseEvent(
						e.getComponent(), e, TextOnlyFigureEditor.this));
			}
		});

		titleLabel.addMouseMotionListener(new MouseMotionAdapter(){
			public void mouseDragged(MouseEvent e) {
				forwardEvent(e);
			}

			public void mouseMoved(MouseEvent e) {
				forwardEvent(e);
			}
			private void forwardEvent(MouseEvent e) {
				TextOnlyFigureEditor.this.dispatchEvent(SwingUtilities.convertMouseEvent(
						e.getComponent(), e, TextOnlyFigureEditor.this));
			}
		});
		this.getContentPanel().add(titleLabel, BorderLayout.NORTH);

		textArea = new JTextArea();
		this.getContentPanel().add(new JScrollPane(textArea), BorderLayout.CENTER);		
		initActions();
	}

	private void updateBackground() {
		setBackground(getColor());
	}

	/**
	 * After Enter this can run twice, because moving focus to the text area fires focusLost on the
	 * field; the second run repeats the same swap.
	 */
	private void commitTitle(){
		titleLabel.setText(titleField.getText());
		getContentPanel().remove(titleField);
		getContentPanel().add(titleLabel, BorderLayout.NORTH);
		getContentPanel().revalidate();
		getContentPanel().repaint();
		textArea.requestFocusInWindow();
	}

	private void initActions() {
		// Insertion order keeps Remove before Change Color in the command list.
		actions = new LinkedHashMap();
		actions.put(new CommandInfo("Remove", new String[]{"Figure"}), new RemoveAction("Remove", this));
		actions.put(new CommandInfo("Change Color", new String[]{"Figure"}), new ChangeColorCommand("Change Color", this));		

	}

	@Override
	public void setColor(Color c) {
		// A null colour falls back to light gray; either way the background is then set from
		// getColor.
		if (c == null) {
			super.setColor(DEFAULT_BACKGROUND);
		} else
			super.setColor(c);

		updateBackground();
	}

	@Override
	public CommandInfo[] getCommands() {    
		return (CommandInfo[]) actions.keySet().toArray(new CommandInfo[actions.keySet().size()]);
	}

	@Override
	public ContributorCommandAction createAction(CommandInfo action) {		
		// Returns null for a command that is not in the map.
		return (ContributorCommandAction) actions.get(action);
	}

	public JTextArea getTextArea() { return textArea; }

	public JLabel getTitleLabel() { return titleLabel; }
	public JTextField getTitleField() { return titleField; }

}
