package com.coloros.ocs.base.common;

/**
 * The client's error codes and their messages.
 */
public class ErrorCodes {
    public static final int SUCCESS = 0;
    public static final int SERVICE_UNAVAILABLE = 3;
    public static final int AUTHENTICATED = 1001;

    public static class ErrorMessages {
        public static String getMessage(int code) {
            switch (code) {
                case SUCCESS:
                    return "success";
                case SERVICE_UNAVAILABLE:
                    return "the capability service can't be bound";
                case AUTHENTICATED:
                    return "authenticated";
                default:
                    return "unknown error " + code;
            }
        }
    }
}
