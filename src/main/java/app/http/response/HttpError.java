package app.http.response;

/**
 * Why a request got no response: the HTTP status (or -1 when none arrived) and a message.
 */
public class HttpError {
    private final int code;
    private final String message;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
