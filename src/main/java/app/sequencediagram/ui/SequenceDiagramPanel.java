/*
 * Turns diagram text into lifelines and message links, lays them out at paint time, paints them,
 * and answers hit tests and selection. setDiagramText parses the text, builds one lifeline per
 * object and one message link per call or return. It also adds message dependencies, then swaps
 * the new lists in through setContents, which marks the layout invalid and repaints. paintDiagram
 * then runs updateLayout while layout is invalid. That step places the lifelines, widens gaps to
 * fit labels and stacks the links top to bottom. The lifeline and link lists are shared state;
 * setContents, the finders and painting synchronize on the panel.
 */
package app.sequencediagram.ui;

import app.plugin.core.sequencediagram.model.Sequence;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import net.brivibex.simpleuml.sequencediagram.model.ModelTextEvent;
import net.brivibex.simpleuml.sequencediagram.model.CallLink;
import net.brivibex.simpleuml.sequencediagram.model.ModelTextListener;
import net.brivibex.simpleuml.sequencediagram.model.ObjectLink;
import net.brivibex.simpleuml.sequencediagram.model.ReturnLink;
import net.brivibex.simpleuml.sequencediagram.model.SequenceDiagramModel;
import net.brivibex.simpleuml.sequencediagram.model.SequenceLink;
import net.brivibex.simpleuml.sequencediagram.model.SequenceObject;

public class SequenceDiagramPanel extends JPanel implements ModelTextListener {

    private static final int DEFAULT_WIDTH = 200;
    private static final int EMPTY_HEIGHT = 100;

    private Map renderingHints = new HashMap();
    private int rowGap = 5;
    private boolean layoutValid;

    private List lifelines = new ArrayList();
    private List links = new ArrayList();
    private MessageLink selectedLink;

    /**
     * The popup handler shows the note text for a link when showLinkMenu is called.
     */
    private DiagramMouseHandler popupHandler = new DiagramMouseHandler(this);

    private SequenceDiagramModel model;

