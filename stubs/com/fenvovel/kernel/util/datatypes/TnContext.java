package com.fenvovel.kernel.util.datatypes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside kernel library's TnContext: a user's context as an ordered list of
 * name=value properties, written as one string with the pairs joined by '&'.
 */
public class TnContext {

    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    public TnContext(String contextString) {
        init(contextString);
    }

    /**
     * Takes the string's properties in place of this context's own.
     */
    public void init(String contextString) {
        properties.clear();
        if (contextString == null)
            return;
        for (String pair : contextString.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                properties.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
    }

    public String getProperty(String name) {
        return properties.get(name);
    }

    public void addProperty(String name, String value) {
        properties.put(name, value);
    }

    public String toContextString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : properties.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * Contexts with the same properties in the same order share a key.
     */
    public String getCacheKeyString() {
        return toContextString();
    }
}
