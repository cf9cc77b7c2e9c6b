/*
 * Gives AppConfig the application context in onCreate, which runs before any activity starts.
 */
package com.example.ayun.workbee;

import android.app.Application;

import com.example.ayun.workbee.config.AppConfig;

/**
 * Gives AppConfig its context.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setContext(this);
    }
}
