/*
 * Stand-in for the response headers of the HUAWEI location SDK's lite network layer (a minified
 * class; Huawei's own name for it is not public): header names and values, printed as a map.
 */
package com.huawei.location.lite.common.chain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Headers {
    private final Map<String, String> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }
}
