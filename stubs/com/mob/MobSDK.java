// Plain stand-in for the MobTech SDK, written for this project.
package com.mob;

import android.content.Context;
import android.util.Log;

/** Privacy-consent bookkeeping and the application Context the share UI is shown from. */
public final class MobSDK {

    private MobSDK() {
    }

    /** Logs the user's consent; nothing else depends on it here. The callback is ignored. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        Log.i("MobSDK", "privacy policy granted: " + granted);
    }

    /** The running application, or null when there is none. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
