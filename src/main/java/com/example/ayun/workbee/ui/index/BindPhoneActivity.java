/*
 * Binds a phone number to the account identified by a hash string handed over by the launching
 * screen. The user first requests an SMS code for the phone and hash. A success response starts a
 * 60-second countdown on the get-code view, and the sendcode flag blocks repeat requests until
 * that countdown ends or the request fails. The bind request then posts phone, code and hash; on
 * success the returned user data is stored through UserInfo and the activity finishes with
 * RESULT_OK. Both requests share one wait dialog and one disposable container, which onDestroy
 * clears.
 */
package com.example.ayun.workbee.ui.index;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityBindPhoneBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.weight.CountDownButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity {
    private ActivityBindPhoneBinding view;
    /**
     * Set true when a code request starts and reset on request error, on a non-1 response code or
     * at the end of the countdown, so only one request or countdown runs at a time.
     */
    private boolean sendcode = false;
    /**
     * Read from the launching intent and sent unchanged with both the code request and the bind
     * request.
     */
    private String hash;
    /**
     * Collects the subscriptions of both requests so onDestroy can dispose them and no callback
     * touches the views after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private WaitDialog waitDialog;
    private CountDownButton countDownButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityBindPhoneBinding.inflate(LayoutInflater.from(this));
        setContentView(view.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorWorkBeeBlue));
        hash = getIntent().getStringExtra(LoginActivity.HASHCODE);
        waitDialog=new WaitDialog.Builder(this).create();
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void getCodeClick(View view) {
        String phone = this.view.etPhone.getText().toString();
        // Empty input or fewer than 8 characters is rejected locally, e.g. "1234567" (7
        // characters) shows the error toast and sends nothing.
        if (phone.equals("") || phone.length() < 8) {
            ToastUtil.showShortToast("请输入正确的手机号");
        } else {
            // While a request or countdown is active, a tap only shows the retry toast.
            if (!sendcode) {
                getMsgCode(phone, hash);
            } else {
                ToastUtil.showShortToast("稍后重试");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending request callbacks; the countdown is not in the container, so it
        // is cancelled separately.
        disposables.dispose();
        if (countDownButton != null) countDownButton.cancel();
    }

    private void getMsgCode(String phone, String hash) {
        // Set before subscribing so a second tap during the network call is already refused by
        // getCodeClick.
        sendcode = true;
        RequestConfig.retrofitService.getBindMesCode("YOUR_API_KEY", phone, hash)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        // The server reports success as code 1 in the JSON body; any other value
                        // counts as failure and its msg field is shown.
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            ToastUtil.showShortToast("发送成功");
                            // Counts from 60 in steps of 1 and then shows the re-get label, at
                            // which point the finish listener re-enables requests.
                            countDownButton = new CountDownButton(view.tvGetCode, "(60)秒", "重新获取", 60, 1);
                            countDownButton.setOnFinishListener(new CountDownButton.OnFinishListener() {
                                @Override
                                public void onCountDown() {

                                }

                                @Override
                                public void finish() {
                                    sendcode = false;
                                }
                            });
                            countDownButton.start();
                        } else {
                            sendcode = false;
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                        // Reset here so the user can ask for a code again after a network failure.
                        sendcode = false;
                    }
                });
    }

    public void bindClick(View view) {
        String phone = this.view.etPhone.getText().toString();
        String code = this.view.etCode.getText().toString();
        if (phone.equals("") || phone.length() < 8) {
            ToastUtil.showShortToast("请输入正确的手机号");
        } else if (code.equals("") || code.length() != 6) {
            ToastUtil.showShortToast("请输入正确的验证码");
        } else {
            toBindInfo(phone, code, hash);
        }
    }

    private void toBindInfo(String phone, String code, String hash) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("auth_code", code);
        map.put("hash", hash);
        RequestConfig.retrofitService.toBindPhone("YOUR_API_KEY",map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        waitDialog.show();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        int code = jsonElement.getAsJsonObject().get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = jsonElement.getAsJsonObject().get("data");
                            // The data object is mapped into UserBean with Gson and stored as the
                            // current user before the screen closes.
                            UserInfo.setUser(new Gson().fromJson(data, UserBean.class));
                            Log.d("UserInfo", data.toString());
                            // RESULT_OK lets the caller know the binding succeeded.
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            ToastUtil.showShortToast(jsonElement.getAsJsonObject().get("msg").getAsString());
                        }
                    }

                    // Runs the superclass error handling first, then dismisses the wait dialog;
                    // the error callback below dismisses it as well.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        waitDialog.dismiss();
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

}
