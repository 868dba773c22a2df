/*
 * Defines the numeric status codes of an address lookup and turns a code into a readable message.
 * Codes below ADDRESS_ERROR_BASE index a local message table directly. Codes at or above it are
 * shifted down and looked up in Error's table, so one int can carry either a match status or a
 * processing error.
 */
package com.fenvovel.service.ace;

public class AddressStatusTypeDef {

    public static final int	EXACT_FOUND     			        = 0;
    public static final int MULTIPLE_MATCH                      = 1;
    public static final int ZIP_CENTROID_USED                   = 2;
    public static final int NOT_FOUND                           = 3;
    public static final int ADDRESS_NOT_IN_RANGE    			= 4;
    public static final int STREET_NOT_FOUND        			= 5;
    public static final int CITY_NOT_FOUND          			= 6;
    public static final int ZIP_CENTROID_NOT_FOUND 			    = 7;
    public static final int INTERSECTION_NOT_FOUND 			    = 8;
    public static final int LASTLINE_NOT_FOUND      		    = 9;
    public static final int FOUND_IN_NEARBY_CITY   			    = 10;
    public static final int CITY_CENTROID_USED                  = 11;
    public static final int STREET_NAME_CHANGED                 = 12;
    /**
     * Neither snap-to code is among the codes that AddressStatus.isSuccessful accepts.
     */
    public static final int SNAP_TO                             = 13;
    public static final int SNAP_TO_DIFF_STREET                 = 14;
    public static final int CITY_NAME_MODIFIED                  = 15;
    public static final int ONLY_AREA_AVAILABLE                 = 20;
    public static final int TOO_MANY_MATCHED_CITIES             = 21;
    public static final int BAD_STATUS                          = 22;
    
    /**
     * Codes from 1000 up carry an Error index offset by this base; for example, 1001 stands for
     * Error.SQL.
     */
    public static final int ADDRESS_ERROR_BASE                  = 1000;

    /**
     * Entries are positional, so index i holds the message for code i. Slots 16 to 19 have no
     * constants and hold empty strings, and 20 to 22 line up with ONLY_AREA_AVAILABLE,
     * TOO_MANY_MATCHED_CITIES and BAD_STATUS.
     */
    private static final String[] strErrorMsgTable = {
                                        "Exact address was found.",
                                        "Multiple Matches Found",
                                        "Zip Centroid Found",
										"Address Not Found",
                                        "Street number is modified",
                                        "Street Not Found",
                                        "City Not Found",
										"Zip Centroid Not Found",
                                        "Street Intersection Not Available",
                                        "City and State Line Mismatch",
                                        "Found in a nearby city",
                                        "City centroid found",
                                        "Street Name Changed",
                                        "Found by snap-to process",
                                        "Found different street by snap-to process",
                                        "Found address with city name modified",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "Only area name is available",
                                        "Too many candidate cities for the city prefix",
                                        "Illegal status code"
                                    };

    /**
     * Negative codes give "". Code 1005 becomes Error.get(5), "Map server error", and code 4 gives
     * "Street number is modified" straight from the table.
     */
    public static String getMessage(int statusCode) {
        if (statusCode < 0) return "";
        else if (statusCode >= ADDRESS_ERROR_BASE) {
            return Error.get(statusCode - ADDRESS_ERROR_BASE);
        } else {
            return strErrorMsgTable[statusCode];
        }
    }
}
