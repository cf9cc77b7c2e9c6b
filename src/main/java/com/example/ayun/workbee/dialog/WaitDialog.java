/*
 * Provides a small centered waiting dialog built with the Wait_Dialog style, sized as a square 20%
 * of the screen width. After setIsDelay(activity), show() starts a 300 ms Timer. On the activity's
 * UI thread, the timer's task then shows the dialog only if no dismiss() has happened since.
 * dismiss() clears the show and delay flags, cancels the timer and dismisses at once. A dismiss
 * inside the window therefore keeps the dialog from appearing, and the next show() is immediate
 * unless setIsDelay is called again.
 */
package com.example.ayun.workbee.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.ayun.workbee.R;

import java.util.Timer;
import java.util.TimerTask;

public class WaitDialog extends Dialog {

    private WaitDialog(Context context) {
        super(context);
    }

    private WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    static public class Builder {
        private Context context;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        private WaitDialog waitDialog;

        public Builder(Context context) {
            this.context = context;
        }

        private Builder() {
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public WaitDialog create() {
            View mBinding = LayoutInflater.from(context).inflate(R.layout.item_wait_dialog, null);

            // The Wait_Dialog style is applied at construction, so it takes effect before the
            // content view is set.
            waitDialog = new WaitDialog(context, R.style.Wait_Dialog);
            waitDialog.setContentView(mBinding);
            waitDialog.setCancelable(isCancelable); //点击物理返回键是否会取消弹窗
            waitDialog.setCanceledOnTouchOutside(isCancelOutside);  //点击外部是否能消失弹窗
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            Window dialogWindow = waitDialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width and height are the same value, for example a 1080 px wide screen gives a 216 ×
            // 216 px window.
            lp.width = lp.height = (int) (screenWidth * 0.2);

            dialogWindow.setGravity(Gravity.CENTER);  //设置弹窗弹出位置

            View decorView = dialogWindow.getDecorView();
            // Runs only on API 23 and later, where the light-status-bar flag exists; it asks for
            // dark status bar icons while the dialog is up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }


            return waitDialog;
        }


    }

    /**
     * Stays non-null from the first delayed show() until dismiss(), even after the task has run,
     * so repeated show() calls in between schedule nothing new.
     */
    private Timer timer;
    /**
     * Records whether show() or dismiss() was called last; the delayed task reads it when it
     * fires.
     */
    private boolean isShow = false;
    private boolean isDelay;
    private Activity activity;

    /**
     * Must be called before show() with a non-null activity, because the timer task posts to that
     * activity's UI thread.
     */
    public void setIsDelay(Activity activity) {
        this.isDelay = true;
        this.activity = activity;
    }

    /**
     * 延迟模式下 300ms 后才真正显示，期间已 dismiss 则不显示
     */
    @Override
    public void show() {
        // Set before scheduling so the delayed task sees the request even if it fires at once.
        isShow = true;
        if (isDelay) {
            // Only one timer is scheduled; another show() while one exists only sets isShow again.
            if (timer == null) {
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, but dialog show and dismiss must
                        // run on the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread, because dismiss() may have run
                                // after the task was posted.
                                if (isShow) {
                                    WaitDialog.super.show();
                                } else
                                    WaitDialog.super.dismiss();
                            }
                        });
                        // Cancels this task only. The Timer object stays in the field until
                        // dismiss() cancels and clears it.
                        cancel();
                    }


                };
                timer.schedule(task, 300);
            }
        } else
            super.show();
    }

    @Override
    public void dismiss() {
        isShow = false;
        // Turns off delay mode, so a later show() displays at once unless setIsDelay is called
        // again.
        isDelay = false;
        if (timer != null)
            timer.cancel();
        // A cancelled Timer cannot schedule again, so it is cleared and the next delayed show()
        // creates a fresh one.
        timer = null;
        super.dismiss();
    }
}
