// Stand-in for Fast Android Networking's ANError: why a request failed, with the HTTP status (0 for a connection or parse error) and the response body.
package com.androidnetworking.error;

public class ANError extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;
    private final String errorBody;

    public ANError(String message, int errorCode, String errorBody, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The response body, or null when no response was read. */
    public String getErrorBody() {
        return errorBody;
    }
}
