/*
 * Supplies a fresh, empty, mutable HashMap on each call for callers to fill with string-keyed
 * values.
 */
package com.prirotia.client.network.request;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public static final Map<String, Object> getRequest() {
        Map<String, Object> map = new HashMap<>();
        return map;
    }
}
