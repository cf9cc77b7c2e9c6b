/*
 * Sets the status bar through the decor view's system UI flags and the window's bar color. setFull
 * replaces the whole flag set, so setFullBlackword has to call it before setStatusTextIsBlack,
 * which reads the current flags and flips only the light-status-bar bit.
 */
package com.example.ayun.workbee.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar look: drawn over by the content (full), and light or dark text.
 */
public class StatusBarUtil {
    public static void setFull(Activity activity) {
        Window window = activity.getWindow();
        // Assigns rather than adds flags, so any light-status-bar bit set earlier is cleared here.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setFullBlackword(Activity activity) {
        setFull(activity);
        setStatusTextIsBlack(activity, true);
    }

    public static void setStatusTextIsBlack(Activity activity, boolean black) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
