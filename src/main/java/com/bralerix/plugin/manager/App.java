/*
 * Keeps the running application in a static field that init sets. getInstance and getContext
 * return that same object, and both return null until init runs. A second call to init replaces
 * the stored application.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The base of the app's Application, with static access to the running application, registered
 * once by the application in onCreate.
 */
public class App extends Application {

    private static Application sApplication;

    protected App() {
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
