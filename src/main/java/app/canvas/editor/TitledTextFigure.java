/*
 * A figure with an editable title and a body that switches between a plain text area and a
 * read-only HTML view. Both scroll panes are built once; setContentType puts exactly one of them
 * in the centre of the content panel and copies the text area into the HTML pane when it switches
 * to HTML. The command map is rebuilt on every query, so its type entry always offers the other
 * type next to Remove and Change Color. Title editing works the same way as in the plain text
 * figure: double-click to edit, and Enter or focus loss to commit.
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
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import app.ui.CommandInfo;
import app.ui.ContributorCommandAction;

public class TitledTextFigure extends EditablePanel {

	private static final String DEFAULT_TITLE = "Title (doubleclick to edit)";

	private static final String HTML_TYPE = "html";

	public static final String PLAIN_TYPE = "plain";

	private static final Color DEFAULT_BACKGROUND = Color.LIGHT_GRAY;

	private HashMap actions;
	/**
	 * setContentType and initActions treat any value other than PLAIN_TYPE, null included, as
	 * HTML.
	 */
	private String contentType;
	private JTextField titleField;
	private JLabel titleLabel;
	private JEditorPane htmlPane;
	private JTextArea textArea;
	private JScrollPane textScroll;
	private JScrollPane htmlScroll;

	public TitledTextFigure(DiagramCanvas dc) {
		super(dc);
		setOpaque(true);

		setMinimumSize(new Dimension(10,10));		

		getContentPanel().setLayout(new BorderLayout());

		// init title field
		titleField = new JTextField(DEFAULT_TITLE);
		titleField.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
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
			// Re-sends label mouse events to the figure in the figure's coordinates, so clicks and
			// drags on the title reach it.
			private void forwardEvent(MouseEvent e) {
				TitledTextFigure.this.dispatchEvent(SwingUtilities.convertMouseEvent(
						e.getComponent(), e, TitledTextFigure.this));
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
				TitledTextFigure.this.dispatchEvent(SwingUtilities.convertMouseEvent(
						e.getComponent(), e, TitledTextFigure.this));
			}
		});
		this.getContentPanel().add(titleLabel, BorderLayout.NORTH);

		htmlPane = new JEditorPane();
		htmlPane.setContentType("text/html");
		// Read-only: text is edited only in the text area, and the HTML pane shows a copy of it.
		htmlPane.setEditable(false);


		textArea = new JTextArea();

		textScroll = new JScrollPane(textArea);
		htmlScroll = new JScrollPane(htmlPane);

		// Stays here only until setContentType(PLAIN_TYPE) below swaps in the text scroll pane.
		this.getContentPanel().add(htmlScroll, BorderLayout.CENTER);

		// contentType is still null here, so this first build adds the Text entry; getCommands
		// rebuilds the map later.
		initActions();
		setContentType(PLAIN_TYPE);
	}

	private void updateBackground() {
		setBackground(getColor());
	}

	private void commitTitle(){
		titleLabel.setText(titleField.getText());
		getContentPanel().remove(titleField);
		getContentPanel().add(titleLabel, BorderLayout.NORTH);
		getContentPanel().revalidate();
		getContentPanel().repaint();
		htmlPane.requestFocusInWindow();
	}

	private void initActions() {
		actions = new LinkedHashMap();
		actions.put(new CommandInfo("Remove", new String[]{"Figure"}), new RemoveAction("Remove", this));
		actions.put(new CommandInfo("Change Color", new String[]{"Figure"}), new ChangeColorCommand("Change Color", this));		
		
		
		// Offers only the switch to the other type: an HTML entry in plain mode, and a Text entry
		// otherwise.
		if (PLAIN_TYPE.equals(contentType)) {
			actions.put(new CommandInfo("HTML", new String[]{"Figure", "Type"}), new ContentTypeAction(this, HTML_TYPE));						
		} else {			
			actions.put(new CommandInfo("Text", new String[]{"Figure", "Type"}), new ContentTypeAction(this, PLAIN_TYPE));			
		}			
	}

	@Override
	public void setColor(Color c) {
		if (c == null) {
			super.setColor(DEFAULT_BACKGROUND);
		} else
			super.setColor(c);

		updateBackground();
	}

	@Override
	public CommandInfo[] getCommands() {
		// Rebuilt on each call so the type entry matches the current content type; each call also
		// creates new action objects.
		initActions();
		return (CommandInfo[]) actions.keySet().toArray(new CommandInfo[actions.keySet().size()]);
	}

	@Override
	public ContributorCommandAction createAction(CommandInfo action) {
		// The map is rebuilt before the lookup, so finding the action depends on how CommandInfo
		// compares the caller's key with the new keys.
		initActions();
		return (ContributorCommandAction) actions.get(action);
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return textArea.getText();
	}
	
	public JTextArea getTextArea() {
		return textArea;
	}

	/**
	 * @return the contentType
	 */
	public String getContentType() {
		return contentType;
	}

	public JTextField getTitleField() { return titleField; }
	public JLabel getTitleLabel() { return titleLabel; }

	private class ContentTypeAction extends ContributorCommandAction{
		private TitledTextFigure figure;
		private String type;

		public ContentTypeAction(TitledTextFigure figure, String type) {
			this.figure = figure;
			this.type = type;
		}

		/**
		 * Ignores its arguments and only applies the stored type to the figure.
		 */
		@Override
		public void executeCommand(HashMap additionalObjects, boolean newOneSelected, boolean newExecution) {
			figure.setContentType(type);			
		}
	}

	/**
	 * @param type the contentType to set
	 */
	public void setContentType(String type) {
		this.contentType = type;

		// Both panes are removed before one is added, so the centre holds only the chosen pane,
		// whichever one was shown before.
		if (PLAIN_TYPE.equals(this.contentType)) {
			getContentPanel().remove(htmlScroll);
			getContentPanel().remove(textScroll);			
			getContentPanel().add(textScroll, BorderLayout.CENTER);
			getContentPanel().revalidate();			
			getContentPanel().repaint();
		} else {
			getContentPanel().remove(textScroll);
			getContentPanel().remove(htmlScroll);
			getContentPanel().add(htmlScroll, BorderLayout.CENTER);
			// The HTML view is refreshed from the text area only here and in setText, so later
			// typing appears in it after the next switch to HTML.
			htmlPane.setText(textArea.getText());
			getContentPanel().revalidate();			
			getContentPanel().repaint();
		}
	}

	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		textArea.setText(text);
		// Keeps both views holding the same text.
		htmlPane.setText(text);
	}

	public void setTitle(String text) {
		// Sets only the label; the field picks up this text on the next double-click.
		titleLabel.setText(text);
	}

	public String getTitle() {
		return titleLabel.getText();
	}
}
