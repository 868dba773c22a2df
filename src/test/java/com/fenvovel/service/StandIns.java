package com.fenvovel.service;

import com.fenvovel.ws.services.StandInServices;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Starts the stand-in services once for the tests, on a free port.
 */
public class StandIns {

    private static String base;

    /** The services' base URL, ending in "/services/". */
    public static synchronized String start() throws IOException {
        if (base == null) {
            int port = freePort();
            StandInServices.start(port);
            base = "http://localhost:" + port + "/axis2/services/";
        }
        return base;
    }

    /** A URL where nothing listens. */
    public static String nowhere() throws IOException {
        return "http://localhost:" + freePort() + "/axis2/services/Nothing";
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
