/*
 * Callback interface with a visit method for each EditablePanel plus begin and end hooks.
 */
package app.canvas.editor;

public abstract interface PanelVisitor
{
    public abstract boolean visit(EditablePanel panel);

    public abstract void begin();

    public abstract void end();
}
