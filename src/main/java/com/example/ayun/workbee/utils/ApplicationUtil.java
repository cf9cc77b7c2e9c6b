package com.example.ayun.workbee.utils;

import android.content.Context;

public class ApplicationUtil {
    /** The app's label, as the manifest gives it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
