package com.lannoro.net.webservice;

/**
 * A failed web-service call, with the error code Webservice assigns.
 */
public class WebserviceException extends Exception {
    private final int errorCode;

    public WebserviceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
