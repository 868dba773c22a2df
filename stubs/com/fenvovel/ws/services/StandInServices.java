package com.fenvovel.ws.services;

import com.fenvovel.ws.services.ace.AceService;
import com.fenvovel.ws.services.dsm.DsmService;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.transport.http.SimpleHTTPServer;

/**
 * Starts the stand-ins for the ACE and DSM servers as Axis2 POJO services on Axis2's
 * SimpleHTTPServer, at http://localhost:PORT/axis2/services/AceService and .../DsmService.
 * The port is the first argument, 8080 by default.
 */
public class StandInServices {

    public static SimpleHTTPServer start(int port) throws AxisFault {
        ConfigurationContext context = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
        AxisConfiguration config = context.getAxisConfiguration();
        config.addService(AxisService.createService(AceService.class.getName(), config));
        config.addService(AxisService.createService(DsmService.class.getName(), config));
        SimpleHTTPServer server = new SimpleHTTPServer(context, port);
        server.start();
        return server;
    }

    public static void main(String[] args) throws AxisFault {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ACE and DSM stand-in services running; Ctrl-C stops them.");
    }
}
