// Stand-in for Firebase Performance's DeviceCacheManager (com.google.firebase:firebase-perf), which the
// tree's helpers name: configuration values cached on the device, kept here in memory.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public class DeviceCacheManager {
    private final Map<String, Long> longValues = new HashMap<>();

    public synchronized boolean setValue(String key, long value) {
        if (key == null) return false;
        longValues.put(key, value);
        return true;
    }
}
