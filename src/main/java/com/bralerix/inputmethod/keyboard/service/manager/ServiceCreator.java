/*
 * Each constant pairs a message code with the class name of a service, and create builds a fresh
 * instance by reflection. ServiceCreator does not override equals, so the constants compare by
 * identity and can serve as map keys for the services they make.
 */
package com.bralerix.inputmethod.keyboard.service.manager;

import com.bralerix.inputmethod.keyboard.service.BaseService;

/**
 * Names one keyboard service and makes it. Each has a message code from 2000 to 2999, which the
 * service thread's handler reads as "create this service".
 */
public final class ServiceCreator {
    public static final ServiceCreator SERVICE_SETTING =
            new ServiceCreator(2000, "com.bralerix.inputmethod.keyboard.service.SettingService");
    public static final ServiceCreator SERVICE_EMOJI =
            new ServiceCreator(2001, "com.bralerix.inputmethod.keyboard.service.EmojiService");
    public static final ServiceCreator SERVICE_STATE =
            new ServiceCreator(2002, "com.bralerix.inputmethod.keyboard.service.StateService");

    public final int code;
    private final String mClassName;

    private ServiceCreator(int code, String className) {
        this.code = code;
        mClassName = className;
    }

    /** A new instance of the service through its no-argument constructor. */
    BaseService create() {
        try {
            // The class needs a no-argument constructor that this code can reach. A missing class,
            // a failing constructor or no access all end in IllegalStateException, with the cause
            // kept.
            return (BaseService) Class.forName(mClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + mClassName, e);
        }
    }

    @Override
    public String toString() {
        return mClassName;
    }
}
