package com.fenvovel.ws.services.dsm;

import com.fenvovel.kernel.util.datatypes.TnContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the DSM context server, deployed by StandInServices as an Axis2 POJO service. It
 * keeps each user's context in memory, answering -1 (NO_ERROR) with the kept context, or 2
 * (BADPARAM_ERROR).
 */
public class DsmService {

    private static final Map<String, String> contexts = new ConcurrentHashMap<String, String>();

    /**
     * Keeps the context under the request's user id.
     */
    public DsmServiceResponseDTO registerContext(DsmServiceRequestDTO request) {
        if (request.getContextString() == null || request.getContextString().isEmpty())
            return response(2, null);
        contexts.put(String.valueOf(request.getUserId()), request.getContextString());
        return response(-1, request.getContextString());
    }

    /**
     * Lays the sent properties over the context kept for the sent context's userid.
     */
    public DsmServiceResponseDTO updateContext(DsmServiceRequestDTO request) {
        TnContext sent = new TnContext(request.getContextString());
        String userId = String.valueOf(sent.getProperty("userid"));
        String kept = contexts.get(userId);
        if (kept == null)
            return response(2, null);
        // A later pair replaces an earlier one of the same name.
        TnContext context = new TnContext(kept + "&" + request.getContextString());
        contexts.put(userId, context.toContextString());
        return response(-1, context.toContextString());
    }

    private static DsmServiceResponseDTO response(int status, String contextString) {
        DsmServiceResponseDTO response = new DsmServiceResponseDTO();
        response.setStatus(status);
        response.setContextString(contextString);
        return response;
    }
}
