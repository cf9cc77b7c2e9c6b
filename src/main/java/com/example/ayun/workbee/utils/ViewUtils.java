/*
 * Converts dp to pixels with rounding: 10dp at density 1.5 gives 15.
 */
package com.example.ayun.workbee.utils;

import com.example.ayun.workbee.config.AppConfig;

public class ViewUtils {
    public static int dp2px(float dp) {
        return (int) (dp * AppConfig.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
