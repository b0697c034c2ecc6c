package cc.quicklogin.common.exception;

/**
 * An SDK failure: a result code with its message. ErrorCodes holds the shared instances;
 * setMsg returns a copy with the same code and the given message, so a shared one stays as it is.
 */
public class WebException extends RuntimeException {
    private final int code;
    private final String msg;

    public WebException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WebException setMsg(String msg) {
        return new WebException(code, msg);
    }
}
