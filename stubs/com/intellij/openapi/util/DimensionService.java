// Stand-in for the IntelliJ Platform's DimensionService: window locations and sizes kept in memory by key.
package com.intellij.openapi.util;

import java.awt.Dimension;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

public class DimensionService {
    private static final DimensionService INSTANCE = new DimensionService();
    private final Map<String, Point> locations = new HashMap<String, Point>();
    private final Map<String, Dimension> sizes = new HashMap<String, Dimension>();

    public static DimensionService getInstance() {
        return INSTANCE;
    }

    public Point getLocation(String key) { return locations.get(key); }
    public void setLocation(String key, Point location) { locations.put(key, location); }
    public Dimension getSize(String key) { return sizes.get(key); }
    public void setSize(String key, Dimension size) { sizes.put(key, size); }
}
