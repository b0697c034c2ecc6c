package app.hierarchy.ui;

import app.canvas.editor.DiagramListener;
import app.canvas.editor.EditablePanel;
import app.diagram.action.BaseGlyph;
import app.diagram.action.CircleSymbol;
import app.diagram.action.ConnectorShape;
import app.diagram.action.DiagramElement;
import app.diagram.action.DiamondNode;
import app.diagram.action.FilledTriangleSymbol;
import app.diagram.action.GlyphStyle;
import app.diagram.action.TriangleSymbol;
import app.diagram.anchor.AttachedAnchor;
import app.graph.core.GraphNode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class HierarchyBuilder implements DiagramListener {
    private Diagram diagram;
    private Set context;

    /**
     * The figure map and settings are read from this diagram on every call, so edges always
     * reflect its current state rather than a snapshot.
     */
    public HierarchyBuilder( Diagram diagram ) {
        this.diagram = diagram;
        this.context = new HashSet();
    }

    /**
     * Checks if the supplied edge elem already exists in the diagram.
     * If so, returns the matching element, or null if it
     * doesn't exist.
     *
     */
    private DiagramElement findExisting( DiagramElement elem ) {
        DiagramElement element;
        // This is a linear scan that returns the first stored element that equals elem. It returns
        // the instance already held in context, not the probe passed in.
        for( Iterator k = context.iterator(); k.hasNext(); ) {
            element = (DiagramElement) k.next();
            if( element.equals( elem ) ) {
                return element;
            }
        }
        return null;
    }

    @Override
    public void nodeRemoved( EditablePanel node ) {
    }

    @Override
    public void nodeAdded( EditablePanel node ) {
        // Only ClassFigure panels trigger an edge rebuild; other added panels are ignored.
        if( node instanceof ClassFigure ) {
            ClassFigure classFigure = (ClassFigure) node;
            addChildren( classFigure );
        }
    }

    @Override
    public void edgeAdded( DiagramElement element ) {
        // do nothing
    }

    @Override
    public void edgeRemoved( DiagramElement element ) {
        // do nothing
    }

    /**
     * Create field and method connector edges to any children classes.
     *
     */
    public void populateAll() {
        // Each figure's addChildren also scans every figure for incoming references. With 3
        // figures the incoming loop therefore runs 3 × 3 = 9 times, and a relation between two
        // figures is met once from each end.
        ClassFigure[] figures = diagram.getClassFigures();
        for( int f = 0; f < figures.length; f++ ) {
            addChildren( figures[f] );
        }
    }

    /**
     * Create field and method connector edges to any children classes.
     *
     */
    public void addChildren(ClassFigure classFig ) {
        DiagramElement edge;
        BaseGlyph connector;
        GraphNode targetClass;
        Object methodTarget;
        // check field relations
        for( Iterator i = classFig.getFieldFilterIterator(); i.hasNext(); ) {
            methodTarget = i.next();
            // may return null if targetClass doesn't come from this diagram
            targetClass = (GraphNode) diagram.getFigureMap().get( methodTarget );
            // Targets with no figure on this diagram get no edge, so filters naming outside
            // classes are skipped silently.
            if( targetClass != null ) {
                // Field relations use a filled triangle and run from classFig to the target.
                connector = new FilledTriangleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( classFig ),
                        new AttachedAnchor( targetClass ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    // In this branch the stored edge replaces the new one. Its connector and
                    // anchor models are rebound to the current figures before it is added to the
                    // canvas.
                    edge = findExisting( edge );
                    edge.getConnector().setModel( classFig );
                    edge.getAnchor().setModel( targetClass );
                }
                diagram.moveAnchor( edge );
                // Visibility is applied after adding, so the edge is placed on the canvas even
                // while its relation kind is switched off.
                edge.setVisible( diagram.getSettings().isExtends() );
            }
        }
        // check method relations
        for( Iterator i = classFig.getMethodFilterIterator(); i.hasNext(); ) {
            methodTarget = i.next();
            // may return null if targetClass doesn't come from this diagram
            targetClass = (GraphNode) diagram.getFigureMap().get( methodTarget );
            if( targetClass != null ) {
                // Method relations use an open triangle and otherwise repeat the field pass, with
                // their own visibility toggle.
                connector = new TriangleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( classFig ),
                        new AttachedAnchor( targetClass ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( classFig );
                    edge.getAnchor().setModel( targetClass );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isImplements() );
            }
        }

        // Check figure relations: view nodes attached to fields with types
        // that are also classes on the diagram
        for( Iterator i = classFig.getFigures().iterator(); i.hasNext(); ) {
            FieldPanel fig = (FieldPanel) i.next();
            // may return null if targetClass doesn't come from this diagram
            targetClass = (GraphNode) diagram.getFigureMap().get( fig.getTypeText() );
            if( targetClass != null ) {
                GlyphStyle style = new GlyphStyle(
                        diagram.getSettings().isUseAntialiasedConnectors(),
                        diagram.getSettings().getDiagramFont(),
                        diagram.getSettings().getDiagramBackgroundColor() );
                connector = new DiamondNode( style );
                // The label reads as modifiers then name, for example "private owner".
                connector.setDescription( fig.getModifiersText() + " " + fig.getNameText() );
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( classFig ),
                        new AttachedAnchor( targetClass ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( classFig );
                    edge.getAnchor().setModel( targetClass );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isUses() );
            }
        }
        // Check inner class relations: view inner classes of this class in diagram
        String[] innerClasses = classFig.getInnerClassNames();
        for( int q = 0; q < innerClasses.length; q++ ) {
            String childCls = innerClasses[q];
            // may return null if targetClass doesn't come from this diagram
            targetClass = (GraphNode) diagram.getFigureMap().get( childCls );
            if( targetClass != null ) {
                connector = new CircleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                // Anchors are reversed compared with the other outgoing passes: the edge runs from
                // the inner class to its enclosing classFig.
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( targetClass ),
                        new AttachedAnchor( classFig ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( targetClass );
                    edge.getAnchor().setModel( classFig );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isInner() );
            }
        }

        // check if there are any other fields referring to this class
        for( Iterator v = diagram.getFigureMap().values().iterator(); v.hasNext(); ) {
            // Every value of the figure map is cast to ClassFigure, so the map may hold only
            // ClassFigure values. classFig itself is among them, so a self-reference is found by
            // both an outgoing pass and this one.
            ClassFigure cls = (ClassFigure) v.next();
            // This is the incoming counterpart of the field pass: the edge runs from the referring
            // cls to classFig.
            if( cls.isFieldFiltered( classFig.getClassName() ) ) {
                connector = new FilledTriangleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( cls ),
                        new AttachedAnchor( classFig ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( cls );
                    edge.getAnchor().setModel( classFig );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isExtends() );
                // refresh the referring class box
                if( diagram.getSettings().getExtendsBehaviour() == 4
                        || diagram.getSettings().getImplementsBehaviour() == 4 ) {
                    cls.refreshContents( false );
                }
            }
            if( cls.isMethodFiltered( classFig.getClassName() ) ) {
                connector = new TriangleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( cls ),
                        new AttachedAnchor( classFig ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( cls );
                    edge.getAnchor().setModel( classFig );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isImplements() );
                // refresh the referring class box
                if( diagram.getSettings().getExtendsBehaviour() == 4
                        || diagram.getSettings().getImplementsBehaviour() == 4 ) {
                    cls.refreshContents( false );
                }
            }
            // Check figure relations: view nodes attached to classNode
            for( Iterator j = cls.getFigures().iterator(); j.hasNext(); ) {
                FieldPanel fig = (FieldPanel) j.next();
                // Fields without type text are skipped here, before equals is called on it.
                if( fig.getTypeText() == null ) continue;
                if( fig.getTypeText().equals( classFig.getClassName() ) ) {
                    GlyphStyle style = new GlyphStyle(
                            diagram.getSettings().isUseAntialiasedConnectors(),
                            diagram.getSettings().getDiagramFont(),
                            diagram.getSettings().getDiagramBackgroundColor() );
                    connector = new DiamondNode( style );
                    connector.setDescription( fig.getModifiersText() + " " + fig.getNameText() );
                    connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                    connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                    edge = new ConnectorShape( diagram, connector,
                            new AttachedAnchor( cls ),
                            new AttachedAnchor( classFig ) );
                    // capabilities for this edge
                    edge.setModel( new ConnectionFactory( diagram, edge ) );
                    // if the connector already exists, reuse it
                    if( !context.add( edge ) ) {
                        edge = findExisting( edge );
                        edge.getConnector().setModel( cls );
                        edge.getAnchor().setModel( classFig );
                    }
                    diagram.moveAnchor( edge );
                    edge.setVisible( diagram.getSettings().isUses() );
                }
            }

            // Here classFig is the inner class, so the edge runs from classFig to its enclosing
            // cls, matching the direction of the inner-class pass.
            if( cls.hasInnerClass( classFig.getClassName() ) ) {
                // classFig is an inner class of cls -> create connector
                connector = new CircleSymbol();
                connector.setSelected( diagram.getSettings().isUseAntialiasedConnectors() );
                connector.setColor( diagram.getSettings().getDiagramBackgroundColor() );
                edge = new ConnectorShape( diagram, connector,
                        new AttachedAnchor( classFig ),
                        new AttachedAnchor( cls ) );
                // capabilities for this edge
                edge.setModel( new ConnectionFactory( diagram, edge ) );
                // if the connector already exists, reuse it
                if( !context.add( edge ) ) {
                    edge = findExisting( edge );
                    edge.getConnector().setModel( classFig );
                    edge.getAnchor().setModel( cls );
                }
                diagram.moveAnchor( edge );
                edge.setVisible( diagram.getSettings().isInner() );
            }
        }
        // Clearing at the end limits reuse lookups to a single addChildren call; nothing found
        // here carries over to the next figure.
        context.clear();
    }

}
