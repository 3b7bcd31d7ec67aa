/*
 * Describes a failed request by HTTP status code, numeric error code and message; fields stay 0 or
 * null until set, so an error raised without an HTTP response has status 0.
 */
package com.lorrelor.sidekick.api;

public class ApiError {
    private int statusCode;
    private int errorCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
