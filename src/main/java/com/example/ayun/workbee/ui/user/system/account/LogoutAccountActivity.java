/*
 * Confirms and performs account closure. The give-up button just finishes, and the confirm button
 * sends closeAccount with the stored api_auth token while the wait dialog shows. Reply code 1
 * clears the stored user and opens LoginActivity in a new, cleared task. Any other code shows the
 * server msg and stays on the page, and a network error shows a failure toast. Subscriptions go
 * into a CompositeDisposable that is disposed in onDestroy.
 */
package com.example.ayun.workbee.ui.user.system.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.index.LoginActivity;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogoutAccountActivity extends AppCompatActivity {

    private WaitDialog waitDialog;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);

        findViewById(R.id.btn_give_up).setOnClickListener(v -> finish());
        waitDialog = new WaitDialog.Builder(this).create();
        findViewById(R.id.btn_confirm_logout).setOnClickListener(v -> {
            closeAccount();
        });
    }

    /**
     * Requires a stored user, because getUser1() is used here without the login check the account
     * screen performs. Each tap sends a new request.
     */
    private void closeAccount() {

        RequestConfig.retrofitService.closeAccount(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement json) {
                        JsonObject jsonObject = json.getAsJsonObject();
                        // A non-1 code dismisses the dialog and returns early, so the user stays
                        // here and can try again.
                        if (jsonObject.get("code").getAsInt() != 1) {
                            waitDialog.dismiss();
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            return;
                        }
                        ToastUtil.showShortToast("账号注销成功" );
                        waitDialog.dismiss();
                        toLogin();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        ToastUtil.showShortToast("账号注销失败");
                    }
                });
    }

    private void toLogin() {
        // Clears the stored user before leaving so that LoginActivity starts signed out.
        // CLEAR_TASK together with NEW_TASK removes this screen and every earlier one from the
        // task, so Back cannot return to them.
        UserInfo.setUser(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that a late reply cannot show toasts or touch the
        // dialog of a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
