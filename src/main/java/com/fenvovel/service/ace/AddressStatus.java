/*
 * Holds the status code of an address lookup, the database addresses it found, an optional message
 * and a raw Vector of batch results. Several switch-based predicates classify the code, each
 * accepting a different subset of AddressStatusTypeDef codes. Addresses can be read by index, as
 * the whole array, or through a cursor that getFirstAddress resets and getNextAddress advances.
 * When no usable message was supplied, getMessage falls back to the status table.
 */
package com.fenvovel.service.ace;

import com.televigation.db.address.Address;

import java.io.Serializable;
import java.util.Vector;

public class AddressStatus implements Serializable {
 
    private static final long serialVersionUID = 6592404456804920942L;

	private int 			m_nStatus;
    
    private Address         [] m_cAddresses;
    
    /**
     * Index of the next address that getNextAddress returns. It starts at 0, and getFirstAddress
     * and getNextAddress on the same instance share it.
     */
    private int				m_nIterCurrent;
    
    private String message = null;
    
    // a vector of batchAddress
    private Vector batchAddressVec;

    public AddressStatus(int nStatus, Address[] addresses) {
        m_nStatus = nStatus;
        m_cAddresses = addresses;
    }
    
    /**
     * A null message leaves the field null, so getMessage will use the status table.
     */
    public AddressStatus(int nStatus, Address[] addresses, String message) {
        m_nStatus = nStatus;
        m_cAddresses = addresses;
        if (message != null) this.message = message;
    }

    public int getStatus() {
        return m_nStatus;
    }
    
    /**
     * Retrieves message.  If message was set, it is returned as is.
     * If message is not set, message is obtained from message table based
     * on status code
     */
    
    public String getMessage() {
        
        // A blank message is treated as absent. For example, status 11 with no message yields
        // "City centroid found".
        if (message != null && !message.trim().equals("")) return message;
        return AddressStatusTypeDef.getMessage(m_nStatus);
    }
    
    /**
     * Every exact, partial or approximate match listed below counts as success, including multiple
     * matches and centroid fallbacks. Unlisted codes such as NOT_FOUND or SNAP_TO return false.
     */
    public boolean isSuccessful() {
        switch (m_nStatus) {
            case AddressStatusTypeDef.EXACT_FOUND:
            case AddressStatusTypeDef.MULTIPLE_MATCH:
            case AddressStatusTypeDef.ADDRESS_NOT_IN_RANGE:
            case AddressStatusTypeDef.FOUND_IN_NEARBY_CITY:
            case AddressStatusTypeDef.STREET_NAME_CHANGED:
            case AddressStatusTypeDef.CITY_NAME_MODIFIED:
            case AddressStatusTypeDef.ZIP_CENTROID_USED:
            case AddressStatusTypeDef.CITY_CENTROID_USED:
            case AddressStatusTypeDef.ONLY_AREA_AVAILABLE:
            case AddressStatusTypeDef.TOO_MANY_MATCHED_CITIES:
                return true;
    
            default :
                return false;
        }
    }

    public boolean isValidForAddressLookup()
    {
        switch (m_nStatus) {
            case AddressStatusTypeDef.EXACT_FOUND:
            case AddressStatusTypeDef.STREET_NAME_CHANGED:
            case AddressStatusTypeDef.ZIP_CENTROID_USED:
            case AddressStatusTypeDef.CITY_CENTROID_USED:
            case AddressStatusTypeDef.CITY_NAME_MODIFIED:
                return true;
    
            default :
                return false;
        }
    }

	/**
	 * Only exact matches and zip or city centroids qualify here, the same three codes that
	 * isValidForMsg accepts.
	 */
	public boolean isValidForDD() {
	    switch (m_nStatus) {
	        case AddressStatusTypeDef.EXACT_FOUND:
	        case AddressStatusTypeDef.ZIP_CENTROID_USED:
	        case AddressStatusTypeDef.CITY_CENTROID_USED:
	            return true;
	
	        default :
	            return false;
	    }
	}

	public boolean isValidForYP() {
        switch (m_nStatus) {
            case AddressStatusTypeDef.EXACT_FOUND:
            case AddressStatusTypeDef.ZIP_CENTROID_USED:
            case AddressStatusTypeDef.ADDRESS_NOT_IN_RANGE:
            case AddressStatusTypeDef.CITY_CENTROID_USED:
            case AddressStatusTypeDef.ONLY_AREA_AVAILABLE:
                return true;
    
            default :
                return false;
        }
    }

	public boolean isValidForAB() {
        switch (m_nStatus) {
            case AddressStatusTypeDef.EXACT_FOUND:
            case AddressStatusTypeDef.ZIP_CENTROID_USED:
            case AddressStatusTypeDef.ADDRESS_NOT_IN_RANGE:
            case AddressStatusTypeDef.CITY_CENTROID_USED:
                return true;
    
            default :
                return false;
        }
    }
	
	public boolean isValidForMsg() {
        switch (m_nStatus) {
            case AddressStatusTypeDef.EXACT_FOUND:
            case AddressStatusTypeDef.ZIP_CENTROID_USED:
            case AddressStatusTypeDef.CITY_CENTROID_USED:
                return true;
    
            default :
                return false;
        }
    }
	
    /**
     * Returns null when there are no addresses; otherwise nLocation indexes the array directly.
     */
    public Address getAddressAt(int nLocation) {
        if (m_cAddresses != null && m_cAddresses.length > 0)
            return m_cAddresses[nLocation];
        return null;
    }
    
    public Address getFirstAddress() {
        if (m_cAddresses != null && m_cAddresses.length > 0) {
            m_nIterCurrent = 0;
            // Returns element 0 and leaves the cursor at 1, so the next getNextAddress call
            // returns the second address.
            return m_cAddresses[m_nIterCurrent++];
        }
        return null;
    }
    
    /**
     * Once the cursor reaches the array length, this returns null and the cursor stops advancing.
     */
    public Address getNextAddress() {
        if (m_cAddresses != null && m_cAddresses.length > m_nIterCurrent)
            return m_cAddresses[m_nIterCurrent++];
        else
            return null;
    }
    
    public Address[] getAddresses() {
        return m_cAddresses;
    }
    
    public int getNumAddresses() {
        if (m_cAddresses != null)
            return m_cAddresses.length;
        else return 0;
    }
    
    /**
     * Builds the text from the message followed by each address's toString on its own line.
     */
    public String toString() {
        String str = "Address Status = "+getMessage()+"\n";
        int nAddressNum = getNumAddresses();
        Address[] addresses = getAddresses();
        for (int i = 0; i < nAddressNum; i++) {
            Address addr = addresses[i];
            str += addr.toString()+"\n";
        }
        return str;
    }

	/**
	 * @hidden
	 */
	public Vector getBatchAddress() {
		// This class only stores and returns the Vector and never reads its contents.
		return batchAddressVec;
	}

	/**
	 * @hidden
	 */
	public void setBatchAddress(Vector batchAddressVec) {
		this.batchAddressVec = batchAddressVec;
	}
}
