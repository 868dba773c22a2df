package com.fenvovel.ws.services.dsm;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.rpc.client.RPCServiceClient;

/**
 * Stand-in for the DSM web service's generated client stub: each operation sends its request
 * bean to the service at the given URL as a SOAP call and returns the bean that it answers.
 */
public class DsmServiceStub extends Stub {

    private static final String NAMESPACE = "http://dsm.services.ws.fenvovel.com";

    public DsmServiceStub(ConfigurationContext configContext, String url) throws AxisFault {
        _serviceClient = new RPCServiceClient(configContext, null);
        _serviceClient.getOptions().setTo(new EndpointReference(url));
    }

    public DsmServiceResponseDTO registerContext(DsmServiceRequestDTO request) throws AxisFault {
        return call("registerContext", request);
    }

    public DsmServiceResponseDTO updateContext(DsmServiceRequestDTO request) throws AxisFault {
        return call("updateContext", request);
    }

    private DsmServiceResponseDTO call(String operation, DsmServiceRequestDTO request) throws AxisFault {
        return (DsmServiceResponseDTO) ((RPCServiceClient) _serviceClient).invokeBlocking(new QName(NAMESPACE, operation),
                new Object[] {request}, new Class[] {DsmServiceResponseDTO.class})[0];
    }
}
