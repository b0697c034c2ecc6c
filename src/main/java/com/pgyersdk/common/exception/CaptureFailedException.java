package com.pgyersdk.common.exception;

public class CaptureFailedException extends ScreenshotException {
    public CaptureFailedException(String message) {
        super(message);
    }
}
