/*
 * Holds a snapshot of one class figure so it can be saved and reapplied: its name, position,
 * pinned flag, color, and whether its constructor, field and method sections are expanded. toMap
 * writes only the flags and the color, and restoreState reads the same keys back. Name and
 * position travel outside that map, through the constructors and getters.
 */
package app.ui.view;

import app.canvas.editor.EditablePanel;
import app.hierarchy.ui.ClassFigure;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class NodeState {
    private String name;
    private Color color;

    private boolean constructorsExpanded;
    private boolean fieldsExpanded;
    private boolean methodsExpanded;
    private int x;
    private int y;
    private boolean pinned;

    public NodeState(String name, int x, int y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    /**
     * Accepts a Boolean or any text equal to true ignoring case; a missing key yields false.
     */
    private boolean toBoolean(Object obj) {
        if (obj == null) {
            return false;
        }
        return "true".equalsIgnoreCase(obj.toString());
    }

    /**
     * A missing key or the literal text null gives no color; otherwise the value's text is parsed
     * as the integer stored from getRGB.
     */
    private Color toColor(Object obj) {
        if (obj == null) {
            return null;
        }
        if ("null".equals(obj)) {
            return null;
        }
        return new Color(Integer.parseInt(obj.toString()));
    }


    public boolean isFieldsExpanded() {
        return fieldsExpanded;
    }

    public String getName() {
        return name;
    }

    public Color getColor() {
        return color;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public Map toMap() {
        Map map = new HashMap();
        map.put("fieldsExpanded", fieldsExpanded);
        map.put("constructorsExpanded", constructorsExpanded);
        map.put("methodsExpanded", methodsExpanded);
        map.put("pinned", pinned);
        // The color key is left out when no color is set, so restoreState later finds it missing
        // and keeps the color null.
        if (color != null) {
            map.put("color", new Integer(color.getRGB()));
        }
        return map;
    }

    public boolean isConstructorsExpanded() {
        return constructorsExpanded;
    }

    public boolean isMethodsExpanded() {
        return methodsExpanded;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void restoreState(Map map) {
        try {
            // Keys are read in this order. If parsing the color throws, the four flags are already
            // updated and the color keeps its earlier value.
            fieldsExpanded = toBoolean(map.get("fieldsExpanded"));
            constructorsExpanded = toBoolean(map.get("constructorsExpanded"));
            methodsExpanded = toBoolean(map.get("methodsExpanded"));
            pinned = toBoolean(map.get("pinned"));
            color = toColor(map.get("color"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public NodeState(ClassFigure node) {
        name = node.getClassName();
        constructorsExpanded = node.getConstructorsSection().isExpanded();
        fieldsExpanded = node.getFieldsSection().isExpanded();
        methodsExpanded = node.getMethodsSection().isExpanded();
        x = node.getPosX();
        y = node.getPosY();
        pinned = node.isPinned();
        color = ((EditablePanel) node).getColor();
    }
}
