package net.brivibex.simpleuml.plugin;

import com.intellij.openapi.project.Project;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A window that shows what the plug-in prints to standard output and standard error while it is
 * open, such as the component list of a dependency diagram. Closing it restores the streams.
 */
public class DebugConsole {
	private final Project project;
	private final JTextArea text = new JTextArea(20, 80);

	public DebugConsole(Project project) {
		this.project = project;
	}

	public void show() {
		final PrintStream out = System.out;
		final PrintStream err = System.err;
		final JFrame frame = new JFrame("SimpleUML debug console - " + project.getName());
		text.setEditable(false);
		frame.getContentPane().add(new JScrollPane(text));
		System.setOut(new PrintStream(new Tee(out), true));
		System.setErr(new PrintStream(new Tee(err), true));
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent e) {
				System.setOut(out);
				System.setErr(err);
			}
		});
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	private class Tee extends OutputStream {
		private final PrintStream stream;

		Tee(PrintStream stream) {
			this.stream = stream;
		}

		public void write(int b) {
			write(new byte[] {(byte) b}, 0, 1);
		}

		public void write(byte[] b, int off, int len) {
			stream.write(b, off, len);
			final String s = new String(b, off, len);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					text.append(s);
				}
			});
		}
	}
}
