package app.plugin.core.ui;

import org.jdom.Document;

/**
 * Writes a diagram as the XML document of its .suml file.
 */
public interface Exporter {
    public Document toDocument();
}
