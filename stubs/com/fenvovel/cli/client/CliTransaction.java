package com.fenvovel.cli.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the outside cli library's CliTransaction: the record of one client transaction,
 * its module, function name and named data. Nothing here sends it anywhere.
 */
public class CliTransaction {

    private final String module;
    private String functionName;
    private final Map<String, String> data = new LinkedHashMap<String, String>();

    public CliTransaction(String module) {
        this.module = module;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void addData(String name, String value) {
        data.put(name, value);
    }
}
