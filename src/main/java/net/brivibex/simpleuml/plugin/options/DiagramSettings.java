package net.brivibex.simpleuml.plugin.options;

import javax.swing.JComponent;

import org.jdom.Element;

/**
 * A diagram kind's options: stored as option elements, edited on an options page.
 */
public interface DiagramSettings {
	void readExternal(Element element);

	void writeExternal(Element element);

	JComponent createComponent();

	boolean isModified();

	void apply();

	void reset();

	void disposeComponent();

	/**
	 * The name of the settings, also the root element of the diagram kind's .suml files.
	 */
	String getKey();
}
