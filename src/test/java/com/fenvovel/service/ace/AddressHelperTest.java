/*
 * Checks AddressHelper's conversions between the service's Address bean, ProxyAddress and the
 * database Address. Each test builds one input, converts it and asserts field by field. The
 * expected values fix the edge rules: a last line that is only a comma between blanks becomes
 * empty, and a blank country falls back to UNITED_STATES. A zero latitude drops the whole point,
 * and a null or empty array converts to null.
 */
package com.fenvovel.service.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvovel.ws.datatypes.address.Address;
import com.televigation.db.address.Street;
import com.televigation.mapproxy.datatypes.Country;
import com.televigation.proxycommon.LatLonPoint;
import com.televigation.proxycommon.ProxyAddress;

import org.junit.Test;

public class AddressHelperTest {

    @Test
    public void proxyAddressRoundTripKeepsFieldsAndBlanksALoneComma() {
        // The second line is only a comma between blanks, so it is expected to come back as an
        // empty last line, while the first line survives both directions.
        ProxyAddress proxy = new ProxyAddress("100 Main St", " , ");
        proxy.setStreetNumber("100");
        proxy.setCountry(Country.UNITED_STATES);
        proxy.setLatLon(new LatLonPoint(37.5, -122.5));
        Address address = AddressHelper.proxyAddressToAddress(proxy);
        assertEquals("", address.getLastLine());
        // The Country enum is expected to travel as its constant name and come back as the same
        // constant.
        assertEquals("UNITED_STATES", address.getCountry());
        assertEquals(-122.5, address.getGeoCode().getLongitude(), 0);

        ProxyAddress back = AddressHelper.addressToProxyAddress(address);
        assertEquals("100 Main St", back.getOriginFirst());
        assertEquals("100", back.getStreetNumber());
        assertEquals(37.5, back.getLat(), 0);
    }

    @Test
    public void blankCountryAndMissingGeoCodeGiveDefaults() {
        Address address = new Address();
        address.setCountry("  ");
        // No geoCode is set, so the proxy is expected to get latitude 0 and no geocoding source,
        // and the never-set street number is expected to read as an empty string.
        ProxyAddress proxy = AddressHelper.addressToProxyAddress(address);
        assertEquals(Country.UNITED_STATES, proxy.getCountry());
        assertEquals("", proxy.getStreetNumber());
        assertEquals(0, proxy.getLat(), 0);
        assertNull(proxy.getGeocodingSource());
    }

    @Test
    public void dbAddressWithZeroLatitudeDropsThePoint() {
        com.televigation.db.address.Address db = new com.televigation.db.address.Address();
        db.setStreetInfo(new Street());
        // A latitude of 0 with longitude -122.5 is expected to clear the longitude and the source
        // as well, as if there were no point. Once the latitude is 37.5 the source gps is kept.
        db.setLat(0);
        db.setLon(-122.5);
        db.setGeoCodingSource("gps");
        ProxyAddress proxy = AddressHelper.dbAddressToProxyAddress(db);
        assertEquals(0, proxy.getLon(), 0);
        assertNull(proxy.getGeocodingSource());

        db.setLat(37.5);
        assertEquals("gps", AddressHelper.dbAddressToProxyAddress(db).getGeocodingSource());
    }

    @Test
    public void addressesToDbAddressesCopiesStreetAndRejectsEmptyArrays() {
        // Both null and a zero-length array give null, not an empty array.
        assertNull(AddressHelper.addressesToDbAddresses(null));
        assertNull(AddressHelper.addressesToDbAddresses(new Address[0]));

        Address address = new Address();
        address.setFirstLine("Main St & Evelyn Ave");
        address.setCountry("UNITED_STATES");
        address.setCrossStreetName("Evelyn Ave");
        address.setIsIntersection(true);
        // Only the first element is checked: the street fields land under getStreetInfo and the
        // country at the top level.
        com.televigation.db.address.Address db = AddressHelper.addressesToDbAddresses(new Address[] {address})[0];
        assertEquals("Main St & Evelyn Ave", db.getStreetInfo().getFirstLine());
        assertEquals("Evelyn Ave", db.getStreetInfo().getXstreetName());
        assertEquals(true, db.getStreetInfo().isAnIntersection());
        assertEquals("UNITED_STATES", db.getCountry());
    }
}
