// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify.ui.component;

import android.content.Context;

/** The wait before the one-tap page: it only keeps the screen over which that page shows, until dismissed. */
public final class CommonProgressDialog {
    static Context context;

    private CommonProgressDialog() {
    }

    public static void showProgressDialog(Context context) {
        CommonProgressDialog.context = context;
    }

    public static void dismissProgressDialog() {
        context = null;
    }

    /** The screen that asked for the one-tap page last. */
    public static Context screen() {
        return context;
    }
}
