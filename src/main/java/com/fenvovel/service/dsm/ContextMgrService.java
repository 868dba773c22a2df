package com.fenvovel.service.dsm;

import com.fenvovel.kernel.util.datatypes.TnContext;
import com.fenvovel.kernel.ws.axis2.Axis2Helper;
import com.fenvovel.ws.services.dsm.DsmServiceRequestDTO;
import com.fenvovel.ws.services.dsm.DsmServiceResponseDTO;
import com.fenvovel.ws.services.dsm.DsmServiceStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PropertyResourceBundle;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;

/**
 * Suppresses warnings from the raw Map and List collections used for the cache.
 */
@SuppressWarnings("unchecked")
public class ContextMgrService {

    private static final String REQUESTOR_KEY = "requestor";

    private static final String USERID_KEY = "userid";

    private static final String XNAV_TIMESTAMP = "XNAV_TIMESTAMP";

    /**
     * Maps a cache key to the cached context string, which carries an XNAV_TIMESTAMP property; all
     * reads and writes hold this map's lock, and writes go through cacheContextString.
     */
    private static Map contextMap = Collections.synchronizedMap(new HashMap());

    /**
     * Cache keys ordered by when they were last cached, oldest first, so the head is evicted
     * first.
     */
    private static List contextLst = new ArrayList();

    private static ConfigurationContext configContext = null;
    
    private static final String DATABUSCLIENT_CFG = "config.commonServices";

    /**
    *
    * Default context life cycle in hours.
    * If the cached context is older than this, it is fetched again from the DSM service.
    */
    public static long contextLifeCycle = 2;
    
    /**
     * 
     * Default context cache size
     * If no parameter is passed from the configuration file, the default is 
     * cached 10000 contexts.
     * The least recently cached context is evicted first.
     */
    public static long contextCacheSize = 10000;
    
    /**
     * DSM service url.
     */
    public static String serviceUrl = "http://localhost:8080/axis2/services/DsmService";
    
    /**
     * default timeout for web client call.
     */
    public static long timeout = 30000;
    
    /**
     * Web client pool size per host/service.
     */
    public static int poolSizePerHost = 5;
    
    /**
     * Web client maximum pool size.
     */
    public static int maximumPoolSize = 20;

    static {
    	try {
    		// All five keys are read before any field is assigned, so a missing key leaves every
    		// field at its default.
    		PropertyResourceBundle bundle = (PropertyResourceBundle)PropertyResourceBundle.getBundle(DATABUSCLIENT_CFG);
            String contextLifeCycleStr = bundle.getString("contextLifeCycle").trim();
            String contextCacheSizeStr = bundle.getString("contextCacheSize").trim();
            String timeoutStr = bundle.getString("dsmServiceTimeout").trim();
            String poolSizePerHostStr = bundle.getString("dsmServicePoolSizePerHost").trim();
            String maximumPoolSizeStr = bundle.getString("dsmServiceMaximumPoolSize").trim();
            
            // Parse order matters: if, say, contextCacheSize fails to parse, timeout and
            // serviceUrl keep their new values while the rest keep defaults.
            timeout = Long.parseLong(timeoutStr);
            serviceUrl = bundle.getString("dsmServiceUrl");
            contextCacheSize = Long.parseLong(contextCacheSizeStr);
            contextLifeCycle = Long.parseLong(contextLifeCycleStr);
            poolSizePerHost = Integer.parseInt(poolSizePerHostStr);
            maximumPoolSize = Integer.parseInt(maximumPoolSizeStr);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            
        }
    }


    /**
     * Update TnContext object. A fresh cached context is used if present; otherwise the
     * request is sent to the DSM service. If it returns a replacement TnContext object,
     * then parse all its parameters and update TnContext object with new values.
     * Otherwise, do nothing with TnContext object
     * 
     * @param context the TnContext object that need to be update with latest info from DSM service
     * @return ContextMgrStatus. If context object is updated, then status is Error.NO_ERROR. 
     *         If the service reports an error, status is the service's status.
     *         If the call fails, status is Error.UNKNOWN_ERROR. 
     */
    public ContextMgrStatus updateContext(TnContext context) {
    	if(context == null) {
    		throw new IllegalArgumentException("Invalid parameters, context need to be non-NULL.");
        }
    	// check the context in cache first
    	String key = context.getCacheKeyString();
    	// The cache is keyed on context.getCacheKeyString(), which is computed before any property
    	// is changed.
    	String contextStr = (String)contextMap.get(key);
    	ContextMgrStatus status = new ContextMgrStatus();
    	System.out.println("#####################new common service client!!!!!!!!!");
        if(contextStr != null && contextStr.trim().length() > 0){
        	TnContext tc = new TnContext(contextStr);
        	if(tc.getProperty(XNAV_TIMESTAMP) != null){
        		Long tm = new Long(tc.getProperty(XNAV_TIMESTAMP));
        		// contextLifeCycle is in hours; the default of 2 gives 2*3600000 = 7,200,000 ms.
        		if((System.currentTimeMillis()-tm) < contextLifeCycle*3600000){
        			status.setStatus(Error.NO_ERROR);
        			status.setTnContext(contextStr);
        			// The cached string includes XNAV_TIMESTAMP, so the caller's context receives
        			// that property too.
        			context.init(contextStr);
        			// Re-caching a hit keeps its timestamp and moves its key to the end of the list.
        			cacheContextString(key, status.getTnContextString(), tm);
        			return status;
        		}
        	}        	
        } 
    	DsmServiceStub stub = null;
		try {
			// A new stub is built per call and closed in finally, while the configuration context
			// is shared.
			stub = new DsmServiceStub(getConfigContext(), serviceUrl);
			stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
			DsmServiceRequestDTO dto = new DsmServiceRequestDTO();
			dto.setContextString(context.toContextString());
		    // A null response fails at getStatus and is reported as UNKNOWN_ERROR.
		    DsmServiceResponseDTO resp = stub.updateContext(dto);
		    
	        if(resp.getStatus() == Error.NO_ERROR){
		        contextStr = resp.getContextString();
		        cacheContextString(key, contextStr, System.currentTimeMillis());
		        context.init(contextStr);
		        status.setStatus(Error.NO_ERROR);
		        status.setTnContext(contextStr);
		        
	        }else{
	        	// On a service error, neither the cache nor the caller's context changes, and the
	        	// status carries no context string.
	        	status.setStatus(resp.getStatus());
	        }
		} catch(Exception e){
			e.printStackTrace();
			status.setStatus(Error.UNKNOWN_ERROR);
		} finally {
			try {
				// Failures while closing are ignored so they cannot replace the status already
				// set.
				Axis2Helper.close(stub);
			} catch (Exception e) {
			}
		}	    	    		        
    	return status;    	
    }
    
