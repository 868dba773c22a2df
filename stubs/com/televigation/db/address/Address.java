package com.televigation.db.address;

import java.io.Serializable;

/**
 * Stand-in for the outside db library's Address: an address as it is stored, with its street part
 * in a Street.
 */
public class Address implements Serializable {

    private String first;
    private String last;
    private String country;
    private String province;
    private String city;
    private String postalCode;
    private String county;
    private String street;
    private Street streetInfo;
    private double lat;
    private double lon;
    private String geoCodingSource;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setCounty(String county) {
        this.county = county;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Street getStreetInfo() {
        return streetInfo;
    }

    public void setStreetInfo(Street streetInfo) {
        this.streetInfo = streetInfo;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getGeoCodingSource() {
        return geoCodingSource;
    }

    public void setGeoCodingSource(String geoCodingSource) {
        this.geoCodingSource = geoCodingSource;
    }

    public String toString() {
        return first + ", " + last + " (" + lat + ", " + lon + ")";
    }
}
