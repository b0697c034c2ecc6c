package demo;

import java.util.ArrayList;
import java.util.List;

public class Canvas {
    private Layer top = new Layer();
    private static int count;

    public void plot(int x, int y) {
        top.shapes.add(new Circle(1));
    }

    public static class Layer {
        private List<Shape> shapes = new ArrayList<Shape>();
    }
}
