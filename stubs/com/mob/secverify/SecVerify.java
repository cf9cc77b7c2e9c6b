// Plain stand-in for the MobTech SDK, written for this project.
package com.mob.secverify;

import android.app.AlertDialog;
import android.content.Context;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;

import java.util.UUID;

/**
 * One-tap login without a carrier: the one-tap page is a plain dialog over the screen that showed
 * the wait; its login button reports tokens made on this device (which no backend can turn into a
 * phone number), its other button the choice of another login, and closing it a cancel.
 */
public final class SecVerify {
    private SecVerify() {
    }

    public static boolean isVerifySupport() {
        return true;
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setTimeOut(int timeoutMs) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        callback.onComplete(null);
    }

    public static void verify(final VerifyCallback callback) {
        Context screen = CommonProgressDialog.screen();
        if (screen == null) {
            callback.onFailure(new VerifyException("one-tap page needs a screen"));
            return;
        }
        new AlertDialog.Builder(screen)
                .setMessage("本机号码一键登录")
                .setPositiveButton("一键登录", (d, w) -> callback.onComplete(
                        new VerifyResult(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "device")))
                .setNegativeButton("其他登录方式", (d, w) -> callback.onOtherLogin())
                .setOnCancelListener(d -> callback.onUserCanceled())
                .show();
    }
}
