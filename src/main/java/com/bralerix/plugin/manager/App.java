package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * Static access to the running application, registered once by the application in onCreate.
 */
public final class App {

    private static Application sApplication;

    private App() {
    }

    /** Registers the running application; called once from {@code Application.onCreate}. */
    public static void init(Application application) {
        sApplication = application;
    }

    /** The running application, or null before it is registered. */
    public static Application getInstance() {
        return sApplication;
    }

    /** The application context, or null before the application is registered. */
    public static Context getContext() {
        return sApplication;
    }
}
