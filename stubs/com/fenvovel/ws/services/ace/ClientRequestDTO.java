package com.fenvovel.ws.services.ace;

/**
 * Stand-in for the ACE web service's request beans: the fields that every request carries
 * to name its client and context.
 */
public class ClientRequestDTO {

    private String clientName;
    private String clientVersion;
    private String transactionId;
    private String contextString;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getContextString() {
        return contextString;
    }

    public void setContextString(String contextString) {
        this.contextString = contextString;
    }
}
