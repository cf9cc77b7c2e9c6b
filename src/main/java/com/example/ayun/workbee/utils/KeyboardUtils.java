/*
 * Hides the soft keyboard by asking the input method service to close it for the window the given
 * view is attached to.
 */
package com.example.ayun.workbee.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /** 隐藏键盘
     * @param v  传递的参数是当前界面唯一的view就行
     */
    public static void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
