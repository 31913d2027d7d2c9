// Stand-in for the OkGo 3 library (com.lzy.okgo.model.HttpHeaders), not the real library.
// Request headers by name, in the order they were put; a null key or value is left out.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public Set<String> getNames() {
        return headersMap.keySet();
    }
}
