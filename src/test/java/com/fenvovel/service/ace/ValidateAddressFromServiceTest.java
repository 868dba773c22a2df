/*
 * Runs ValidateAddressFromService against the ACE service that StandIns starts on a free port, and
 * asserts the status code and returned rows for each operation. Before each test the static
 * serviceUrl is pointed at that service and an instance is made with a test context. After each
 * test the URL is set back, because it is shared by every instance and a test that changes it
 * would otherwise carry into the next. The expected rows follow from that service's address table.
 */
package com.fenvovel.service.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvovel.service.StandIns;
import com.fenvovel.ws.datatypes.address.GeoCode;
import com.televigation.db.address.Address;
import com.televigation.proxycommon.ProxyAddress;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ValidateAddressFromServiceTest {

    private ValidateAddressFromService service;

    @Before
    public void pointAtStandIn() throws Exception {
        // serviceUrl is static, so it is set before getInstance and reset in restoreUrl.
        ValidateAddressFromService.serviceUrl = StandIns.start() + "AceService";
        service = ValidateAddressFromService.getInstance("product=test");
    }

    @After
    public void restoreUrl() {
        ValidateAddressFromService.serviceUrl = "http://localhost:8080/axis2/services/AceService";
    }

    /**
     * Checks the code, the number of addresses and each first line in order. With no lines given
     * it expects no addresses at all.
     */
    private static void assertFound(AddressStatus status, int code, String... firstLines) {
        assertEquals(code, status.getStatus());
        assertEquals(firstLines.length, status.getNumAddresses());
        for (int i = 0; i < firstLines.length; i++)
            assertEquals(firstLines[i], status.getAddressAt(i).getFirst());
    }

    @Test
    public void validateFindsTheRowInTheCity() {
        // With no city set, the last line Mountain View, CA limits the match to rows whose city it
        // starts with, so only one 100 Main St row matches. Its last line comes back rebuilt as
        // city, state and ZIP.
        AddressStatus status = service.validate(new ProxyAddress("100 Main St", "Mountain View, CA"));
        assertFound(status, AddressStatusTypeDef.EXACT_FOUND, "100 Main St");
        Address address = status.getFirstAddress();
        assertEquals("Mountain View, CA 94041", address.getLast());
        assertEquals("94041", address.getPostalCode());
        assertEquals(37.394, address.getLat(), 1e-9);
        assertEquals("Castro St", address.getStreetInfo().getXstreetName());
    }

    @Test
    public void validateReportsNotFoundAndMultipleMatches() {
        assertFound(service.validate(new ProxyAddress("9 Nowhere Rd", "Sunnyvale, CA")), AddressStatusTypeDef.NOT_FOUND);
        // An empty last line puts no limit on the city, so 100 Main St matches the rows in two
        // cities and both come back.
        assertFound(service.validate(new ProxyAddress("100 Main St", "")), AddressStatusTypeDef.MULTIPLE_MATCH,
                "100 Main St", "100 Main St");
    }

    @Test
    public void validateWithContextFindsTheRow() {
        assertFound(service.validateWithContext(new ProxyAddress("300 Castro St", "Mountain View, CA")),
                AddressStatusTypeDef.EXACT_FOUND, "300 Castro St");
    }

    @Test
    public void smartValidateKeepsToTheAddressBound() {
        // With an address bound of 1 only one row returns. The status still reports a multiple
        // match, because the service sets the code from the count before cutting the list.
        assertFound(service.smartValidate(new ProxyAddress("100 Main St", null), false, 0, 1),
                AddressStatusTypeDef.MULTIPLE_MATCH, "100 Main St");
    }

    @Test
    public void getCitiesByPrefix() {
        // Mo matches only Mountain View in CA, and the list holds one address per distinct city,
        // so the count is 1. A prefix that matches no city gives CITY_NOT_FOUND even with blank
        // state and country.
        AddressStatus status = service.getCities("Mo", "CA", "UNITED_STATES");
        assertEquals(AddressStatusTypeDef.EXACT_FOUND, status.getStatus());
        assertEquals(1, status.getNumAddresses());
        assertEquals("Mountain View", status.getAddressAt(0).getCity());
        assertEquals(AddressStatusTypeDef.CITY_NOT_FOUND, service.getCities("Zz", "", "").getStatus());
    }

    @Test
    public void getStreetsByPrefixInTheCity() {
        // Ma matches two distinct streets in Sunnyvale. Each is returned once, with its street
        // name as the first line, in table order.
        assertFound(service.getStreets("Ma", "Sunnyvale", "CA", "UNITED_STATES"), AddressStatusTypeDef.EXACT_FOUND,
                "Main St", "Mathilda Ave");
    }

    @Test
    public void getHighwayInTheCity() {
        assertFound(service.getHighway("US-101", "Mountain View", "CA", "UNITED_STATES"), AddressStatusTypeDef.EXACT_FOUND,
                "800 US-101");
        // The same highway asked for in another country finds no row, which gives
        // STREET_NOT_FOUND.
        assertEquals(AddressStatusTypeDef.STREET_NOT_FOUND,
                service.getHighway("US-101", "Mountain View", "CA", "CANADA").getStatus());
    }

    @Test
    public void eachInstanceKeepsItsOwnContext() {
        // A second instance from another context string keeps its own context and leaves the first
        // instance's unchanged.
        ValidateAddressFromService other = ValidateAddressFromService.getInstance("product=other");
        assertEquals("product=test", service.getContextString());
        assertEquals("product=other", other.getContextString());
    }

    @Test
    public void getCrossStreetsGivesIntersections() {
        // Prefix E matches both Evelyn Ave and El Camino Real. Each first line joins street and
        // cross street with " & " and carries the intersection flag, while Q matches nothing and
        // gives INTERSECTION_NOT_FOUND.
        AddressStatus status = service.getCrossStreets("Mathilda Ave", "Sunnyvale", "CA", "UNITED_STATES", "E");
        assertFound(status, AddressStatusTypeDef.EXACT_FOUND, "Mathilda Ave & Evelyn Ave", "Mathilda Ave & El Camino Real");
        assertTrue(status.getAddressAt(1).getStreetInfo().isAnIntersection());
        assertEquals(AddressStatusTypeDef.INTERSECTION_NOT_FOUND,
                service.getCrossStreets("Mathilda Ave", "Sunnyvale", "CA", "UNITED_STATES", "Q").getStatus());
    }

    @Test
    public void reverseGeocodeGivesTheNearestRow() {
        // The row with the smallest squared difference in latitude and longitude from this point
        // is 500 University Ave.
        assertFound(service.reverseGeocode(37.4461, -122.1601, 90, 10), AddressStatusTypeDef.EXACT_FOUND, "500 University Ave");
    }

    @Test
    public void batchRgcGivesOneListAPoint() {
        // Each input point gets its own Address array in getBatchAddress, in input order, and
        // getAddresses stays null.
        AddressStatus status = service.batchRGC(new GeoCode[] {point(37.392, -122.080), point(37.399, -122.027)});
        assertEquals(AddressStatusTypeDef.EXACT_FOUND, status.getStatus());
        assertNull(status.getAddresses());
        Vector lists = status.getBatchAddress();
        assertEquals(2, lists.size());
        assertEquals("300 Castro St", ((Address[]) lists.get(0))[0].getFirst());
        assertEquals("1200 US-101", ((Address[]) lists.get(1))[0].getFirst());
    }

    @Test
    public void anUnreachableServiceGivesStatus22() throws Exception {
        // A URL where nothing listens makes the call fail. The failure comes back as BAD_STATUS
        // with the message Illegal status code and no addresses, rather than as an exception.
        ValidateAddressFromService.serviceUrl = StandIns.nowhere();
        AddressStatus status = service.validate(new ProxyAddress("100 Main St", "Sunnyvale, CA"));
        assertEquals(AddressStatusTypeDef.BAD_STATUS, status.getStatus());
        assertEquals("Illegal status code", status.getMessage());
        assertNull(status.getAddresses());
    }

    private static GeoCode point(double lat, double lon) {
        GeoCode point = new GeoCode();
        point.setLatitude(lat);
        point.setLongitude(lon);
        return point;
    }
}
