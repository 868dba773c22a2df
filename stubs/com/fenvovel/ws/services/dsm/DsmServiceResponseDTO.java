package com.fenvovel.ws.services.dsm;

/**
 * Stand-in for the DSM web service's response bean: a status (an Error code) and the context.
 */
public class DsmServiceResponseDTO {

    private int status;
    private String contextString;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContextString() {
        return contextString;
    }

    public void setContextString(String contextString) {
        this.contextString = contextString;
    }
}
