package com.fenvovel.ws.services.dsm;

/**
 * Stand-in for the DSM web service's request bean.
 */
public class DsmServiceRequestDTO {

    private String contextString;
    private String requestor;
    private long userId;

    public String getContextString() {
        return contextString;
    }

    public void setContextString(String contextString) {
        this.contextString = contextString;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
