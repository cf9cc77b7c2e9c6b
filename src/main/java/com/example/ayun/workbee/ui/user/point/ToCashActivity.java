/*
 * Lets a logged-in user ask to withdraw points as cash by entering a point amount, a real name and
 * an account. onConfirmClick first runs checkInput, which stops at the first bad field and shows a
 * toast. It then checks login and posts the three raw field texts through
 * RequestConfig.retrofitService.toCash with the user's api_auth. The request runs on the io
 * scheduler and reports on the main thread, and the wait dialog spans from subscription to
 * response or error. A result code of 1 closes the screen; any other code shows the server's
 * message.
 */
package com.example.ayun.workbee.ui.user.point;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityToCashBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 申请提现
 */
public class ToCashActivity extends BaseActivity
{
    private ActivityToCashBinding inflate;
    private static final String TAG = "ToCashActivity";
    private WaitDialog waitDialog;
    /**
     * Holds each withdrawal request's subscription so onDestroy can cancel a request that is still
     * in flight when the screen closes.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // View binding stands in for findViewById; every field access below goes through inflate,
        // so it must be set before setContentView and before initView attaches its watcher.
        inflate = ActivityToCashBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        waitDialog = new WaitDialog.Builder(this).create();
        initView();
    }

    private void initView()
    {
        inflate.etNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Only a change that inserts exactly one character is checked: typing 0 into an empty
            // field gives the text "0" and clears it. Because setText("") reports a change with
            // count 0, clearing does not trigger the check again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
               //积分数量不能以0开头
               if (count==1){
                   if (s.toString().startsWith("0"))
                       inflate.etNumber.setText("");
               }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    protected void onDestroy()
    {
        disposables.dispose();
        super.onDestroy();
    }

    //返回
    public void onClickFinish(View view)
    {
        finish();
    }

    //确认申请
    public void onConfirmClick(View view)
    {
        // Validation runs first, so bad input never reaches the login check or the request.
        if (!checkInput())
            return;

        if (!UserInfo.isLogin())
        {
            // When the user is not logged in, the fixed code -14 goes to the same shared handler
            // that server error codes reach in the response callback.
            NetErrorUtils.commonErrorDeal(-14,ToCashActivity.this);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The amount is sent as the typed text, not as the parsed int; checkInput has already made
        // sure it parses.
        map.put("number",inflate.etNumber.getText().toString()); //积分数量
        map.put("account",inflate.etAccount.getText().toString()); //账号
        map.put("name",inflate.etName.getText().toString()); //真实姓名
        RequestConfig.retrofitService.toCash(UserInfo.getUser1().getApi_auth(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>()
                {
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        waitDialog.show();
                        // Registered on subscription so that onDestroy's dispose cancels the
                        // request if the activity closes first.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement)
                    {
                        waitDialog.dismiss();
                        Log.d("getMyPoint",jsonElement.toString());
                        JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                        int code = jsonObject1.get("code").getAsInt();
                        if (code==1)
                        {
                            ToastUtil.showShortToast("提现受理成功");
                            finish();
                        }
                        else
                        {
                            // Any code other than 1 shows the server's msg text, and codes that
                            // NetErrorUtils counts as common also get its shared handling.
                            ToastUtil.showShortToast(jsonObject1.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code))
                                NetErrorUtils.commonErrorDeal(code,ToCashActivity.this);
                        }
                    }

                    @Override
                    public void error(Throwable error)
                    {
                        // This hook shows no toast; it only closes the wait dialog.
                        waitDialog.dismiss();
                    }
                });
    }

    //检查提现输入框
    private boolean checkInput()
    {
        String account = inflate.etAccount.getText().toString();
        String name = inflate.etName.getText().toString();
        String number = inflate.etNumber.getText().toString();
        if (TextUtils.isEmpty(number))
        {
            ToastUtil.showShortToast("请输入提现积分");
            return false;
        }
        int numberInt;
        try
        {
            // Input too large for an int, such as 99999999999, throws and lands in the catch. A
            // leading minus still parses and is then caught by the minimum check.
            numberInt = Integer.parseInt(number);
        }catch (NumberFormatException e){
            ToastUtil.showShortToast("输入文本有误");
            return false;
        }

        // The bound is inclusive: 1000 passes and 999 is rejected.
        if (numberInt<1000)
        {
            ToastUtil.showShortToast("提现积分需大于1000");
            return false;
        }
        // Worked example: 1250 passes the minimum, but 1250 % 100 = 50, so it is rejected; 1300
        // passes.
        if (numberInt%100!=0)
        {
            ToastUtil.showShortToast("提现积分需为100的整数倍");
            return false;
        }
        // Name and account are only checked for emptiness, and only after the amount rules, so a
        // bad amount is reported before a missing name.
        if (TextUtils.isEmpty(name))
        {
            ToastUtil.showShortToast("请输入真实姓名");
            return false;
        }
        if (TextUtils.isEmpty(account))
        {
            ToastUtil.showShortToast("请输入提现账号");
            return false;
        }
        return true;
    }
}
