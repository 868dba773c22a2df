package com.televigation.proxycommon;

import com.televigation.mapproxy.datatypes.Country;

/**
 * Stand-in for the outside proxycommon library's ProxyAddress: an address as the client holds it,
 * with its original first and last line and the fields parsed from them. Street numbers are
 * Strings.
 */
public class ProxyAddress {

    private final String originFirst;
    private final String originLast;
    private String streetName;
    private String streetNumber;
    private String streetNumberRangeLow;
    private String streetNumberRangeHigh;
    private String xstreetName;
    private boolean anIntersection;
    private Country country;
    private String state;
    private String city;
    private String zip;
    private LatLonPoint latLon;
    private String geocodingSource;

    public ProxyAddress(String firstLine, String lastLine) {
        originFirst = firstLine;
        originLast = lastLine;
    }

    public String getOriginFirst() {
        return originFirst;
    }

    public String getOriginLast() {
        return originLast;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreetNumberRangeLow() {
        return streetNumberRangeLow;
    }

    public String getStreetNumberRangeHigh() {
        return streetNumberRangeHigh;
    }

    public void setStreetNumberRange(String low, String high) {
        streetNumberRangeLow = low;
        streetNumberRangeHigh = high;
    }

    public String getXstreetName() {
        return xstreetName;
    }

    public void setXstreetName(String xstreetName) {
        this.xstreetName = xstreetName;
    }

    public boolean isAnIntersection() {
        return anIntersection;
    }

    public void setAnIntersection(boolean anIntersection) {
        this.anIntersection = anIntersection;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * A point that was never set reads as 0, 0.
     */
    public void setLatLon(LatLonPoint latLon) {
        this.latLon = latLon;
    }

    public double getLat() {
        return latLon == null ? 0 : latLon.getLat();
    }

    public double getLon() {
        return latLon == null ? 0 : latLon.getLon();
    }

    public String getGeocodingSource() {
        return geocodingSource;
    }

    public void setGeocodingSource(String geocodingSource) {
        this.geocodingSource = geocodingSource;
    }

    public String toString() {
        return originFirst + ", " + originLast;
    }
}
