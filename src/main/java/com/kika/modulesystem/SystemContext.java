/*
 * Keeps one process-wide map from service name to service object, reached through the single
 * instance. Registration and lookup may run on any thread because the map is a ConcurrentHashMap.
 */
package com.kika.modulesystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the app's module services by name ("kika_sound", "kika_font"): a module registers
 * its service once and other code looks it up by the same name.
 */
public final class SystemContext {
    private static final SystemContext INSTANCE = new SystemContext();

    private final Map<String, Object> mServices = new ConcurrentHashMap<>();

    private SystemContext() {
    }

    public static SystemContext getInstance() {
        return INSTANCE;
    }

    public void registerSystemService(String name, Object service) {
        // A second registration under the same name replaces the first; ConcurrentHashMap throws
        // NullPointerException on a null name or service.
        mServices.put(name, service);
    }

    /** The service registered under the name, or null. */
    public Object getSystemService(String name) {
        return mServices.get(name);
    }
}
