// Stand-in for the IntelliJ Platform's ProgressIndicator: holds the text and fraction of the running task.
package com.intellij.openapi.progress;

public class ProgressIndicator {
    private String text;
    private String text2;
    private double fraction;
    private boolean running = true;

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setText2(String text2) { this.text2 = text2; }
    public void setFraction(double fraction) { this.fraction = fraction; }
    public double getFraction() { return fraction; }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }
}
