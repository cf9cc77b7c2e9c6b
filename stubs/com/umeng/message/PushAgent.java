// Plain stand-in for the Umeng push SDK, written for this project.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/** Push registration; there is no push service here, so this only logs the app start. */
public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.i("PushAgent", "app started (no push service)");
    }
}
