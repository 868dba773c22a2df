package com.fenvovel.kernel.ws.axis2;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.kernel.http.HTTPConstants;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Stand-in for the outside kernel library's Axis2Helper: builds the shared client configuration
 * and releases stubs.
 */
public class Axis2Helper {

    /**
     * A configuration context from Axis2's default configuration whose HTTP connections come from
     * one pool: at most the larger of the two per-host sizes to one host, and maxTotal in all.
     */
    public static ConfigurationContext createNewContext(int defaultPerHost, int maxPerHost, int maxTotal)
            throws AxisFault {
        ConfigurationContext context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
        PoolingHttpClientConnectionManager pool = new PoolingHttpClientConnectionManager();
        pool.setDefaultMaxPerRoute(Math.max(defaultPerHost, maxPerHost));
        pool.setMaxTotal(maxTotal);
        context.setProperty(HTTPConstants.MULTITHREAD_HTTP_CONNECTION_MANAGER, pool);
        return context;
    }

    /**
     * Gives the stub's connection back to the pool and removes its client from the shared
     * configuration.
     */
    public static void close(Stub stub) throws AxisFault {
        stub._getServiceClient().cleanupTransport();
        stub.cleanup();
    }

    /**
     * True when the array holds at least one element that is not null.
     */
    public static boolean isNonEmptyArray(Object[] array) {
        if (array != null)
            for (Object element : array)
                if (element != null)
                    return true;
        return false;
    }
}
