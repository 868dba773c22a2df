package com.fenvovel.ws.services.ace;

/**
 * Stand-in for the ACE web service's response status: the status code as a String.
 */
public class ResponseStatus {

    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
