package com.coloros.ocs.base.common;

/**
 * A client's failure, by error code.
 */
public class ApiException extends Exception {
    private final int errorCode;

    public ApiException(int errorCode) {
        super(ErrorCodes.ErrorMessages.getMessage(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
