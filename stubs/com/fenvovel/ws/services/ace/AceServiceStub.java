package com.fenvovel.ws.services.ace;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.rpc.client.RPCServiceClient;

/**
 * Stand-in for the ACE web service's generated client stub: each operation sends its request
 * bean to the service at the given URL as a SOAP call and returns the bean that it answers.
 */
public class AceServiceStub extends Stub {

    private static final String NAMESPACE = "http://ace.services.ws.fenvovel.com";

    public AceServiceStub(ConfigurationContext configContext, String url) throws AxisFault {
        _serviceClient = new RPCServiceClient(configContext, null);
        _serviceClient.getOptions().setTo(new EndpointReference(url));
    }

    public AceServiceResponseDTO validate(AceServiceRequestDTO request) throws AxisFault {
        return call("validate", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO smartValidate(SmartValidateRequestDTO request) throws AxisFault {
        return call("smartValidate", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO getCities(AceServiceRequestDTO request) throws AxisFault {
        return call("getCities", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO getStreets(AceServiceRequestDTO request) throws AxisFault {
        return call("getStreets", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO getHighway(AceServiceRequestDTO request) throws AxisFault {
        return call("getHighway", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO getCrossStreets(AceServiceRequestDTO request) throws AxisFault {
        return call("getCrossStreets", request, AceServiceResponseDTO.class);
    }

    public AceServiceResponseDTO reverseGeocode(RgcRequestDTO request) throws AxisFault {
        return call("reverseGeocode", request, AceServiceResponseDTO.class);
    }

    public BatchRgcResponseDTO batchRGC(BatchRgcRequestDTO request) throws AxisFault {
        return call("batchRGC", request, BatchRgcResponseDTO.class);
    }

    private <T> T call(String operation, Object request, Class<T> answer) throws AxisFault {
        return answer.cast(((RPCServiceClient) _serviceClient).invokeBlocking(new QName(NAMESPACE, operation),
                new Object[] {request}, new Class[] {answer})[0]);
    }
}
