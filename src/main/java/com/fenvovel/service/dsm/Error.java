/*
 * Defines the integer status codes and the messages indexed by them.
 */
package com.fenvovel.service.dsm;

public class Error {	
    public static final int MAX               =  4;
    public static final int NO_ERROR          = -1;
    public static final int DB_ERROR          =  0;
    public static final int INIT_ERROR        =  1;
    public static final int BADPARAM_ERROR    =  2;
    public static final int UNKNOWN_ERROR     = 3;

    /**
     * Slots 0 to MAX-1 match the codes from DB_ERROR to UNKNOWN_ERROR.
     */
    private static String[] messages = new String[MAX];
    static{
        messages[DB_ERROR] = "Database access error";
        messages[INIT_ERROR] = "Can't init dsmrule file";
        messages[BADPARAM_ERROR] = "parameter is not valid";
        messages[UNKNOWN_ERROR] = "unknown exception error";
    }
    
    public static String get(int i){
    	// Codes outside the array, NO_ERROR at -1 included, read as No Error; for example, get(3)
    	// gives the unknown exception message.
    	if(i < 0 || i >= MAX) return "No Error";
    	return messages[i];
    }
}
