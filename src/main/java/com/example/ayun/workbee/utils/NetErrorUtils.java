/*
 * Turns server error code -14 into a jump to the login screen; all other codes are ignored.
 */
package com.example.ayun.workbee.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.ayun.workbee.ui.index.LoginActivity;

public class NetErrorUtils {
    public static final int LOGIN_CODE = 654;
    private static final int REQUEST_CODE = 965;

    public static void commonErrorDeal(int code, Activity con){
        switch (code){
            case -14:

                // The static isCreate flag is set before launching, so further -14 errors open no
                // second login screen while the flag stays true.
                if (!LoginActivity.isCreate){
                    LoginActivity.isCreate = true;
                    Intent intent=new Intent(con, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    con.startActivityForResult(intent,LOGIN_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only -14 counts as a common error.
     */
    public static boolean isCommonError(int code){
        switch (code){
            case -14:
                return true;
            default:
                return false;
        }
    }
}
