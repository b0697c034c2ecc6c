/*
 * Call message between two different lifelines, drawn with the inherited solid body; it registers
 * with its sender through addCall.
 */
package app.sequencediagram.ui;

public class SolidMessage extends MessageLink {

    SolidMessage(int number, String label,
                 Lifeline fromLifeline, Lifeline toLifeline, int questionIndex, String note, boolean isEdited) {
        super(number, label, fromLifeline, toLifeline, questionIndex, note, isEdited);
        fromLifeline.addCall(this);
    }
}
