/*
 * Calls the ACE address web service to validate addresses, look up cities, streets, highways and
 * cross streets, and reverse geocode positions, one at a time or in a batch. Each public query
 * method builds a fresh AceServiceStub over one lazily created, class-wide Axis2 configuration
 * context, applies the configured timeout and fills a request DTO with the client name, version,
 * an empty transaction id and this instance's context string. The response status code and
 * addresses become an AddressStatus. Any exception is printed and replaced by a BAD_STATUS result,
 * and the stub is closed in a finally block. URL, timeout and pool sizes load from a resource
 * bundle when the class initializes, otherwise keeping their defaults.
 */
package com.fenvovel.service.ace;

import com.fenvovel.cli.client.CliTransaction;
import com.fenvovel.kernel.ws.axis2.Axis2Helper;
import com.fenvovel.ws.datatypes.address.Address;
import com.fenvovel.ws.datatypes.address.GeoCode;
import com.fenvovel.ws.services.ace.AceServiceRequestDTO;
import com.fenvovel.ws.services.ace.AceServiceResponseDTO;
import com.fenvovel.ws.services.ace.AceServiceStub;
import com.fenvovel.ws.services.ace.BatchRgcRequestDTO;
import com.fenvovel.ws.services.ace.BatchRgcResponseDTO;
import com.fenvovel.ws.services.ace.RgcRequestDTO;
import com.fenvovel.ws.services.ace.SmartValidateRequestDTO;
import com.televigation.proxycommon.ProxyAddress;

import java.util.PropertyResourceBundle;
import java.util.Vector;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;

