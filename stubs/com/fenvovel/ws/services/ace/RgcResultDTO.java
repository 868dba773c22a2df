package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.Address;

/**
 * Stand-in for the ACE web service's batch result for one point: the addresses found there.
 */
public class RgcResultDTO {

    private Address[] rgcResults;

    public Address[] getRgcResults() {
        return rgcResults;
    }

    public void setRgcResults(Address[] rgcResults) {
        this.rgcResults = rgcResults;
    }
}
