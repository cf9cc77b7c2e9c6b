package com.example.ayun.workbee.config;

import android.content.Context;

/**
 * The application context, set by the Application class, and whether the main screen runs.
 */
public class AppConfig {
    private static Context context;
    public static boolean mainIsLaunch = false;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppConfig.context = context.getApplicationContext();
    }
}
