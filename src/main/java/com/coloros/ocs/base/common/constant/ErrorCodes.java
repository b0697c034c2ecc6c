package com.coloros.ocs.base.common.constant;

/**
 * The messages of the client's error codes (com.coloros.ocs.base.common.ErrorCodes).
 */
public class ErrorCodes {
    public static String getErrorMessage(int code) {
        return com.coloros.ocs.base.common.ErrorCodes.ErrorMessages.getMessage(code);
    }
}
