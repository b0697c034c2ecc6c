package app.graph.core;

import app.canvas.editor.EditablePanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The selected panels of a canvas. A visitor given to add is applied to every selected panel,
 * so one drag or key step acts on the whole selection.
 */
public class SelectionSet
{
    private LinkedHashSet selected = new LinkedHashSet();

    /**
     * Applies the visitor to one panel, inside begin and end.
     */
    public static boolean applyVisitor(SelectionVisitor visitor, EditablePanel panel)
    {
        visitor.begin();
        boolean result = visitor.visit(panel);
        visitor.end();
        return result;
    }

    /**
     * Visits a copy of the selection, so a visitor may change it.
     */
    public boolean accept(SelectionVisitor visitor)
    {
        visitor.begin();
        for (Iterator it = new ArrayList(this.selected).iterator(); it.hasNext();) {
            if (!visitor.visit((Selectable) it.next())) {
                visitor.end();
                return false;
            }
        }
        visitor.end();
        return true;
    }

    public void add(Object o)
    {
        if (o instanceof SelectionVisitor) {
            accept((SelectionVisitor) o);
        } else if (this.selected.add(o)) {
            changed(o, true);
        }
    }

    /**
     * Marks the start of one user step made of several moves; the moves are applied as they come.
     */
    public void beginGroup()
    {
    }

    public boolean contains(Object o)
    {
        return this.selected.contains(o);
    }

    public void remove(Object o)
    {
        if (this.selected.remove(o)) {
            changed(o, false);
        }
    }

    /**
     * Makes o the only selected object.
     */
    public void select(Object o)
    {
        deselectAll();
        add(o);
    }

    public void deselectAll()
    {
        for (Iterator it = new ArrayList(this.selected).iterator(); it.hasNext();) {
            remove(it.next());
        }
    }



    public int size()
    {
        return this.selected.size();
    }

    private void changed(Object o, boolean isSelected)
    {
        if (o instanceof EditablePanel) {
            EditablePanel panel = (EditablePanel) o;
            panel.refreshBorder();
            if (isSelected) {
                panel.onSelected();
            } else {
                panel.onDeselected();
            }
        }
    }
}
