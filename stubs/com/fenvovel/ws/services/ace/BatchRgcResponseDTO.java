package com.fenvovel.ws.services.ace;

/**
 * Stand-in for the ACE web service's batch reverse geocoding response bean: a status and one
 * result each point.
 */
public class BatchRgcResponseDTO {

    private ResponseStatus responseStatus;
    private RgcResultDTO[] rgcResults;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public RgcResultDTO[] getRgcResults() {
        return rgcResults;
    }

    public void setRgcResults(RgcResultDTO[] rgcResults) {
        this.rgcResults = rgcResults;
    }
}
