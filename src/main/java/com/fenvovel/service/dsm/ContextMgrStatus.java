/*
 * Holds the outcome of one context call: an integer status code and the context string returned
 * with it, which stays null unless setTnContext is called.
 */
package com.fenvovel.service.dsm;

import java.io.Serializable;

public class ContextMgrStatus implements Serializable {

    private String contextString = null;
    
    private int status;

    public ContextMgrStatus() {
        super();
        init();
    }

    private void init() {
        // A new status reads as success until setStatus records a failure code.
        status = Error.NO_ERROR;
    }

    /**
     * @return the contextString
     */
    public String getTnContextString() {
        return contextString;
    }

    /**
     * @param myContextString the contextString to set
     */
    public void setTnContext(String myContextString) {
        this.contextString = myContextString;
    }
    
    
    public int getStatus() {
		return status;
	}
    
    public String getStatusString(){
    	// Error.get maps the code to its message.
    	return Error.get(status);
    }
    
    public int getStatusCode(){
    	return getStatus();
    }

	public void setStatus(int status) {
		this.status = status;
	}
    
    
}
