// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify.ui.component;

import android.content.Context;

/** The wait dialog before the one-tap page; with no one-tap page here, nothing is shown. */
public final class CommonProgressDialog {
    private CommonProgressDialog() {
    }

    public static void showProgressDialog(Context context) {
    }
}
