/*
 * Asks for an SMS code, then sends the new number and the code together. phone() validates the
 * number for both steps and returns null after its toast when the number fails. confirmClick
 * chains the change with a profile refresh. saveUser writes the refreshed data into UserInfo while
 * passing the change's own reply on to the observer. The countdown created after a code is sent is
 * cancelled, along with the requests, in onDestroy.
 */
package com.example.ayun.workbee.ui.user.system.account;

import android.os.Bundle;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityModifyMobileBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.example.ayun.workbee.weight.CountDownButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * Changes the signed-in user's mobile with an SMS code sent to the new number; the cached user
 * is reloaded before the screen closes.
 */
public class ModifyMobileActivity extends BaseActivity {
    private ActivityModifyMobileBinding binding;
    private WaitDialog waitDialog;
    private CountDownButton countDownButton;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyMobileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            finish();
            return;
        }
        // Shows the current number from the cached user.
        binding.tvPhone.setText(UserInfo.getUser1().getData().getMobile());
    }

    public void onClickFinish(View view) {
        finish();
    }

    private String phone() {
        String phone = binding.etPhoneNumber.getText().toString().trim();
        // Only the length is checked: any 11 characters left after trimming pass.
        if (phone.length() != 11) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    public void getCodeClick(View view) {
        String phone = phone();
        if (phone == null) return;
        RequestConfig.retrofitService.getMsgCode(UserInfo.getUser1().getApi_auth(), phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    ToastUtil.showShortToast("发送成功");
                    // The countdown starts only when the code request succeeds; a failed send
                    // starts none.
                    countDownButton = new CountDownButton(binding.tvMsgCode, "(60)秒", "重新获取", 60, 1);
                    countDownButton.start();
                }));
    }

    public void confirmClick(View view) {
        String phone = phone();
        if (phone == null) return;
        String code = binding.etCode.getText().toString().trim();
        // The code must be exactly 6 characters after trimming.
        if (code.length() != 6) {
            ToastUtil.showShortToast("请输入正确的验证码");
            return;
        }
        // Read once, so the change and the refresh use the same auth.
        String auth = UserInfo.getUser1().getApi_auth();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("auth_code", code);
        // A reply whose code isn't 1 is passed on as it is, and no refresh runs. On 1 the refresh
        // follows, and saveUser returns the change reply, so the observer receives that reply in
        // both cases.
        RequestConfig.retrofitService.modifyUserPhone(auth, params)
                .flatMap(r -> r.getAsJsonObject().get("code").getAsInt() != 1 ? Single.just(r)
                        : RequestConfig.retrofitService.refreshUserInfo(auth).map(u -> saveUser(u, r)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    ToastUtil.showShortToast("修改成功");
                    finish();
                }));
    }

    private JsonElement saveUser(JsonElement refreshed, JsonElement result) {
        JsonObject o = refreshed.getAsJsonObject();
        UserBean user = UserInfo.getUser1();
        // The cache is updated only from a refresh whose code is 1 and only while a user is still
        // cached. In every case the change reply result is returned.
        if (o.get("code").getAsInt() == 1 && user != null) {
            user.setData(new Gson().fromJson(o.get("data"), UserBean.DataBean.class));
            UserInfo.setUser(user);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        // countDownButton is null when no code was sent.
        if (countDownButton != null) countDownButton.cancel();
        super.onDestroy();
    }
}
