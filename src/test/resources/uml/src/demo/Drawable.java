package demo;

public interface Drawable {
    void draw(Canvas canvas);
}
