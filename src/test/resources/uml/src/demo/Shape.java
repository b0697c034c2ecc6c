package demo;

public abstract class Shape implements Drawable {
    protected int x;
    protected int y;

    public abstract double area();

    public void moveBy(int dx, int dy) {
        x += dx;
        y += dy;
    }
}
