/*
 * Converts addresses among three forms: the web-service Address with its GeoCode, the
 * ProxyAddress, and the database Address with its Street record. Each static method builds a new
 * target and copies fields across one by one, so the methods share no state and can be called in
 * any order. Conversions into ProxyAddress default a null or blank country to UNITED_STATES and a
 * null street number to an empty string. addressesToDbAddresses applies addressToDbAddress to each
 * element of an array.
 */
package com.fenvovel.service.ace;

import com.fenvovel.kernel.ws.axis2.Axis2Helper;
import com.fenvovel.ws.datatypes.address.Address;
import com.fenvovel.ws.datatypes.address.GeoCode;
import com.televigation.db.address.Street;
import com.televigation.mapproxy.datatypes.Country;
import com.televigation.proxycommon.LatLonPoint;
import com.televigation.proxycommon.ProxyAddress;

/**
 * Various helper functions for converting different types of Address to each other 
 */
public class AddressHelper {
	
	/**
	 * Always attaches a GeoCode built from the proxy's lat, lon and geocoding source. The country
	 * is set, in its toString form, only when the proxy has one.
	 */
	public static Address proxyAddressToAddress(ProxyAddress proxyAddress) {
		Address address = new Address();
		address.setStreetName(proxyAddress.getStreetName());
		address.setStreetNumber(proxyAddress.getStreetNumber());
		address.setStreetNumberHigh(proxyAddress.getStreetNumberRangeHigh());
		address.setStreetNumberLow(proxyAddress.getStreetNumberRangeLow());
		address.setCrossStreetName(proxyAddress.getXstreetName());
		address.setIsIntersection(proxyAddress.isAnIntersection());
		if (proxyAddress.getCountry() != null)
		    address.setCountry(proxyAddress.getCountry().toString());
		address.setState(proxyAddress.getState());
		address.setCity(proxyAddress.getCity());
		GeoCode geoCode = new GeoCode();
		geoCode.setLatitude(proxyAddress.getLat());
		geoCode.setLongitude(proxyAddress.getLon());
		geoCode.setSource(proxyAddress.getGeocodingSource());
		address.setGeoCode(geoCode);
        address.setPostalCode(proxyAddress.getZip());
		address.setFirstLine(proxyAddress.getOriginFirst());
		String sLast = proxyAddress.getOriginLast();
		// A null last line, or one that is just a comma once trimmed such as " , ", becomes an
		// empty string. Any other value is copied untrimmed.
		if (sLast == null || ",".equals(sLast.trim()))
		    address.setLastLine("");
		else
		    address.setLastLine(proxyAddress.getOriginLast());
		return address;
	}

    public static ProxyAddress addressToProxyAddress(Address address) {
        // The first and last lines are passed to the constructor before the individual parts are
        // set below.
        ProxyAddress proxyAddress = new ProxyAddress(address.getFirstLine(), address.getLastLine());
        // A null or whitespace-only country falls back to UNITED_STATES. Any other value goes to
        // Country.valueOf as given, without trimming.
        if (address.getCountry() == null || address.getCountry().trim().length() == 0)
            proxyAddress.setCountry(Country.UNITED_STATES);
        else
            proxyAddress.setCountry(Country.valueOf(address.getCountry()));        
        proxyAddress.setState(address.getState());
        proxyAddress.setCity(address.getCity());
        proxyAddress.setZip(address.getPostalCode());
        proxyAddress.setStreetName(address.getStreetName());
        proxyAddress.setStreetNumber(address.getStreetNumber() == null ? 
                "" : address.getStreetNumber());
        proxyAddress.setStreetNumberRange(address.getStreetNumberLow(), address.getStreetNumberHigh());
        proxyAddress.setXstreetName(address.getCrossStreetName());
        proxyAddress.setAnIntersection(address.getIsIntersection());
        // Without a GeoCode, the proxy's coordinates and geocoding source stay as the constructor
        // left them.
        if (address.getGeoCode() != null) {
            LatLonPoint llp = new LatLonPoint(address.getGeoCode().getLatitude(), address.getGeoCode().getLongitude());
            proxyAddress.setLatLon( llp );
            proxyAddress.setGeocodingSource(address.getGeoCode().getSource());
        }
        return proxyAddress;
    }
    
