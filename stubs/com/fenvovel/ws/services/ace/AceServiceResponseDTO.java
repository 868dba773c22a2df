package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.Address;

/**
 * Stand-in for the ACE web service's response bean: a status and the addresses found.
 */
public class AceServiceResponseDTO {

    private ResponseStatus responseStatus;
    private Address[] addresses;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Address[] getAddresses() {
        return addresses;
    }

    public void setAddresses(Address[] addresses) {
        this.addresses = addresses;
    }
}
