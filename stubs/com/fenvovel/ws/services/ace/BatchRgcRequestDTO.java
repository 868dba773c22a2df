package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.GeoCode;

/**
 * Stand-in for the ACE web service's batch reverse geocoding request bean: one point each.
 */
public class BatchRgcRequestDTO extends ClientRequestDTO {

    private GeoCode[] latlons;

    public GeoCode[] getLatlons() {
        return latlons;
    }

    public void setLatlons(GeoCode[] latlons) {
        this.latlons = latlons;
    }
}
