package com.pgyersdk.common.exception;

public class ActivityUnavailableException extends RuntimeException {
    public ActivityUnavailableException(String message) {
        super(message);
    }
}
