package demo.io;

import demo.Canvas;
import demo.Shape;

public class Printer {
    private Canvas canvas;

    public void print(Shape shape) {
        canvas.plot(shape.hashCode(), 0);
    }
}