    /**
     * Province maps to state. Street-level fields, and the coordinates too, are copied only when
     * the database address has street info.
     */
    public static ProxyAddress dbAddressToProxyAddress(com.televigation.db.address.Address address) {
        ProxyAddress proxyAddress = new ProxyAddress(address.getFirst(), address.getLast());
        if (address.getCountry() == null || address.getCountry().trim().length() == 0)
            proxyAddress.setCountry(Country.UNITED_STATES);
        else
            proxyAddress.setCountry(Country.valueOf(address.getCountry()));
        proxyAddress.setState(address.getProvince());
        proxyAddress.setCity(address.getCity());
        proxyAddress.setZip(address.getPostalCode());
        if (address.getStreetInfo() != null) {
            proxyAddress.setStreetName(address.getStreetInfo().getStreetName());
            proxyAddress.setStreetNumber(address.getStreetInfo().getStreetNumber() == null ? 
                    "" : address.getStreetInfo().getStreetNumber());
            proxyAddress.setStreetNumberRange(address.getStreetInfo().getStreetNumberLow(), address.getStreetInfo().getStreetNumberHigh());
            proxyAddress.setXstreetName(address.getStreetInfo().getXstreetName());
            proxyAddress.setAnIntersection(address.getStreetInfo().isAnIntersection());
            // Coordinates count as absent when either one is exactly zero. For example, lat 37.4
            // with lon 0 copies neither a point nor a geocoding source.
            if (address.getLat() != 0 && address.getLon() != 0){
                LatLonPoint llp = new LatLonPoint(address.getLat(), address.getLon());
                proxyAddress.setLatLon( llp );
                proxyAddress.setGeocodingSource(address.getGeoCodingSource());
            }
        }
        return proxyAddress;
    }

    /**
     * A null input yields null. The Street is built first so the database address can take both
     * its first line and the Street object itself.
     */
    public static com.televigation.db.address.Address addressToDbAddress(Address wsAddress) {
        if (wsAddress == null)
            return null;
        Street street = new Street();
        street.setFirstLine(wsAddress.getFirstLine());
        street.setStreetName(wsAddress.getStreetName());
        street.setStreetNumber(wsAddress.getStreetNumber());
        street.setStreetNumberHigh(wsAddress.getStreetNumberHigh());
        street.setStreetNumberLow(wsAddress.getStreetNumberLow());
        street.setXstreetName(wsAddress.getCrossStreetName());
        street.setAnIntersection(wsAddress.getIsIntersection());
        
        com.televigation.db.address.Address address = new com.televigation.db.address.Address();
        // Country is written to the database address and then copied from it to the Street, so
        // both hold the same string. A null country leaves both unset.
        if (wsAddress.getCountry() != null) {
            address.setCountry(wsAddress.getCountry().toString());
            street.setCountry(address.getCountry());
        }
        address.setProvince(wsAddress.getState());
        address.setCity(wsAddress.getCity());
        address.setStreet(street.getFirstLine());
        if (wsAddress.getGeoCode() != null) {
            address.setGeoCodingSource(wsAddress.getGeoCode().getSource());
            address.setLat(wsAddress.getGeoCode().getLatitude());
            address.setLon(wsAddress.getGeoCode().getLongitude());
        }
        address.setPostalCode(wsAddress.getPostalCode());
        address.setStreetInfo(street);
        address.setFirst(wsAddress.getFirstLine());
        address.setLast(wsAddress.getLastLine());
        address.setCounty(wsAddress.getCounty());
        return address;
    }

    /**
     * Returns null, not an empty array, for a null input or one that Axis2Helper.isNonEmptyArray
     * rejects. Slots are converted in order, and a null element becomes a null entry because
     * addressToDbAddress returns null for it.
     */
    public static com.televigation.db.address.Address[] addressesToDbAddresses(Address[] address) {
        if (address == null || !Axis2Helper.isNonEmptyArray(address)) {
            return null;
        }
        com.televigation.db.address.Address[] ret = new com.televigation.db.address.Address[address.length];
        for(int i = 0 ; i < address.length ; i++) {
            ret[i] = addressToDbAddress(address[i]);
        }
        return ret;
        
    }
}
