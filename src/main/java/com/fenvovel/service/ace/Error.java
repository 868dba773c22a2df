/*
 * Maps small error indices to fixed messages through a static array that is filled once when the
 * class loads.
 */
package com.fenvovel.service.ace;

public class Error {

    public static final int NO_ERROR            = -1;
    public static final int XML_PARSE_ERR       = 0;
    public static final int SQL			        = 1;
    public static final int BAD_TNXCOMMAND	    = 2;
    public static final int BAD_REQ_FORMAT      = 3;
    public static final int BAD_REQ_TYPE        = 4;
    public static final int MAP					= 5;
    public static final int VALIDATE_GENERAL_ERR= 6;
    
    /**
     * Size of the message array. Indices 7 to 9 fit but are never assigned, so get returns null
     * for them.
     */
    private static final int MAX				= 10;

    private static String[] messages = new String[MAX];	
    static {
        messages[XML_PARSE_ERR]	     = "XML parse error";
        messages[SQL]	             = "Database error";
        messages[BAD_TNXCOMMAND]     = "Invalid TNXCOMMAND value";
        messages[BAD_REQ_FORMAT]     = "Incorrect request format";
        messages[BAD_REQ_TYPE]       = "Incorrect request type";
        messages[MAP]			     = "Map server error";
        messages[VALIDATE_GENERAL_ERR]     = "Address validation processing error";
    }
    
    /**
     * Out-of-range indices, including NO_ERROR (-1), yield an empty string; for example, get(3)
     * gives "Incorrect request format".
     */
    public static String get(int index) {
		return (index >= 0 && index < MAX) ? messages[index] : "";
	}
}
