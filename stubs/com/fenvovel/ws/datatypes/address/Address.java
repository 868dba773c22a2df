/*
 * Plain address bean: every field is stored and returned as set, with no checks or defaults, so an
 * unset String or geoCode reads back as null and isIntersection as false.
 */
package com.fenvovel.ws.datatypes.address;

/**
 * Stand-in for the address web service's Address bean, as it travels over SOAP.
 */
public class Address {

    private String firstLine;
    private String lastLine;
    private String streetName;
    private String streetNumber;
    private String streetNumberLow;
    private String streetNumberHigh;
    private String crossStreetName;
    private boolean isIntersection;
    private String country;
    private String state;
    private String city;
    private String postalCode;
    private String county;
    private GeoCode geoCode;

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public String getLastLine() {
        return lastLine;
    }

    public void setLastLine(String lastLine) {
        this.lastLine = lastLine;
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

    public String getStreetNumberLow() {
        return streetNumberLow;
    }

    public void setStreetNumberLow(String streetNumberLow) {
        this.streetNumberLow = streetNumberLow;
    }

    public String getStreetNumberHigh() {
        return streetNumberHigh;
    }

    public void setStreetNumberHigh(String streetNumberHigh) {
        this.streetNumberHigh = streetNumberHigh;
    }

    public String getCrossStreetName() {
        return crossStreetName;
    }

    public void setCrossStreetName(String crossStreetName) {
        this.crossStreetName = crossStreetName;
    }

    public boolean getIsIntersection() {
        return isIntersection;
    }

    public void setIsIntersection(boolean isIntersection) {
        this.isIntersection = isIntersection;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public GeoCode getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(GeoCode geoCode) {
        this.geoCode = geoCode;
    }
}
