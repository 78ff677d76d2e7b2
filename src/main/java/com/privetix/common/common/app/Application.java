package com.privetix.common.common.app;

import android.content.Context;

/**
 * Base application of the modules. It holds the context that the modules reach through
 * getInstance(); the Tinker delegate sets it as soon as the base context is attached.
 */
public class Application extends android.app.Application {

    private static Context instance;

    public static void setInstance(Context context) {
        instance = context;
    }

    public static Context getInstance() {
        return instance;
    }
}
