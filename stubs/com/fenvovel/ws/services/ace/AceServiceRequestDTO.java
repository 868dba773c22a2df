package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.Address;

/**
 * Stand-in for the ACE web service's request bean for validate and the lookups.
 */
public class AceServiceRequestDTO extends ClientRequestDTO {

    private Address address;
    private String city;
    private String state;
    private String country;
    private String street;
    private String highway;
    private String prefix;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHighway() {
        return highway;
    }

    public void setHighway(String highway) {
        this.highway = highway;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
