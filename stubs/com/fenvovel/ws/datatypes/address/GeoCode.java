package com.fenvovel.ws.datatypes.address;

/**
 * Stand-in for the address web service's GeoCode bean: a point and the source that placed it.
 */
public class GeoCode {

    private double latitude;
    private double longitude;
    private String source;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