public class ValidateAddressFromService
{
    /**
     * Client identity sent in every request DTO built by this class, whether through
     * createDefaultAceServiceRequestDTO or by hand.
     */
    private static final String clientName    = "c-server";
    private static final String clientVersion = "1.0";
    /**
     * Base name handed to PropertyResourceBundle.getBundle in the static initializer.
     */
    private static final String DATABUSCLIENT_CFG    = "config.commonServices";
    /**
     * Default endpoint; every stub is built from the current value, so reassigning this public
     * field redirects all later calls from every instance.
     */
    public static String serviceUrl = "http://localhost:8080/axis2/services/AceService";
    /**
     * Per-call timeout in milliseconds, applied to each new stub's options before the request is
     * sent.
     */
    public static long timeout = 30000;
    /**
     * Read only on the first getConfigContext call; changing this or maximumPoolSize afterwards
     * does not alter the context already created.
     */
    public static int poolSizePerHost = 5;
    public static int maximumPoolSize = 20;
    static
    {
        PropertyResourceBundle propResourceBundle;
        // All three numeric keys are read before any field is assigned, so a missing key leaves
        // every default in place; a parse or lookup failure at a later step keeps the values
        // assigned before it, e.g. a missing aceServiceUrl still applies the new timeout but keeps
        // the default pool sizes.
        try
        {
            propResourceBundle = (PropertyResourceBundle) PropertyResourceBundle.getBundle(DATABUSCLIENT_CFG);
            String timeoutStr = propResourceBundle.getString("aceServiceTimeout").trim();
            String poolSizePerHostStr = propResourceBundle.getString("aceServicePoolSizePerHost").trim();
            String maximumPoolSizeStr = propResourceBundle.getString("aceServiceMaximumPoolSize").trim();
            
            timeout = Long.parseLong(timeoutStr);
            // Unlike the numeric settings, the URL is taken untrimmed.
            serviceUrl = propResourceBundle.getString("aceServiceUrl");
            poolSizePerHost = Integer.parseInt(poolSizePerHostStr);
            maximumPoolSize = Integer.parseInt(maximumPoolSizeStr);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Shared by all instances and guarded by the class lock in getConfigContext; stays null until
     * the first service call.
     */
    private static ConfigurationContext configContext = null;

    /**
     * Returns a new instance for this contextString, so each holder's requests carry its own
     * context; all instances share the one configuration context.
     */
    public static ValidateAddressFromService getInstance(String contextString)
    {
        ValidateAddressFromService instance = new ValidateAddressFromService();
        instance.setContextString(contextString);
        return instance;
    }
    /**
     * Sent as is in every request; remains null unless getInstance or setContextString supplied a
     * value.
     */
    private String contextString = null;

    /**
     * Starts from createDefaultAceServiceRequestDTO, so the request carries empty strings for
     * city, state and the other lookup fields and the current context string, then replaces the
     * empty Address with the converted proxy address.
     */
    public AddressStatus validate(ProxyAddress proxyAddress)
    {

        // Records the call's function name and the address text; nothing else is done with this
        // transaction in the method.
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: ValidateAddress");
        cli.addData("Address", proxyAddress.toString());

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = createDefaultAceServiceRequestDTO();
            request.setAddress(AddressHelper.proxyAddressToAddress(proxyAddress));

            AceServiceResponseDTO response = stub.validate(request);

            // A null response status throws here and lands in the catch, so a malformed response
            // still yields BAD_STATUS rather than an exception to the caller.
            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            // The caught exception is already printed above; the returned status carries only
            // BAD_STATUS and no addresses.
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            // Runs even when the stub was never assigned; any exception from closing is swallowed
            // so it cannot replace the status already computed.
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

       

        return addrStatus;
    }
    
    /**
     * Same call as validate, but the DTO is built by hand, so only client name, version,
     * transaction id, context string and address are set; the city, state, street, highway and
     * prefix fields are not set to empty strings.
     */
    public AddressStatus validateWithContext(ProxyAddress proxyAddress)
    {
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: ValidateAddress");
        cli.addData("Address", proxyAddress.toString());

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = new AceServiceRequestDTO();
            request.setClientName(clientName);
            request.setClientVersion(clientVersion);
            request.setTransactionId("");
            request.setContextString(contextString);
            request.setAddress(AddressHelper.proxyAddressToAddress(proxyAddress));

            AceServiceResponseDTO response = stub.validate(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

       

        return addrStatus;
    }

    /**
     * Uses the separate smartValidate operation and passes the cache flag and both bounds through
     * unchanged; no CLI transaction is recorded for this call.
     */
    public AddressStatus smartValidate(ProxyAddress proxyAddress, boolean isCityFromCache, int cityBound, int addressBound)
    {
        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            SmartValidateRequestDTO request = new SmartValidateRequestDTO();
            request.setClientName(clientName);
            request.setClientVersion(clientVersion);
            request.setTransactionId("");
            request.setContextString(contextString);
            request.setAddress(AddressHelper.proxyAddressToAddress(proxyAddress));
            request.setIsCityFromCache(isCityFromCache);
            request.setCityBound(cityBound);
            request.setAddressBound(addressBound);

            AceServiceResponseDTO response = stub.smartValidate(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

       

        return addrStatus;
    }

    /**
     * Only prefix, state and country are filled; city, street and highway stay at the empty
     * strings from the default DTO.
     */
    public AddressStatus getCities(String prefix, String state, String country)
    {
        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = createDefaultAceServiceRequestDTO();
            // Repeats what createDefaultAceServiceRequestDTO already set, so the value sent is
            // this instance's context string in either case.
            request.setContextString(contextString);
            request.setPrefix(prefix);
            request.setState(state);
            request.setCountry(country);
            AceServiceResponseDTO response = stub.getCities(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

       

        return addrStatus;
    }

    /**
     * Adds city to the getCities lookup fields; street and highway remain empty strings.
     */
    public AddressStatus getStreets(String prefix, String city, String state, String country)
    {
        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = createDefaultAceServiceRequestDTO();
            request.setContextString(contextString);
            request.setPrefix(prefix);
            request.setCity(city);
            request.setState(state);
            request.setCountry(country);
            AceServiceResponseDTO response = stub.getStreets(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

        

        return addrStatus;
    }

    /**
     * The highway name goes in the highway field, with the street and prefix fields left as empty
     * strings.
     */
    public AddressStatus getHighway(String highway, String city, String state, String country)
    {
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: getHighway");
        // Values are joined raw with "&" and "=", without encoding, so a value containing those
        // characters makes the logged text ambiguous.
        cli.addData("Address", "highway=" + highway + "&city=" + city + "&state=" + state + "&country=" + country);

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = createDefaultAceServiceRequestDTO();
            request.setContextString(contextString);
            request.setHighway(highway);
            request.setCity(city);
            request.setState(state);
            request.setCountry(country);
            AceServiceResponseDTO response = stub.getHighway(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

      

        return addrStatus;
    }

    /**
     * The prefix is sent to the service but not included in the logged CLI data string.
     */
    public AddressStatus getCrossStreets(String street, String city, String state, String country, String prefix)
    {
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: getCrossStreets");
        cli.addData("Address",
                "street=" + street + "&city=" + city + "&state=" + state + "&country=" + country);

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            AceServiceRequestDTO request = createDefaultAceServiceRequestDTO();
            request.setContextString(contextString);
            request.setStreet(street);
            request.setCity(city);
            request.setState(state);
            request.setCountry(country);
            request.setPrefix(prefix);
            AceServiceResponseDTO response = stub.getCrossStreets(request);
            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

        

        return addrStatus;
    }

    /**
     * Latitude and longitude are sent as doubles; heading and speed are narrowed to int before
     * sending.
     */
    public AddressStatus reverseGeocode(double lat, double lon, double heading, double speed)
    {
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: reverseGeocode");
        cli.addData("Address", "lat=" + lat + "&lon=" + lon + "&heading=" + heading + "&speed=" + speed);

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            RgcRequestDTO request = new RgcRequestDTO();
            request.setClientName(clientName);
            request.setClientVersion(clientVersion);
            request.setTransactionId("");
            request.setContextString(contextString);
            request.setLat(lat);
            request.setLon(lon);
            // The cast truncates toward zero, e.g. heading 45.9 becomes 45 and speed -0.7 becomes
            // 0.
            request.setHeading((int) heading);
            request.setSpeed((int) speed);
            AceServiceResponseDTO response = stub.reverseGeocode(request);

            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(),
                    AddressHelper.addressesToDbAddresses(response.getAddresses()));
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

        

        return addrStatus;
    }

    /**
     * No CLI data is added for the coordinates; only the function name is recorded.
     */
    public AddressStatus batchRGC(GeoCode[] latlons)    
    {
        CliTransaction cli = new CliTransaction("MODULE");
        cli.setFunctionName("Xnavclient: batchRGC");
       

        AddressStatus addrStatus = null;
        AceServiceStub stub = null;
        try
        {
            stub = new AceServiceStub(getConfigContext(), serviceUrl);
            stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
            BatchRgcRequestDTO request = new BatchRgcRequestDTO();
            request.setContextString(contextString);
            request.setClientName(clientName);
            request.setClientVersion(clientVersion);
            request.setTransactionId("");
            // The caller's array is passed in directly; an empty or null array goes to the service
            // as is.
            request.setLatlons(latlons);
            BatchRgcResponseDTO response = stub.batchRGC(request);
            Vector batchAddressVec = new Vector();
            // The null check is evaluated on every pass, so a null result array yields an empty
            // vector; a null element inside the array throws and turns the whole batch into
            // BAD_STATUS.
            for(int i=0; response.getRgcResults()!=null && i<response.getRgcResults().length; i++)
                batchAddressVec.add(AddressHelper.addressesToDbAddresses(response.getRgcResults()[i].getRgcResults()));
            
            // Single-address results are left null here; callers read the per-position lists from
            // the batch vector, e.g. three coordinates answered by three results give a vector of
            // three converted lists in the same order.
            addrStatus = new AddressStatus(Integer.valueOf(response.getResponseStatus().getStatusCode()).intValue(), null);
            addrStatus.setBatchAddress(batchAddressVec);
        }

        catch (Exception ex)
        {
            ex.printStackTrace();
            addrStatus = createExceptionStatus(ex);
        }
        finally
        {
            try
            {
                Axis2Helper.close(stub);
            }
            catch (Exception ex)
            {
            }
        }

        
        return addrStatus;
    }

    /**
     * Every failure maps to the same BAD_STATUS with no addresses, so callers cannot tell a
     * timeout from a parse error through the return value.
     */
    private AddressStatus createExceptionStatus(Exception ex)
    {
        return new AddressStatus(AddressStatusTypeDef.BAD_STATUS, null);
    }  

    public static void main(String[] args)
    {
        // Constructing the class forces its static initializer, so this only exercises the
        // configuration load.
        new ValidateAddressFromService();
    }
    
    public String getContextString()
    {
        return contextString;
    }
    
    /**
     * This changes the context for every later request from this instance.
     */
    public void setContextString(String contextString)
    {
        this.contextString = contextString;
    }
    
    /**
     * Every string lookup field is set to "" and the address to an empty Address, so callers
     * override only the fields their operation uses; the context string is captured when this is
     * called.
     */
    private AceServiceRequestDTO createDefaultAceServiceRequestDTO()
    {
        AceServiceRequestDTO request = new AceServiceRequestDTO();
        request.setCity("");
        request.setClientName(clientName);
        request.setClientVersion(clientVersion);
        request.setContextString(contextString);
        request.setCountry("");
        request.setHighway("");
        request.setPrefix("");
        request.setState("");
        request.setStreet("");
        request.setTransactionId("");
        request.setAddress(new Address());
        return request;
    }

    /**
     * Synchronized on the class so concurrent first calls create exactly one context; if creation
     * throws AxisFault the field stays null and the next call tries again.
     */
    private static synchronized ConfigurationContext getConfigContext()
            throws AxisFault
    {
        if(configContext == null)
            configContext = Axis2Helper.createNewContext(poolSizePerHost,poolSizePerHost,maximumPoolSize);
        return configContext;
    }
}
