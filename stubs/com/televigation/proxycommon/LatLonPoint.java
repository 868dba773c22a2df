package com.televigation.proxycommon;

/**
 * Stand-in for the outside proxycommon library's LatLonPoint: a latitude and longitude in degrees.
 */
public class LatLonPoint {

    private final double lat;
    private final double lon;

    public LatLonPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
