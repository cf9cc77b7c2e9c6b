package com.example.ayun.workbee.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.utils.StatusBarUtil;

/**
 * Base of the app's screens: a log tag and the status bar colours the screens choose.
 */
public class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    public void setBlueStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorWorkBeeBlue));
        StatusBarUtil.setStatusTextIsBlack(this, false);
    }

    public void setWhiteStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setStatusTextIsBlack(this, true);
    }

    /** The page's background colour under the status bar, with dark text. */
    public void setBGStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_color));
        StatusBarUtil.setStatusTextIsBlack(this, true);
    }
}
