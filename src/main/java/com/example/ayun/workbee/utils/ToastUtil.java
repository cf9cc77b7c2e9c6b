/*
 * Both public methods funnel into show, which wraps Toast.makeText in a Runnable posted to a
 * Handler on the main looper. The context comes from AppConfig.getContext() when the Runnable
 * runs, not when show is called.
 */
package com.example.ayun.workbee.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.ayun.workbee.config.AppConfig;

/**
 * Toasts on the main thread, from any thread.
 */
public class ToastUtil {
    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppConfig.getContext(), msg, duration).show();
            }
        });
    }
}