    public SequenceDiagramPanel(SequenceDiagramModel model) {
        renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_WIDTH));
        setBackground(Color.WHITE);
        this.model = model;
    }

    private void fitLinkSpan(Lifeline line, int lineIndex, int activeCount) {
        List fromLinks = line.getOutgoingLinks();
        int i = 0;
        // For a self message the gap to the next lifeline must fit the label. On the last lifeline
        // there is no next one, so that lifeline is widened instead.
        while (i < fromLinks.size()) {
            MessageLink element = (MessageLink) fromLinks.get(i);
            int previousWidth;
            if (element.isSelfMessage()) {
                if (lineIndex == activeCount - 1) {
                    if (line.getWidth() < element.getLabelWidth()) {
                        line.setWidth(line.getBaseWidth() + element.getLabelWidth());
                    }
                    i++;
                    continue;
                }
                previousWidth = line.distanceTo((Lifeline) lifelines.get(lineIndex + 1), element.getModelIndex());
            } else {
                previousWidth = line.distanceTo(element.getToLifeline(), element.getModelIndex());
            }
            // If a label is wider than its gap, the lifelines to the right shift by the shortfall:
            // a gap of 40 and a label of 70 shift them by 30.
            if (previousWidth < element.getLabelWidth()) {
                shiftCrossedLifelines(element, previousWidth, lineIndex, activeCount);
            }
            i++;
        }
    }

    private void shiftCrossedLifelines(MessageLink element, int previousWidth, int lineIndex, int activeCount) {
        int diff = element.getLabelWidth() - previousWidth;
        int nextRightLine = lineIndex + 1;
        // For a message going left, shifting starts just right of its target. With lineIndex 3 and
        // target 1, lifelines from index 2 onward move, the sender included.
        if (element.getToLifeline().getIndex() < nextRightLine) {
            nextRightLine = element.getToLifeline().getIndex() + 1;
        }
        for (int i = nextRightLine; i < activeCount; i++) {
            Lifeline r = (Lifeline) lifelines.get(i);
            r.shiftRight(diff);
        }
    }

    private int layoutLifelines(int count, int nextLeft, int top, Graphics2D g2) {

        for (int i = 0; i < count; i++) {
            Lifeline line = (Lifeline) lifelines.get(i);

            line.setLeft(nextLeft);
            line.setTop(top);
            line.calculateSize(g2);
            // Lifelines sit left to right, with rowGap between each and the next.
            nextLeft += line.getWidth() + rowGap;
        }
        return nextLeft;
    }

    private void updateLayout(Graphics2D g2) {
        int offset = rowGap;
        int maxRight = DEFAULT_WIDTH;
        int activeCount = lifelines.size();
        int nextLeftPosition = layoutLifelines(activeCount, offset, offset, g2);

        for (int i = 0; i < activeCount; i++) {
            Lifeline line = (Lifeline) lifelines.get(i);
            fitLinkSpan(line, i, activeCount);
            // Each pass overwrites this value, so it ends as the last lifeline's right edge plus
            // the gap. That lifeline lies furthest right after all the shifts.
            maxRight = line.getLeft() + line.getWidth() + rowGap;
        }

        // The variable is reused as the y of the first message, which sits just below the lifeline
        // headers; with no lifelines it starts at EMPTY_HEIGHT.
        nextLeftPosition = lifelines.isEmpty() ? EMPTY_HEIGHT : offset + ((Lifeline) lifelines.get(0)).getHeaderHeight(); 
        int bottom = layoutMessages(nextLeftPosition, g2);
        setPreferredSize(new Dimension(maxRight, bottom + 20));
        revalidate();
    }

    private int layoutMessages(int linkPosition, Graphics2D g2) {
        for (Iterator iter = links.iterator(); iter.hasNext();) {
            MessageLink link = (MessageLink) iter.next();
            link.setTop(linkPosition);
            link.layoutEndpoints();
            link.drawNoteBlock(g2);
            int linkHeight;
            // Each link takes the larger of its label height and its height with note, plus 3 px:
            // starting at 40 with a 15 px label and no note, the next link starts at 58.
            if (link.getHeightWithNote() < link.getLabelHeight()) {
                linkHeight = link.getLabelHeight();
            } else {
                linkHeight = link.getHeightWithNote();
            }
            linkPosition += linkHeight + 3;
        }
        return linkPosition;
    }

    private synchronized void setContents(List newLifelines, List newElements) {
        // Both lists are replaced whole under the lock, so the finders and painting never see a
        // half-built diagram.
        lifelines = newLifelines;
        links = newElements;
        layoutValid = false;
        repaint();
    }

    public void clearSelection() {
        // With nothing selected this does nothing; the reference to the selected link is kept
        // after it is deselected.
        if (selectedLink != null) {
            selectedLink.deselect();
            popupHandler.setVisible(false);
            repaint();
        }
    }

    public synchronized MessageLink findLabelAt(Point p) {
        for (Iterator iter = links.iterator(); iter.hasNext();) {
            MessageLink link = (MessageLink) iter.next();
            if (link.isLabelAt(p)) {
                return link;
            }
        }
        return null;
    }

    public synchronized MessageLink findArrowAt(Point p) {
        for (Iterator iter = links.iterator(); iter.hasNext();) {
            MessageLink link = (MessageLink) iter.next();
            if (link.isArrowAt(p)) {
                return link;
            }
        }
        return null;
    }

    @Override
    public void textChanged(ModelTextEvent event) {
        // Every change to the model text rebuilds the whole diagram.
        setDiagramText(event.getText());
    }

    public void selectLink(int index) {
        // The index is both a position in the link list and a model index, as setDiagramText keeps
        // them equal. Selecting the same index again just reselects it.
        if (selectedLink != null && selectedLink.getModelIndex() != index) {
            selectedLink.deselect();
        }
        selectedLink = (MessageLink) links.get(index);
        selectedLink.select();
        repaint();
    }

    public void setDiagramText(String text) {
        Sequence parser = new Sequence();
        try {
            parser.parse(text);
        } catch (IOException e) {
            // When parsing fails, the diagram already shown stays as it was.
            return;
        }
        List elements = parser.getObjects();
        List lifeLines = new ArrayList();
        for (Iterator iter = elements.iterator(); iter.hasNext();) {
            SequenceObject seqObject = (SequenceObject) iter.next();
            // Lifelines are later looked up by their object's sequence number as a list position,
            // so the objects must come in sequence order from 0.
            Lifeline line = new Lifeline(seqObject.getName(), seqObject.getSeq(), seqObject.isShown());
            lifeLines.add(line);
        }

        List elems = parser.getLinks();
        List links = new ArrayList();
        Iterator iter = elems.iterator();
        int index = 0;
        // Numbering starts at 1 and advances only for call messages. Return messages get
        // number 0.
        int selfMessageCount = 1;
        while (iter.hasNext()) {
            SequenceLink message = (SequenceLink) iter.next();
            int fromIndex = message.getFrom().getSeq();
            int toIndex = message.getTo().getSeq();

            Lifeline fromLifeline = (Lifeline) lifeLines.get(fromIndex);
            Lifeline toLifeline = (Lifeline) lifeLines.get(toIndex);

            MessageLink link = null;

            // index counts only links that were actually created, so it is at once the model index
            // and the position in the new link list.
            SequenceLink modelLink = model.getLink(index);

            String note = "";
            if (modelLink != null) {
                note = modelLink.getCallComment();
            }
            boolean hasNote = false;
            // A note is drawn in full only when the model link is marked as shown.
            if (modelLink != null && modelLink.isShown()) {
                hasNote = true;
            }
            if (message instanceof CallLink) {
                if (fromIndex != toIndex) {
                    link = new SolidMessage(selfMessageCount, (message.getLabel()), fromLifeline, toLifeline, index, note, hasNote);
                } else {
                    link = new SelfMessage(selfMessageCount, (message.getLabel()), fromLifeline, toLifeline, index, note, hasNote);
                }
                selfMessageCount++;
            } else if (message instanceof ReturnLink) {
                if (fromIndex != toIndex) {
                    link = new DashedMessage((message.getLabel()), fromLifeline, toLifeline, index, note, hasNote);
                } else {
                    link = new SelfReturnMessage(0, (message.getLabel()), fromLifeline, toLifeline, index, note, hasNote);
                }
            }
            // Links that are neither calls nor returns are skipped and do not advance index.
            if (link != null) {
                links.add(link);
                index++;
            }
        }

        for (Iterator iterator = elements.iterator(); iterator.hasNext();) {
            SequenceObject seqObject = (SequenceObject) iterator.next();
            Lifeline line = (Lifeline) lifeLines.get(seqObject.getSeq());
            List dependencies = seqObject.getLinks();
            for (Iterator iterator2 = dependencies.iterator(); iterator2.hasNext();) {
                ObjectLink dependency = (ObjectLink) iterator2.next();
                int startIndex = dependency.getStart();
                int endIndex = dependency.getEnd();
                // A dependency is added only when both of its link indexes fall within the links
                // just built.
                if (startIndex < links.size() && endIndex < links.size()){
                    line.addDependency(new MessageDependency((MessageLink) links.get(startIndex), (MessageLink) links.get(endIndex)));
                }
            }
        }

        setContents(lifeLines, links);
    }

    @Override
    protected void paintComponent(Graphics g) {
        paintDiagram(g);
    }

    public synchronized void paintDiagram(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        // The insets are subtracted from the height so lifelines stop at the inner bottom edge;
        // drawing is shifted to the inner top-left corner.
        g2.addRenderingHints(renderingHints);

        Insets insets = getInsets();
        int top = insets.top;
        int total_height = getHeight();
        int bottom = total_height - top - insets.bottom;
        g2.translate(insets.left, insets.top);


        if (!layoutValid) {
            updateLayout(g2);
        }

        // Lifelines are painted from last to first, so where they overlap the earlier ones end up
        // on top.
        for (int i = lifelines.size() - 1; i >= 0; i--) {
            Lifeline line = (Lifeline) lifelines.get(i);
            line.draw(g2, bottom);
        }
    }

    /**
     * The popup x stays panel-local, while y adds the panel's screen y plus 20. Note text is shown
     * only when isShown is false, the flag that otherwise makes the link draw its note in full. The
     * model link must exist.
     */
    public void showLinkMenu(int modelIndex, Point localPoint) {
        SequenceLink modelLink = model.getLink(modelIndex);
        // The 20 px offset on y places the popup just below the click.
        Point menuPoint = new Point((int) localPoint.getX(), (int) (localPoint.getY() + (getLocationOnScreen().getY()) + 20));

        popupHandler.setLocation(menuPoint);

        if (modelLink.getCallComment() != null && !modelLink.isShown()) {
            popupHandler.showText(modelLink.getCallComment());
        }
        repaint();
    }
}
