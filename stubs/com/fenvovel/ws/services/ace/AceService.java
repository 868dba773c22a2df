package com.fenvovel.ws.services.ace;

import com.fenvovel.ws.datatypes.address.Address;
import com.fenvovel.ws.datatypes.address.GeoCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ACE address server, deployed by StandInServices as an Axis2 POJO service. It
 * answers every operation from the short table of known addresses in addresses.csv, with the
 * status codes of AddressStatusTypeDef sent as Strings.
 */
public class AceService {

    private static final List<String[]> rows = new ArrayList<String[]>();
    private static final int NUMBER = 0, STREET = 1, CROSS = 2, CITY = 3, STATE = 4, ZIP = 5, COUNTRY = 6, LAT = 7, LON = 8;

    static {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                AceService.class.getResourceAsStream("addresses.csv"), StandardCharsets.UTF_8))) {
            in.readLine();
            for (String line = in.readLine(); line != null; line = in.readLine())
                rows.add(line.split(",", -1));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The rows that match the address: by street number and name when both are set, else by its
     * first line; within its city, or else its last line, when given. One row: 0; several: 1;
     * none: 3.
     */
    public AceServiceResponseDTO validate(AceServiceRequestDTO request) {
        return validate(request.getAddress(), 0);
    }

    /**
     * As validate, returning at most addressBound rows when that is above 0.
     */
    public AceServiceResponseDTO smartValidate(SmartValidateRequestDTO request) {
        return validate(request.getAddress(), request.getAddressBound());
    }

    /**
     * One address a city whose name starts with the prefix, in the state when given: 0; none: 6.
     */
    public AceServiceResponseDTO getCities(AceServiceRequestDTO request) {
        List<String[]> cities = firstRowEach(CITY, request.getPrefix(), STATE, request.getState());
        AceServiceResponseDTO response = response(cities.isEmpty() ? 6 : 0, cities, false);
        for (Address city : nonNull(response.getAddresses())) {
            city.setFirstLine("");
            city.setStreetNumber(null);
            city.setStreetName(null);
            city.setCrossStreetName(null);
        }
        return response;
    }

    /**
     * One address a street whose name starts with the prefix, in the city when given: 0; none: 5.
     */
    public AceServiceResponseDTO getStreets(AceServiceRequestDTO request) {
        List<String[]> streets = firstRowEach(STREET, request.getPrefix(), CITY, request.getCity());
        AceServiceResponseDTO response = response(streets.isEmpty() ? 5 : 0, streets, false);
        for (Address street : nonNull(response.getAddresses())) {
            street.setFirstLine(street.getStreetName());
            street.setStreetNumber(null);
            street.setCrossStreetName(null);
        }
        return response;
    }

    /**
     * The rows on the highway, in the city and the country when given: 0; none: 5.
     */
    public AceServiceResponseDTO getHighway(AceServiceRequestDTO request) {
        List<String[]> found = new ArrayList<String[]>();
        for (String[] row : rows)
            if (row[STREET].equalsIgnoreCase(request.getHighway()) && isBlankOr(request.getCity(), row[CITY])
                    && isBlankOr(request.getCountry(), row[COUNTRY]))
                found.add(row);
        return response(found.isEmpty() ? 5 : 0, found, false);
    }

    /**
     * The intersections of the street, in the city when given, whose cross street starts with the
     * prefix: 0; none: 8.
     */
    public AceServiceResponseDTO getCrossStreets(AceServiceRequestDTO request) {
        List<String[]> found = new ArrayList<String[]>();
        for (String[] row : rows)
            if (row[STREET].equalsIgnoreCase(request.getStreet()) && isBlankOr(request.getCity(), row[CITY])
                    && !row[CROSS].isEmpty() && startsWith(row[CROSS], request.getPrefix()))
                found.add(row);
        return response(found.isEmpty() ? 8 : 0, found, true);
    }

    /**
     * The row nearest to the point: 0.
     */
    public AceServiceResponseDTO reverseGeocode(RgcRequestDTO request) {
        return response(0, List.<String[]>of(nearest(request.getLat(), request.getLon())), false);
    }

    /**
     * The nearest row to each point, as that point's list: 0.
     */
    public BatchRgcResponseDTO batchRGC(BatchRgcRequestDTO request) {
        List<RgcResultDTO> results = new ArrayList<RgcResultDTO>();
        for (GeoCode point : request.getLatlons()) {
            RgcResultDTO result = new RgcResultDTO();
            result.setRgcResults(new Address[] {toAddress(nearest(point.getLatitude(), point.getLongitude()), false)});
            results.add(result);
        }
        BatchRgcResponseDTO response = new BatchRgcResponseDTO();
        response.setResponseStatus(status(0));
        response.setRgcResults(results.toArray(new RgcResultDTO[0]));
        return response;
    }

    private static AceServiceResponseDTO validate(Address address, int bound) {
        List<String[]> found = match(address);
        int status = found.isEmpty() ? 3 : found.size() == 1 ? 0 : 1;
        return response(status, bound > 0 && found.size() > bound ? found.subList(0, bound) : found, false);
    }

    private static List<String[]> match(Address address) {
        boolean byNumber = !isBlank(address.getStreetNumber()) && !isBlank(address.getStreetName());
        List<String[]> found = new ArrayList<String[]>();
        for (String[] row : rows) {
            boolean street = byNumber
                    ? row[NUMBER].equals(address.getStreetNumber()) && row[STREET].equalsIgnoreCase(address.getStreetName())
                    : firstLine(row).equalsIgnoreCase(String.valueOf(address.getFirstLine()).trim());
            boolean city = !isBlank(address.getCity()) ? row[CITY].equalsIgnoreCase(address.getCity().trim())
                    : isBlank(address.getLastLine()) || startsWith(address.getLastLine().trim(), row[CITY]);
            if (street && city)
                found.add(row);
        }
        return found;
    }

    /**
     * The first row of each distinct value in the column that starts with the prefix, among the
     * rows whose other column holds the value when it is given.
     */
    private static List<String[]> firstRowEach(int column, String prefix, int within, String value) {
        Map<String, String[]> first = new LinkedHashMap<String, String[]>();
        for (String[] row : rows)
            if (startsWith(row[column], prefix) && isBlankOr(value, row[within]))
                first.putIfAbsent(row[column], row);
        return new ArrayList<String[]>(first.values());
    }

    private static String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (String[] row : rows) {
            double dLat = Double.parseDouble(row[LAT]) - lat, dLon = Double.parseDouble(row[LON]) - lon;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = row;
            }
        }
        return best;
    }

    private static AceServiceResponseDTO response(int status, List<String[]> found, boolean intersections) {
        AceServiceResponseDTO response = new AceServiceResponseDTO();
        response.setResponseStatus(status(status));
        if (!found.isEmpty()) {
            Address[] addresses = new Address[found.size()];
            for (int i = 0; i < addresses.length; i++)
                addresses[i] = toAddress(found.get(i), intersections);
            response.setAddresses(addresses);
        }
        return response;
    }

    private static ResponseStatus status(int code) {
        ResponseStatus status = new ResponseStatus();
        status.setStatusCode(String.valueOf(code));
        return status;
    }

    private static Address toAddress(String[] row, boolean intersection) {
        Address address = new Address();
        address.setFirstLine(intersection ? row[STREET] + " & " + row[CROSS] : firstLine(row));
        address.setLastLine(row[CITY] + ", " + row[STATE] + " " + row[ZIP]);
        address.setStreetNumber(row[NUMBER]);
        address.setStreetName(row[STREET]);
        address.setCrossStreetName(row[CROSS]);
        address.setIsIntersection(intersection);
        address.setCity(row[CITY]);
        address.setState(row[STATE]);
        address.setPostalCode(row[ZIP]);
        address.setCountry(row[COUNTRY]);
        GeoCode geoCode = new GeoCode();
        geoCode.setLatitude(Double.parseDouble(row[LAT]));
        geoCode.setLongitude(Double.parseDouble(row[LON]));
        geoCode.setSource("AceService");
        address.setGeoCode(geoCode);
        return address;
    }

    private static String firstLine(String[] row) {
        return row[NUMBER] + " " + row[STREET];
    }

    private static Address[] nonNull(Address[] addresses) {
        return addresses == null ? new Address[0] : addresses;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean isBlankOr(String value, String expected) {
        return isBlank(value) || value.trim().equalsIgnoreCase(expected);
    }

    private static boolean startsWith(String value, String prefix) {
        return value != null && value.toLowerCase().startsWith(prefix == null ? "" : prefix.trim().toLowerCase());
    }
}
