/*
 * Runs ContextMgrService against the DSM service from StandIns, covering registration, updates,
 * passed-on service errors and the context cache. The cache outlives each test's service instance,
 * and it is probed by pointing serviceUrl at a port where nothing listens: a call that still
 * succeeds was served from the cache. After each test the static URL, contextLifeCycle and
 * contextCacheSize are set back, so one test's changes do not reach the next.
 */
package com.fenvovel.service.dsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvovel.kernel.util.datatypes.TnContext;
import com.fenvovel.service.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ContextMgrServiceTest {

    private final ContextMgrService service = new ContextMgrService();

    @Before
    public void pointAtStandIn() throws Exception {
        ContextMgrService.serviceUrl = StandIns.start() + "DsmService";
    }

    @After
    public void restoreSettings() {
        ContextMgrService.serviceUrl = "http://localhost:8080/axis2/services/DsmService";
        ContextMgrService.contextLifeCycle = 2;
        ContextMgrService.contextCacheSize = 10000;
    }

    @Test
    public void registerContextAddsRequestorAndUserid() {
        TnContext context = new TnContext("product=register");
        // Registration appends requestor and then userid to the caller's own context, after its
        // existing properties, and the returned string keeps that order.
        ContextMgrStatus status = service.registerContext(11, "tester", context);
        assertEquals(Error.NO_ERROR, status.getStatus());
        assertEquals("No Error", status.getStatusString());
        assertEquals("product=register&requestor=tester&userid=11", status.getTnContextString());
        assertEquals("tester", context.getProperty("requestor"));
        assertEquals("11", context.getProperty("userid"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void registerContextRejectsANullRequestor() {
        // A null requestor is refused with IllegalArgumentException instead of an error status.
        service.registerContext(12, null, new TnContext("product=none"));
    }

    @Test
    public void updateContextLaysNewPropertiesOverTheRegisteredOnes() {
        TnContext context = new TnContext("product=update&version=1");
        service.registerContext(13, "tester", context);
        // Registration has already added requestor and userid to this context, so the update sends
        // them along with version now 2. The result keeps the registered order.
        context.addProperty("version", "2");
        ContextMgrStatus status = service.updateContext(context);
        assertEquals(Error.NO_ERROR, status.getStatus());
        assertEquals("product=update&version=2&requestor=tester&userid=13", status.getTnContextString());
    }

    @Test
    public void updateContextPassesTheServiceErrorOn() {
        // An unknown product makes the service answer BADPARAM_ERROR, which comes back with its
        // text and a null context string.
        ContextMgrStatus status = service.updateContext(new TnContext("userid=14&product=unknown"));
        assertEquals(Error.BADPARAM_ERROR, status.getStatus());
        assertEquals("parameter is not valid", status.getStatusString());
        assertNull(status.getTnContextString());
    }

    // The cache: fresh entries are served without the service, stale ones and evicted ones are not.

    @Test
    public void aFreshCachedContextIsServedWithoutTheService() throws Exception {
        service.registerContext(15, "tester", new TnContext("product=cached"));
        ContextMgrService.serviceUrl = StandIns.nowhere();

        TnContext again = new TnContext("product=cached");
        // The service is unreachable now, so only a cached entry can make this succeed, and the
        // cached answer still writes userid 15 into the new context. With contextLifeCycle 0 the
        // entry counts as stale, the call goes to the dead URL and yields UNKNOWN_ERROR.
        ContextMgrStatus status = service.registerContext(15, "tester", again);
        assertEquals(Error.NO_ERROR, status.getStatus());
        assertEquals("15", again.getProperty("userid"));

        ContextMgrService.contextLifeCycle = 0;
        status = service.registerContext(15, "tester", new TnContext("product=cached"));
        assertEquals(Error.UNKNOWN_ERROR, status.getStatus());
        assertEquals("unknown exception error", status.getStatusString());
    }

    @Test
    public void aCacheHitKeepsTheTimeTheContextWasCached() throws Exception {
        service.registerContext(18, "tester", new TnContext("product=stamped"));
        // The sleep lets the clock move past the time of registration, so equal XNAV_TIMESTAMP
        // values on both updates show both took the time stored with the cached entry, not the
        // current time.
        Thread.sleep(5);
        TnContext first = new TnContext("product=stamped");
        service.updateContext(first);
        TnContext second = new TnContext("product=stamped");
        service.updateContext(second);
        assertEquals(first.getProperty("XNAV_TIMESTAMP"), second.getProperty("XNAV_TIMESTAMP"));
    }

    @Test
    public void theOldestContextIsEvictedPastTheCacheSize() throws Exception {
        ContextMgrService.contextCacheSize = 1;
        service.registerContext(16, "tester", new TnContext("product=first"));
        // Each new entry evicts one from the head, where other tests' entries may stand first.
        for (int i = 0; i < 10; i++)
            service.registerContext(17, "tester", new TnContext("product=later" + i));
        ContextMgrService.serviceUrl = StandIns.nowhere();

        // With the service unreachable, the latest entry, later9, is still served from the cache,
        // while userid 16's entry has been evicted and fails with UNKNOWN_ERROR.
        assertEquals(Error.NO_ERROR, service.registerContext(17, "tester", new TnContext("product=later9")).getStatus());
        assertEquals(Error.UNKNOWN_ERROR, service.registerContext(16, "tester", new TnContext("product=first")).getStatus());
    }
}
