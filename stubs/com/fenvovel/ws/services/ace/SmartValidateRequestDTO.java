package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.Address;

/**
 * Stand-in for the ACE web service's smartValidate request bean.
 */
public class SmartValidateRequestDTO extends ClientRequestDTO {

    private Address address;
    private boolean isCityFromCache;
    private int cityBound;
    private int addressBound;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean getIsCityFromCache() {
        return isCityFromCache;
    }

    public void setIsCityFromCache(boolean isCityFromCache) {
        this.isCityFromCache = isCityFromCache;
    }

    public int getCityBound() {
        return cityBound;
    }

    public void setCityBound(int cityBound) {
        this.cityBound = cityBound;
    }

    public int getAddressBound() {
        return addressBound;
    }

    public void setAddressBound(int addressBound) {
        this.addressBound = addressBound;
    }
}
