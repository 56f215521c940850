/*
 * Registers services in a concurrent map keyed by their creators, and starts one background
 * HandlerThread the first time it is needed. getService reads the map without locking and falls
 * back to createService, which checks again under the map's lock, so two threads asking at once
 * still get one instance. After init, a MESSAGE_LAZY message carrying the service is posted to the
 * service thread.
 */
package com.bralerix.inputmethod.keyboard.service.manager;

import android.os.HandlerThread;
import android.os.Message;

import com.bralerix.inputmethod.keyboard.service.BaseService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import keyboard.service.handler.ServiceMessageHandler;

/**
 * Keeps one instance of each keyboard service. A service is made the first time it is asked for
 * (or ahead of time by {@link #preCreate}), its {@code init} runs at once and its {@code lazy}
 * later on the service thread.
 */
public final class ServiceManager {
    /**
     * Lies outside the creators' 2000 to 2999 codes, so it cannot be mistaken for a create
     * request.
     */
    private static final int MESSAGE_LAZY = 3000;
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<ServiceCreator, BaseService> mServices = new ConcurrentHashMap<>();
    private ServiceMessageHandler mHandler;

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseService> T getService(ServiceCreator creator) {
        BaseService service = INSTANCE.mServices.get(creator);
        if (service == null) {
            service = createService(INSTANCE, creator);
        }
        // The cast is unchecked: if T is not the service's class, a ClassCastException appears at
        // the caller's assignment.
        return (T) service;
    }

    /** Makes and registers the service unless it exists; returns the registered one. */
    public static BaseService createService(ServiceManager manager, ServiceCreator creator) {
        synchronized (manager.mServices) {
            BaseService existing = manager.mServices.get(creator);
            if (existing != null) {
                return existing;
            }
            BaseService service = creator.create();
            // init runs on the calling thread before the service is put in the map, so a service
            // never reaches the map before its init has finished; if init throws, nothing is
            // registered.
            service.init();
            manager.mServices.put(creator, service);
            Message.obtain(manager.handler(), MESSAGE_LAZY, service).sendToTarget();
            return service;
        }
    }

    /** Asks the service thread to make the service now, so a later getService finds it ready. */
    public void preCreate(ServiceCreator creator) {
        Message.obtain(handler(), creator.code, creator).sendToTarget();
    }

    private synchronized ServiceMessageHandler handler() {
        // Created once, under this object's lock, so concurrent first calls start only one thread.
        if (mHandler == null) {
            HandlerThread thread = new HandlerThread("KeyboardServices");
            thread.start();
            mHandler = new ServiceMessageHandler(this, thread.getLooper());
        }
        return mHandler;
    }
}
