// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;

/**
 * One-tap login needs the mobile carrier, which cannot be reached here: it is reported as not
 * supported, and preVerify/verify call onFailure at once, so the app keeps its SMS-code login.
 */
public final class SecVerify {
    private static final String UNAVAILABLE = "one-tap login is unavailable on this device";

    private SecVerify() {
    }

    public static boolean isVerifySupport() {
        return false;
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setTimeOut(int timeoutMs) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new VerifyException(UNAVAILABLE));
        }
    }

    public static void verify(VerifyCallback callback) {
        if (callback != null) {
            callback.onFailure(new VerifyException(UNAVAILABLE));
        }
    }
}
