/*
 * Selection visitor that, for each visited ClassFigure, removes its links matching 2 and 16 and
 * then adds a connector to each class its PSI class references that already has a figure in the
 * diagram. The referenced classes come from running ReferencedClassCollector over the source
 * class. Each connector gets a ForkSymbol glyph styled from the diagram settings and is visible
 * only when the settings enable it. end then updates all connections and the layout and repaints
 * once.
 */
package app.visitors;

import app.diagram.action.ConnectorShape;
import app.diagram.action.BaseGlyph;
import app.diagram.action.ForkSymbol;
import app.diagram.anchor.AttachedAnchor;
import app.diagram.options.ClassDiagramSettings;
import app.graph.core.Selectable;
import app.graph.core.SelectionVisitor;
import app.hierarchy.ui.ClassFigure;
import app.hierarchy.ui.ConnectionFactory;
import app.hierarchy.ui.Diagram;

import app.util.ReferencedClassCollector;

import com.intellij.psi.PsiClass;

import java.util.HashSet;
import java.util.Iterator;

public class RelatedClassesVisitor implements SelectionVisitor
{
	private Diagram diagram;

	public RelatedClassesVisitor(Diagram selectable)
	{
		this.diagram = selectable;
	}

	@Override
	public void begin()
	{
	}

	@Override
	public void end()
	{
		diagram.getConnectionManager().updateAll();
		diagram.updateLayout();
		diagram.repaint();
	}

	@Override
	public boolean visit(Selectable selectable)
	{
		if (selectable instanceof ClassFigure)
		{
			return showRelated((ClassFigure) selectable);
		}
		return true;
	}

	public boolean showRelated(ClassFigure sourceClassFigure)
	{
		diagram.getConnectionManager().removeLinksByType(sourceClassFigure, 2, 16);
		PsiClass sourceClass = sourceClassFigure.getPsiClass();
		// A figure with no PSI class keeps its links removed and gets no new ones.
		if (sourceClass == null)
		{
			return true;
		}

		ReferencedClassCollector collector = new ReferencedClassCollector();	
		sourceClass.accept(collector);
		

		HashSet classes = collector.getClasses();

		ClassDiagramSettings settings = diagram.getSettings();

		for (Iterator iterator = classes.iterator(); iterator.hasNext();)
		{
			PsiClass aClassFromAnalyzedFile = (PsiClass) iterator.next();
			String qualifiedName = aClassFromAnalyzedFile.getQualifiedName();
			ClassFigure destinationClassFigure = diagram.getFigure(qualifiedName);

			// Skips referenced classes without a figure, those with no qualified name, and
			// references back to the source class itself.
			if ((destinationClassFigure != null) 
					&& (qualifiedName != null) 
					&& !qualifiedName.equals(sourceClass.getQualifiedName()))
			{
				// connect the source figure to each referenced class shown in the diagram
				BaseGlyph forksymbol = new ForkSymbol();
				ConnectorShape connectorshape = new ConnectorShape(diagram, forksymbol, 
					new AttachedAnchor(sourceClassFigure), new AttachedAnchor(destinationClassFigure));

				connectorshape.setModel(new ConnectionFactory(diagram, connectorshape));

				forksymbol.setSelected(settings.isUseAntialiasedConnectors());
				forksymbol.setColor(settings.getDiagramBackgroundColor());
				
				// Connectors are created and placed even when this setting hides them.
				connectorshape.setVisible(diagram.getSettings().isDepends());
				
				
				diagram.moveAnchor(connectorshape);
			}
		}

		return true;

	}

}
