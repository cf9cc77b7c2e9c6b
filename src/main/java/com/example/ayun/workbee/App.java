package com.example.ayun.workbee;

import android.app.Application;

import com.example.ayun.workbee.config.AppConfig;

/**
 * Gives AppConfig its context and sets up the SDK stand-ins.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.setContext(this);
    }
}
