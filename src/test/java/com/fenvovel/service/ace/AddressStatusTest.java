/*
 * Checks AddressStatus and AddressStatusTypeDef without calling any service: how a status picks
 * its message, which codes count as successful or valid for each use, and how the address cursor
 * walks its array.
 */
package com.fenvovel.service.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.televigation.db.address.Address;

import org.junit.Test;

public class AddressStatusTest {

    @Test
    public void messageIsOwnTextOrFromTheTable() {
        // Non-blank own text wins. Blank text, here one space, falls back to the table message for
        // the code, so 3 gives Address Not Found, and a code outside the table such as -1 gives an
        // empty string.
        assertEquals("own", new AddressStatus(3, null, "own").getMessage());
        assertEquals("Address Not Found", new AddressStatus(3, null, " ").getMessage());
        assertEquals("Illegal status code", new AddressStatus(AddressStatusTypeDef.BAD_STATUS, null).getMessage());
        // Error codes are looked up at ADDRESS_ERROR_BASE plus the Error constant.
        assertEquals("Database error", AddressStatusTypeDef.getMessage(AddressStatusTypeDef.ADDRESS_ERROR_BASE + Error.SQL));
        assertEquals("", AddressStatusTypeDef.getMessage(-1));
    }

    @Test
    public void successAndValidityFollowTheirCodeSets() {
        // MULTIPLE_MATCH counts as successful yet not valid for address lookup or YP, so success
        // and each validity check use separate code sets.
        AddressStatus multiple = new AddressStatus(AddressStatusTypeDef.MULTIPLE_MATCH, null);
        assertTrue(multiple.isSuccessful());
        assertFalse(multiple.isValidForAddressLookup());
        assertFalse(multiple.isValidForYP());

        AddressStatus notInRange = new AddressStatus(AddressStatusTypeDef.ADDRESS_NOT_IN_RANGE, null);
        assertTrue(notInRange.isValidForYP());
        assertTrue(notInRange.isValidForAB());
        assertFalse(notInRange.isValidForDD());
        assertFalse(notInRange.isValidForMsg());

        AddressStatus nameChanged = new AddressStatus(AddressStatusTypeDef.STREET_NAME_CHANGED, null);
        assertTrue(nameChanged.isValidForAddressLookup());
        assertFalse(nameChanged.isValidForAB());

        AddressStatus area = new AddressStatus(AddressStatusTypeDef.ONLY_AREA_AVAILABLE, null);
        assertTrue(area.isValidForYP());
        assertFalse(area.isValidForAB());

        assertFalse(new AddressStatus(AddressStatusTypeDef.NOT_FOUND, null).isSuccessful());
    }

    @Test
    public void firstAndNextIterateAndRestart() {
        Address one = new Address(), two = new Address();
        // getNextAddress starts at the first element and returns null past the end.
        // getFirstAddress resets the cursor, so the next call gives the second element again.
        AddressStatus status = new AddressStatus(1, new Address[] {one, two});
        assertSame(one, status.getNextAddress());
        assertSame(two, status.getNextAddress());
        assertNull(status.getNextAddress());
        assertSame(one, status.getFirstAddress());
        assertSame(two, status.getNextAddress());
        // A null array gives a null first address and a count of 0.
        assertNull(new AddressStatus(3, null).getFirstAddress());
        assertEquals(0, new AddressStatus(3, null).getNumAddresses());
    }
}
