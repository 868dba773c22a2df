package com.fenvovel.ws.services.ace;

/**
 * Stand-in for the ACE web service's reverse geocoding request bean.
 */
public class RgcRequestDTO extends ClientRequestDTO {

    private double lat;
    private double lon;
    private int heading;
    private int speed;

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

    public int getHeading() {
        return heading;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