    /**
     * add the context to cache
     * 
     * @param key the key to search the context object
     * @param contextString the context object that need to be cached
     * @param timestamp when the context was fetched from the DSM service
     */
    private void cacheContextString(String key, String contextString, long timestamp){
    	synchronized(contextMap){
    		TnContext tc = new TnContext(contextString);
    		tc.addProperty(XNAV_TIMESTAMP, String.valueOf(timestamp));
    		// Removes the key's earlier position so that each key appears once in the list.
    		for(int i=0;i<contextLst.size();i++){
    			if(key.equals(contextLst.get(i))){
    				contextLst.remove(i);
    			}
    		}
    		contextMap.put(key, tc.toContextString());
    		contextLst.add(key);
    		// Once the list exceeds contextCacheSize, the head is dropped; with 10000, caching a
    		// 10001st distinct key evicts the oldest one.
    		if(contextLst.size() > contextCacheSize){
    			String sKey = (String)contextLst.get(0);
    			contextLst.remove(0);
    			contextMap.remove(sKey);
    		}
    	}
    }

    /**
     * Register this requestor's context with TnContext object in DSM. Send the
     * request to DSM service. If the service returns a replacement TnContext object, 
     * then update the passed  in object with the returned one.
     * 
     * @param userId the unique identifier for a user
     * @param requestor the requestor
     * @param context the context object to receive the data from DSM, and send to DSM
     * @return ContextMgrStatus. If context object is updated, then status is Error.NO_ERROR. 
     *         If the service reports an error, status is the service's status.
     *         If the call fails, status is Error.UNKNOWN_ERROR. 
     * @throws IllegalArgumentException if requestor or context is null
     */
    public ContextMgrStatus registerContext(long userId, String requestor, TnContext context) {

        if (requestor == null || context == null) { throw new IllegalArgumentException(
                "Invalid parameters, requestor and context need to be non-NULL."); }
        //check cache first
        String key = context.getCacheKeyString();
        String contextStr = (String)contextMap.get(key);
        ContextMgrStatus status = null;
        if(contextStr != null && contextStr.trim().length() > 0){
        	TnContext tc = new TnContext(contextStr);
        	if(tc.getProperty(XNAV_TIMESTAMP) != null){
        		Long tm = new Long(tc.getProperty(XNAV_TIMESTAMP));
        		if((System.currentTimeMillis()-tm) < (contextLifeCycle*3600000)){
        			status = new ContextMgrStatus();
        			status.setStatus(Error.NO_ERROR);
        			status.setTnContext(contextStr);
        			context.init(contextStr);
        			cacheContextString(key, contextStr, tm);
        			return status;
        		}
        	}        	
        }        
        // These properties stay on the caller's context even if the service call below fails.
        context.addProperty(REQUESTOR_KEY, requestor);
        context.addProperty(USERID_KEY, Long.toString(userId));
	    
	    DsmServiceStub stub = null;
        try {
			stub = new DsmServiceStub(getConfigContext(), serviceUrl);
			stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(timeout);
			DsmServiceRequestDTO dto = new DsmServiceRequestDTO();
			dto.setContextString(context.toContextString());
			dto.setRequestor(requestor);
			dto.setUserId(userId);
			DsmServiceResponseDTO resp = stub.registerContext(dto);
			status = new ContextMgrStatus();
			if(resp.getStatus() == Error.NO_ERROR) {
		        contextStr = resp.getContextString();
		        cacheContextString(key, contextStr, System.currentTimeMillis());
		        context.init(contextStr);
		        status.setStatus(Error.NO_ERROR);
		        status.setTnContext(contextStr);
			}else{
				status.setStatus(resp.getStatus());
			}
		}catch(Exception e){
			e.printStackTrace();
			// status is still null when the failure happens before the response arrives.
			if(status == null){
				status = new ContextMgrStatus();
			}
			status.setStatus(Error.UNKNOWN_ERROR);
		}finally{
			try {
				Axis2Helper.close(stub);
			} catch (Exception e) {
			}
		}
		
		return status;
    }

    private static ConfigurationContext getConfigContext() throws AxisFault {
    	// Created once under the class lock; later calls reuse the same pooled context.
    	synchronized(ContextMgrService.class){
    		if(configContext == null){
    			configContext = Axis2Helper.createNewContext(poolSizePerHost, poolSizePerHost, maximumPoolSize); 
    		}
    	}
    	return configContext;
    }

}
