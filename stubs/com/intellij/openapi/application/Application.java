// Stand-in for the IntelliJ Platform's Application: read and write actions simply run in place.
package com.intellij.openapi.application;

public class Application {
    public void runReadAction(Runnable action) {
        action.run();
    }

    public void runWriteAction(Runnable action) {
        action.run();
    }
}
