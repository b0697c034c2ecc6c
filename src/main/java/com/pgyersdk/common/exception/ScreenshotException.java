package com.pgyersdk.common.exception;

public class ScreenshotException extends Exception {
    public ScreenshotException(String message) {
        super(message);
    }
}
