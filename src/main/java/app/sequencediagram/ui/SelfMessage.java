package app.sequencediagram.ui;

/**
 * Numbered message from a lifeline to itself. It registers as a self call on its sender when
 * built.
 */
public class SelfMessage extends SelfMessageBase {

    /**
     * Creates a numbered message from a lifeline to itself.
     */
    SelfMessage(int number, String label, Lifeline fromLifeline, Lifeline toLifeline, int questionIndex, String note, boolean isEdited) {
        super(number, label, fromLifeline, toLifeline, questionIndex, note, isEdited);
        fromLifeline.addSelfCall(this);
    }
}
