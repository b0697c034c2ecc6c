/*
 * Builds an XML document for a dependency diagram: a root with a settings element holding one
 * option element per entry in the diagram's option map, followed by a class element naming the
 * diagram's class.
 */
package app.hierarchy.view;

import app.plugin.core.ui.Exporter;

import java.util.Iterator;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;

public class DiagramXmlExporter implements Exporter
{
    private DependencyDiagram diagram;

    public DiagramXmlExporter(DependencyDiagram diagram)
    {
        this.diagram = diagram;
    }

    @Override
    public Document toDocument()
    {
        Element root = new Element("Dependencydiagram");

        Element settings = new Element("settings");
        root.addContent(settings);

        Map options = diagram.getOptions().toMap();
        for (Iterator iterator = options.keySet().iterator(); iterator.hasNext();)
        {
            String key = (String)iterator.next();
            // Each value is written as its toString, in the map's iteration order.
            settings.addContent(new Element("option").setAttribute("name", key).setAttribute("value", options.get(key).toString()));
        }

        Element routeElement = new Element("class");
        // Comes after settings in the root, so option elements precede the class element.
        routeElement.setAttribute("name", diagram.getClassName());
        root.addContent(routeElement);


        Document originalDoc = new Document(root);
        return originalDoc;
    }
}
