package demo;

public class Square extends Shape {
    private double side;

    public double area() {
        return side * side;
    }

    public void draw(Canvas canvas) {
        canvas.plot(x, y);
    }
}
