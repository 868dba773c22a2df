package com.televigation.mapproxy.datatypes;

/**
 * Stand-in for the outside mapproxy library's Country: only the country the code names.
 */
public enum Country {
    UNITED_STATES
}
