/*
 * Shows the signed-in user's phone number and whether WeChat and QQ are linked, and lets the user
 * link or unlink each one. On resume it refreshes the phone text and, while reLoad is set, fetches
 * the link status from the server; setViewData turns that reply into the qqStatus and wechatStatus
 * flags and the row labels. Tapping a row whose flag is 1 asks for confirmation and then calls
 * unbindAccount. Otherwise ShareSDK authorizes the platform, and platformActionListener hands the
 * exported profile to wxBind or qqBind on the UI thread, where a successful reply sets the flag to
 * 1. Request subscriptions are held in disposable or disposables and released in onDestroy.
 */
package com.example.ayun.workbee.ui.user.system.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.databinding.ActivityAccountBinding;
import com.example.ayun.workbee.dialog.TipsDialog;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 账户设置页面，
 * <p>
 * 手机号
 * 微信
 * QQ
 * 注销账号
 */
public class AccountActivity extends BaseActivity {
    /**
     * Starts true so the first onResume loads link status. onResume clears it after each load. It
     * is set again only when the user is not logged in or the server returns a code that
     * NetErrorUtils.isCommonError accepts, so the next resume retries.
     */
    private boolean reLoad = true;

    private ActivityAccountBinding inflate;
    /**
     * Link flags: 1 means linked and makes the row's click offer unlinking. Any other value,
     * including the initial 0, means the click starts authorization. The server reply sets them,
     * and bind and unbind replies then update them locally.
     */
    private int qqStatus = 0;
    private int wechatStatus = 0;
    private static final int REQUEST_CODE = 101;
    /**
     * Holds the bind-request subscriptions. Disposing it in onDestroy stops those replies from
     * reaching views after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds only the latest status or unbind subscription, because a newer one replaces the
     * reference. onDestroy therefore disposes only that last one.
     */
    private Disposable disposable;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        // Created once and shared by every request below. The requests show it on subscribe
        // (wxBind shows it just before subscribing) and dismiss it on both the reply path and the
        // error path.
        waitDialog = new WaitDialog.Builder(this).create();
        // The phone text is filled here and again in onResume, so a number saved to UserInfo while
        // another screen was open shows on return.
        initView();
    }

    /**
     * Loads link status for the logged-in user with the stored api_auth token. When logged out, it
     * passes the fixed code -14 to NetErrorUtils and sets reLoad so the next resume tries again.
     * On reply code 1, the data object goes to setViewData. Any other code shows the server msg
     * and, for codes isCommonError accepts, runs the shared handling and sets reLoad again.
     */
    private void getBindInfo() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            reLoad = true;
            return;
        }
        RequestConfig.retrofitService.getAccountBindInfo(UserInfo.getUser1().getApi_auth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement json) {
                        waitDialog.dismiss();
                        JsonObject jsonObject = json.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            setViewData(jsonObject.get("data").getAsJsonObject());
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, AccountActivity.this);
                                reLoad = true;
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        // A network failure only closes the dialog. reLoad stays false, so status
                        // is not fetched again on the next resume.
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Either key may be missing, and a missing key leaves that flag and label unchanged. Example:
     * {"QQ":1,"weChat":0} sets qqStatus to 1 with the unlink label and wechatStatus to 0 with the
     * bind label.
     */
    private void setViewData(JsonObject data) {
        JsonElement qq = data.get("QQ");
        JsonElement weChat = data.get("weChat");
        if (qq != null) {
            qqStatus = qq.getAsInt();
            if (qqStatus == 1) {
                inflate.tvQq.setText("解除绑定");
            } else {
                inflate.tvQq.setText("点击绑定");
            }
        }
        if (weChat != null) {
            wechatStatus = weChat.getAsInt();
            if (wechatStatus == 1) {
                inflate.tvWechat.setText("解除绑定");
            } else {
                inflate.tvWechat.setText("点击绑定");
            }
        }
    }

    private void initView() {
        // Skips when no user is stored; otherwise shows the mobile number from the stored user
        // data.
        UserBean user = UserInfo.getUser1();
        if (user != null) {
            String phoneNum = user.getData().getMobile();
            inflate.tvPhone.setText(phoneNum);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }


    public void phoneNumClick(View view) {
        Intent intent = new Intent(this, ModifyMobileActivity.class);
        startActivity(intent);
    }

    /**
     * WeChat is unlink type 1, here and in unbindAccount.
     */
    public void wechatClick(View view) {
        if (wechatStatus == 1) {
            showTips(1);
        } else {
            bindWechat();
        }
    }

    /**
     * Clears the platform's stored account first so each tap runs a fresh authorization. The
     * profile arrives through platformActionListener, not as a result of this call.
     */
    private void bindWechat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
        wechat.setPlatformActionListener(platformActionListener);
        wechat.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }

    //    本页面登陆后的操作
    private void qqBind(JsonElement result) {
        // Reads unionid, icon, userID and nickname from the exported QQ profile and posts them
        // with the api_auth token. A missing field makes getAsString throw before any request is
        // sent. On code 1, the QQ label and qqStatus switch to linked. Other codes get the shared
        // handling only when isCommonError accepts them, and no message is shown.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String unionid = result.getAsJsonObject().get("unionid").getAsString();   //解析json返回过来的数据，获取你想要的字段
        String icon = result.getAsJsonObject().get("icon").getAsString();
        String userId = result.getAsJsonObject().get("userID").getAsString();
        String nickname = result.getAsJsonObject().get("nickname").getAsString();

        HashMap<String, Object> params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("userID", userId);
        params.put("icon", icon);
        params.put("nickname", nickname);
        RequestConfig.retrofitService.bindQq(UserInfo.getUser1().getApi_auth(), params)
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                waitDialog.show();
            }

            @Override
            public void onSuccess(JsonElement json) {
                waitDialog.dismiss();
                JsonObject jsonObject = json.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    ToastUtil.showShortToast("绑定成功");
                    inflate.tvQq.setText("解除绑定");
                    qqStatus = 1;
                } else {
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, AccountActivity.this);
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same flow as qqBind, using the WeChat profile fields unionid, openid, icon,
     * province, country, city and nickname. Failure codes show no toast; only codes accepted by
     * isCommonError get the shared handling.
     */
    private void wxBind(JsonElement result) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }

        String unionid = result.getAsJsonObject().get("unionid").getAsString();   //解析json返回过来的数据，获取你想要的字段
        String openid = result.getAsJsonObject().get("openid").getAsString();
        String icon = result.getAsJsonObject().get("icon").getAsString();
        String province = result.getAsJsonObject().get("province").getAsString();
        String country = result.getAsJsonObject().get("country").getAsString();
        String city = result.getAsJsonObject().get("city").getAsString();
        String userName = result.getAsJsonObject().get("nickname").getAsString();

        HashMap<String, Object> params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("icon", icon);
        params.put("province", province);
        params.put("country", country);
        params.put("city", city);
        params.put("nickname", userName);
        // Shown here rather than in onSubscribe. The success and error callbacks still dismiss it.
        waitDialog.show();
        RequestConfig.retrofitService.bindWechat(UserInfo.getUser1().getApi_auth(), params)
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement json) {
                waitDialog.dismiss();
                JsonObject jsonObject = json.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    inflate.tvWechat.setText("解除绑定");
                    wechatStatus = 1;
                    ToastUtil.showShortToast("绑定成功");
                } else {
                    if (NetErrorUtils.isCommonError(code)) {
                        NetErrorUtils.commonErrorDeal(code, AccountActivity.this);
                    }
                }
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * On success, type 1 resets the WeChat flag and label and type 2 resets the QQ ones. Any other
     * type still sends the request but changes nothing locally. Failure codes show the server msg
     * before the shared handling.
     */
    private void unbindAccount(int type) {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.unBindAccount(UserInfo.getUser1().getApi_auth(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        waitDialog.show();
                    }

                    @Override
                    public void onSuccess(JsonElement json) {
                        waitDialog.dismiss();
                        JsonObject jsonObject = json.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            if (type == 1) {
                                inflate.tvWechat.setText("点击绑定");
                                wechatStatus = 0;
                            } else if (type == 2) {
                                inflate.tvQq.setText("点击绑定");
                                qqStatus = 0;
                            }
                        } else {
                            ToastUtil.showShortToast(jsonObject.get("msg").getAsString());
                            if (NetErrorUtils.isCommonError(code)) {
                                NetErrorUtils.commonErrorDeal(code, AccountActivity.this);
                            }
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }

    /**
     * Only the positive button calls unbindAccount with the given type. Cancelling just closes the
     * dialog and leaves the link in place.
     */
    private void showTips(int type) {
        new TipsDialog.Builder(this)
                .setTitle("解绑账号")
                .setContent("您确定要解除当前账号绑定吗？")
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        unbindAccount(type);
                    }
                })
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * QQ uses unlink type 2.
     */
    public void qqClick(View view) {
        if (qqStatus == 1) {
            showTips(2);
        } else {
            bindQQ();
        }

    }

    private void bindQQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);  //设置false表示使用SSO授权方式
        qq.setPlatformActionListener(platformActionListener);
        qq.showUser(null);//执行登录，登录后在回调里面获取用户资料
    }

    public void logoutClick(View view) {
        Intent intent = new Intent(this, LogoutAccountActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ToastUtil.showShortToast("绑定数据需要更新");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
        if (reLoad) {
            getBindInfo();
            reLoad = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until the first status or unbind request subscribes.
        if (disposable != null) {
            disposable.dispose();
        }
        disposables.dispose();
    }

    /**
     * Shared by both platforms; the platform name picks WeChat or QQ binding. Each callback goes
     * through runOnUiThread so that toasts, views and the wait dialog are touched on the main
     * thread, whatever thread ShareSDK calls back on.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {
            // The profile comes from the platform's stored data exported as a JSON string, not
            // from the hashMap argument. It is parsed before switching threads.
            String data = plat.getDb().exportData();
            JsonElement jsonElement = JsonParser.parseString(data);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (plat.getName().equals(Wechat.NAME)) {
                        Log.d("微信登陆", plat.getName());
                        ToastUtil.showShortToast("微信授权成功，请稍后...");
                        wxBind(jsonElement);
                    }
                    if (plat.getName().equals(QQ.NAME)) {
                        Log.i("QQ登陆", plat.getName());
                        ToastUtil.showShortToast("QQ授权成功，请稍后...");
                        qqBind(jsonElement);
                    }

                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("授权错误");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showShortToast("取消授权");
                }
            });
        }
    };

}
