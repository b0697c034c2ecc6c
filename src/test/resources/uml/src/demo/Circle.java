package demo;

public class Circle extends Shape {
    private double radius;

    public Circle(double radius) {
        this.radius = radius;
    }

    public double area() {
        return Math.PI * radius * radius;
    }

    public void draw(Canvas canvas) {
        canvas.plot(x, y);
    }
}
