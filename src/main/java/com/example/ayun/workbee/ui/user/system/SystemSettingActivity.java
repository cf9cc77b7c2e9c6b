/*
 * Runs the settings screen: it shows the app version, mirrors whether notifications are enabled,
 * and opens account, identity, notification-settings and update flows. The notification switch
 * never toggles itself; it sends the user to the system notification settings, and onResume
 * rereads the real state so the switch shows what was changed there. Checking for updates sends
 * the current version name to the server and, on success, shows a dialog whose upgrade button
 * opens the download link. Logging out hands a LOGOUT extra to MainActivity and closes this
 * screen.
 */
package com.example.ayun.workbee.ui.user.system;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivitySystemSettingBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.index.MainActivity;
import com.example.ayun.workbee.ui.user.system.account.AccountActivity;
import com.example.ayun.workbee.utils.APPInfoUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SystemSettingActivity extends BaseActivity {

    private ActivitySystemSettingBinding binding;
    private WaitDialog waitDialog;
    /**
     * Empty until initView reads the installed version; it is then shown and sent as the current
     * version in the update check.
     */
    private String versionName="";
    private CompositeDisposable disposable=new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        waitDialog = new WaitDialog.Builder(this).create();
        // Returning true consumes every touch, so the switch never flips on its own; only a
        // finished tap (ACTION_UP) opens the settings screen.
        binding.sw.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    gotoSet();
                }
                return true;
            }
        });
        versionName = APPInfoUtils.getVersionName(this);
        binding.tvVersion.setText(versionName);
    }

    /*
     *查询通知状态
     * */
    private void setNotifyStatus() {
        // Falls back to unchecked when the query throws; the finally block updates the switch
        // either way.
        boolean hasOpen = false;
        try {
            hasOpen = NotificationManagerCompat.from(SystemSettingActivity.this).areNotificationsEnabled();
        } catch (Exception e) {
            Log.e("查询通知状态", e.getMessage());
        } finally {
            binding.sw.setChecked(hasOpen);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void logoutClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity is started with a LOGOUT extra and this screen is closed; what happens on
        // logout is up to MainActivity.
        intent.putExtra("LOGOUT", "LOGOUT");
        startActivity(intent);
        finish();
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // The action and extras depend on the API level: 26 and up pass the package under the
        // platform extra key, 21 to 25 pass the package name and uid under older keys, and
        // anything lower opens the app's details page.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK lets the system settings screen start in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume so returning from system settings shows the updated state.
        setNotifyStatus();
    }

    public void accountClick(View view) {
        startActivity(new Intent(this, AccountActivity.class));
    }

    public void changeIdentifyClick(View view) {
        startActivity(new Intent(this, ChangeIdentityActivity.class));
    }

    public void checkUpdateClick(View view) {
        // The first argument is sent as the app key, the version name read in initView as the
        // current version, and the platform as android.
        RequestConfig.retrofitService.checkUpdate("YOUR_APP_KEY", versionName, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        SystemSettingActivity.this.disposable.add(d);
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // On code 1 the data object must hold force and link; any other code shows
                        // the server's msg text.
                        if (code == 1) {
                            JsonObject updateObject = jsonObject.get("data").getAsJsonObject();
                            boolean isForce = updateObject.get("force").getAsBoolean();
                            String downloadLink = updateObject.get("link").getAsString();
                            showUpdateDialog(downloadLink, isForce);
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        Log.e("版本检测", "接口错误");
                    }
                });
    }

    private void showUpdateDialog(String downloadLink, boolean isForce) {
        // Not cancelable and with no positive listener at build time, so the handler set after
        // show decides what the upgrade button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.app_logo_s)
                .setTitle("版本更新")
                .setMessage("检测到有新的版本!")
                .setCancelable(false)
                .setPositiveButton("升级", null);

        // A forced update gets no cancel button, so the dialog cannot be closed from within it.
        if (!isForce) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }

        final AlertDialog updateDialog = builder.create();
        // show must come before getButton, which returns null until the dialog is shown; replacing
        // the button's listener means tapping upgrade does not dismiss the dialog.
        updateDialog.show();
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The server's link is opened with a VIEW intent, for example in a browser.
                intent.setData(Uri.parse(downloadLink));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending update check so its callbacks do not run after the screen is
        // gone.
        disposable.dispose();
    }
}
