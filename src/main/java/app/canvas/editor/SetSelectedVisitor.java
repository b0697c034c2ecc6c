/*
 * PanelVisitor that sets each visited panel's dragging flag to the constructor's value and always
 * returns true to continue the walk.
 */
package app.canvas.editor;

public class SetSelectedVisitor implements PanelVisitor
{
    private boolean selectFlag;

    public void begin()
    {
    }
    public void end()
    {
    }

    public boolean visit(EditablePanel node) {
        node.setDragging(this.selectFlag);
        return true;
    }

    public SetSelectedVisitor(boolean select)
    {
        this.selectFlag = select;
    }
}
