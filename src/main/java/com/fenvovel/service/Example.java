package com.fenvovel.service;

import com.fenvovel.kernel.util.datatypes.TnContext;
import com.fenvovel.service.ace.ValidateAddressFromService;
import com.fenvovel.service.dsm.ContextMgrService;
import com.fenvovel.service.dsm.ContextMgrStatus;
import com.televigation.proxycommon.ProxyAddress;

/**
 * Example: validates the address given by its first and last line with the ACE service and
 * registers a context with the DSM service, printing both results. Both services are found at the
 * URLs of config/commonServices.properties.
 */
public class Example {

    public static void main(String[] args) {
        ProxyAddress address = new ProxyAddress(args[0], args.length > 1 ? args[1] : "");
        System.out.println(ValidateAddressFromService.getInstance("product=example").validate(address));

        TnContext context = new TnContext("product=example");
        ContextMgrStatus status = new ContextMgrService().registerContext(1, "example", context);
        System.out.println("DSM status " + status.getStatus() + " (" + status.getStatusString() + "), context: "
                + status.getTnContextString());
    }
}
