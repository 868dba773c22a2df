package com.televigation.db.address;

import java.io.Serializable;

/**
 * Stand-in for the outside db library's Street: the street part of a stored address.
 */
public class Street implements Serializable {

    private String firstLine;
    private String streetName;
    private String streetNumber;
    private String streetNumberLow;
    private String streetNumberHigh;
    private String xstreetName;
    private boolean anIntersection;
    private String country;

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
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

    public void setCountry(String country) {
        this.country = country;
    }
}
