/*
 * Runs the sign-in screen and offers four ways to log in: carrier one-tap verification through
 * SecVerify, a phone number with an SMS code, and WeChat or QQ authorization through ShareSDK.
 * Each way ends in a request through RequestConfig.retrofitService whose JSON reply carries a
 * numeric code. Code 1 parses data into a UserBean, stores it in UserInfo and calls toSkip. The
 * one-tap, WeChat and QQ replies also handle -100 by opening BindPhoneActivity with the returned
 * hash, and the flow resumes in onActivityResult. The notDown flag, countDownTimer and
 * setGetCodeView together control the SMS button, and onDestroy disposes both CompositeDisposable
 * fields.
 */
package com.example.ayun.workbee.ui.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.AppConfig;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.BaseSingleObserver;
import com.example.ayun.workbee.config.preference.CredentialPreferences;
import com.example.ayun.workbee.databinding.ActivityLoginBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.web.WebActivity;
import com.example.ayun.workbee.utils.APPInfoUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.ui.component.CommonProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {


    /**
     * Read from the launching intent in onCreate; when true, toSkip always starts a new
     * MainActivity, even if AppConfig reports one already running.
     */
    private boolean isLogin = false;//是否正常登陆
    /**
     * View binding for the layout; every watcher, callback and click handler reaches the views
     * through it, so it must exist before initView and preSec run.
     */
    private ActivityLoginBinding inflate;
    /**
     * Static flag that is true from onCreate until onDestroy, so it tells whether an instance of
     * this screen currently exists.
     */
    public static boolean isCreate;
    /**
     * Starts with SecVerify.isVerifySupport() and is then overwritten by the preVerify callbacks;
     * toSecVerify does nothing while it is false.
     */
    private boolean isVerifySupport = false;
    /**
     * Holds the subscriptions of the login and SMS-code requests; the update check uses the
     * separate disposable field, and onDestroy disposes both.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Optional extras passed through to MainActivity by toSkip, and only when both are non-null.
     */
    private String content, type;
    /**
     * True when no SMS countdown is running; setGetCodeView only enables the code button when this
     * is true and the phone number is valid.
     */
    private boolean notDown = true;
    /**
     * Extra key under which the server-issued bind hash is passed to BindPhoneActivity.
     */
    public static final String HASHCODE = "hash";
    /**
     * Set to true once a code has been sent successfully.
     */
    private boolean isSend = false;
    /**
     * Shared progress dialog shown while a login or SMS request is in flight and dismissed on both
     * success and error.
     */
    private WaitDialog waitDialog;
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before initView and initSecVerifyUI are called. The SecVerify UI
        // settings are applied before preSec, because preSec may open the one-tap page as soon as
        // preverification completes.
        super.onCreate(savedInstanceState);
        isCreate = true;
        inflate = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(inflate.getRoot());
        waitDialog = new WaitDialog.Builder(this).create();
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");
        initView();
        initSecVerifyUI();
        isVerifySupport = SecVerify.isVerifySupport();
        preSec();
        checkUpdate();
    }


    /**
     * Asks the server whether a newer build exists for the current version name and platform. Work
     * runs on the io scheduler, and the results are delivered on the main thread so the dialog can
     * be shown.
     */
    private void checkUpdate() {
        String key = "YOUR_API_TOKEN";
        String version = APPInfoUtils.getVersionName(this);
        String platform = "android";
        RequestConfig.retrofitService.checkUpdate(key, version, platform).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        // Code 1 means an update is available and data holds force and link. Any
                        // other code only logs msg, so the login screen continues normally.
                        if (code == 1) {
                            JsonObject data = jsonObject.get("data").getAsJsonObject();
                            boolean force = data.get("force").getAsBoolean();
                            String link = data.get("link").getAsString();

                            showUpdateDialog(link, force);
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            Log.d(TAG, "checkUpdate-->" + msg);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        Log.e("版本检测", "接口错误");
                    }
                });
    }

    /**
     * Builds an update dialog that cannot be cancelled. For a forced update, no negative button is
     * added, so the user can only go to the link.
     */
    private void showUpdateDialog(String link, boolean force) {
        AlertDialog.Builder builder = new AlertDialog
                .Builder(this).setIcon(R.mipmap.app_logo_s)
                .setTitle("版本更新")
                .setMessage("检测到有新的版本!")
                .setCancelable(false)
                .setPositiveButton("升级", null);
        if (!force) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The positive button was registered with a null listener and is rewired only after
        // show(), because getButton returns null before then. Replacing the click listener this
        // way also stops AlertDialog from dismissing the dialog on tap, so a forced update stays
        // on screen after returning.
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the server-provided link with ACTION_VIEW, so a browser or store app
                // handles the download.
                intent.setData(Uri.parse(link));
                startActivity(intent);
            }
        });

    }

    private void initView() {
        inflate.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberStr = s.toString();
                boolean b = checkPhone(numberStr);
                setGetCodeView(b);
            }
        });

        inflate.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only changes the login button background. It is blue when the code has at least four
            // characters and the phone is valid, and grey otherwise. The actual check before
            // submitting is done again in checkConfirm.
            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                boolean isPhone = checkPhone(inflate.etPhoneNumber.getText().toString());
                boolean isEnable = code.length() >= 4 && isPhone;
                if (isEnable) {
                    inflate.tvLogin.setBackground(getDrawable(R.drawable.rectangle_blue1_radius_3dp));
                } else {
                    inflate.tvLogin.setBackground(getDrawable(R.drawable.rectangle_c5_radius_3dp));
                }
            }
        });

        // Starts the SMS button disabled until a valid number is typed.
        setGetCodeView(false);
    }

    /**
     * Enables the SMS button only when b and notDown are both true. For example, a valid number
     * typed during a countdown gives b true and notDown false, so the button stays grey and not
     * clickable.
     */
    private void setGetCodeView(boolean b) {
        boolean click = notDown && b;
        Log.d("afterTextChanged", String.valueOf(b) + String.valueOf(click));
        inflate.tvMsgCode.setClickable(click);
        if (click) {
            inflate.tvMsgCode.setTextColor(getResources().getColor(R.color.colorWorkBeeBlue));
            inflate.tvMsgCode.setBackground(getDrawable(R.drawable.blue_border_corners));
        } else {
            inflate.tvMsgCode.setBackground(getDrawable(R.drawable.gray_border_corners));
            inflate.tvMsgCode.setTextColor(getResources().getColor(R.color.text_hint));
        }
    }

    /**
     * Accepts exactly 11 digits where the first is 1 and the second is 3 to 9. "13812345678"
     * matches, "12812345678" fails on the second digit, and "1381234567" fails because it has only
     * ten digits.
     */
    private boolean checkPhone(String phoneNumber) {
        String reg = "^1[3456789]\\d{9}$";

        return Pattern.matches(reg, phoneNumber);
    }

    /**
     * Configures the SecVerify one-tap page: agreement checkbox pre-checked, logo hidden,
     * immersive status bar with dark text, custom button style and texts, and bottom offsets for
     * the agreement and slogan.
     */
    private void initSecVerifyUI() {
        UiSettings uiSettings = new UiSettings.Builder()
                .setCheckboxDefaultState(true)//默认勾选协议
                .setNavCloseImgId(R.mipmap.ic_back_blue)
                .setLogoImgId(R.drawable.ic_app_new)//设置logo图标
                .setLogoHidden(true)//logo隐藏
                .setNumberSizeId(R.dimen.dp_28)//字号
                .setImmersiveTheme(true)//沉浸式
                .setImmersiveStatusTextColorBlack(true)//显示黑色电池
                .setSwitchAccText("其他账号登录")
                .setSwitchAccColorId(R.color.colorWorkBeeBlue)
                .setLoginBtnImgId(R.drawable.rectangle_blue1_radius_3dp)//设置一键登录按钮
                .setLoginBtnTextColorId(R.color.colorWhite)
                .setLoginBtnTextId("本机号码一键登录")
                .setLoginBtnHeight(45)//设置登录按钮高度
                .setCheckboxImgId(R.drawable.protocol_check_selector)
                .setAgreementTextStart("登录即同意")
                .setAgreementTextEnd(" ")
                .setAgreementOffsetBottomY(40)
                .setSloganOffsetBottomY(80)
                .setAgreementColorId(R.color.colorWorkBeeBlue)
                .build();
        SecVerify.setUiSettings(uiSettings);
    }

    /**
     * Preverifies the carrier number with a 2000 ms timeout. On success it reveals the one-tap
     * entry and immediately opens the one-tap page. On failure it hides that entry, and only the
     * other login ways remain.
     */
    public void preSec() {
        /**设置超时时间*/
        SecVerify.setTimeOut(2000);
        SecVerify.preVerify(new OperationCallback<Void>() {
            @Override
            public void onComplete(Void o) {
                Log.d("预秒验", "onComplete");
                inflate.tvSecLogin.setVisibility(View.VISIBLE);
                isVerifySupport = true;
                toSecVerify();
            }

            @Override
            public void onFailure(VerifyException e) {
                isVerifySupport = false;
                inflate.tvSecLogin.setVisibility(View.GONE);
                Log.d("预秒验", "onFailure:" + e.getMessage());

            }
        });
    }

    /**
     * Shows the SecVerify progress dialog before calling verify; every branch of verifyCallback
     * dismisses it again.
     */
    private void toSecVerify() {
        if (!isVerifySupport) {
            return;
        }

        CommonProgressDialog.showProgressDialog(this);
        SecVerify.verify(verifyCallback);
    }

    /**
     * Receives the outcome of the one-tap page. Only onComplete continues to the server login.
     * onFailure also hides the one-tap entry, so the user cannot retry from this screen instance.
     */
    VerifyCallback verifyCallback = new VerifyCallback() {
        @Override
        public void onOtherLogin() {
            //用户选择其他登录方式，如微信、QQ等
            Log.d("秒验", "onOtherLogin");
            CommonProgressDialog.dismissProgressDialog();
        }

        @Override
        public void onUserCanceled() {
            //用户点击关闭按钮,取消授权登录
            Log.d("秒验", "onUserCanceled");
            CommonProgressDialog.dismissProgressDialog();
        }

        @Override
        public void onComplete(VerifyResult verifyResult) {
            //成功 verifyResult 授权登录后获得的token
            Log.d("秒验", "onComplete");
            CommonProgressDialog.dismissProgressDialog();
            // The token, opToken and operator from the SDK are forwarded unchanged to the server,
            // which performs the actual number lookup.
            String token = verifyResult.getToken();//一键登录token
            String opToken = verifyResult.getOpToken();
            String operator = verifyResult.getOperator();
            toLoginSec(token, opToken, operator);
        }

        @Override
        public void onFailure(VerifyException e) {
            //失败
            Log.d("秒验", "onFailure");
            CommonProgressDialog.dismissProgressDialog();
            inflate.tvSecLogin.setVisibility(View.GONE);
        }
    };

    /**
     * Sends the one-tap result to the server. Code 1 logs in and stores the raw user JSON under
     * "UserInfo" in CredentialPreferences. Code -100 expects data.hash and opens BindPhoneActivity
     * with request code 101. Other codes toast msg, and a transport error only closes the wait
     * dialog.
     */
    private void toLoginSec(String token, String opToken, String operatorType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("opToken", opToken);
        map.put("operator", operatorType);
        // The wait dialog is shown before subscribing, and each outcome handler dismisses it.
        waitDialog.show();
        RequestConfig.retrofitService.secLogin("YOUR_API_TOKEN", map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        waitDialog.dismiss();
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 1) {
                            JsonElement data = jsonObject.get("data");
                            // The same data element is both parsed into UserBean for the in-memory
                            // session and saved as a string for later restores.
                            UserInfo.setUser(new Gson().fromJson(data, UserBean.class));
                            Log.i("UserInfo", data.toString());
                            CredentialPreferences.saveString("UserInfo", data.toString());
                            toSkip();
                        } else if (code == -100) {
                            String hash = jsonObject.get("data").getAsJsonObject().get("hash").getAsString();
                            Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                            intent.putExtra(HASHCODE,hash);
                            startActivityForResult(intent,101);
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            ToastUtil.showShortToast(msg);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        waitDialog.dismiss();
                    }
                });
    }


    /**
     * Finishes the login flow. A new MainActivity is started when isLogin was requested or
     * AppConfig says the main screen is not running; otherwise the existing one is revealed by
     * finishing. setResult(-14) and finish() happen in both cases.
     */
    private void toSkip() {
        if (isLogin || !AppConfig.mainIsLaunch) {
            //重开启一个主界面去
            Intent intent = new Intent(this, MainActivity.class);
            // type and content are forwarded only as a pair; if either is missing, neither is
            // sent.
            if (type != null && content != null) {
                intent.putExtra("type", type);
                intent.putExtra("content", content);
            }
            startActivity(intent);
        }
        setResult(-14);
        finish();
    }


    /**
     * Click handler bound from the layout; it retries one-tap login, which is ignored unless
     * preverification succeeded.
     */
    public void secLoginClick(View view) {
        toSecVerify();
    }

    /**
     * Click handler for the SMS button. It checks the number again because the button may still
     * receive a click while its state is being changed.
     */
    public void getMesCodeClick(View view) {
        String phone = inflate.etPhoneNumber.getText().toString();
        boolean b = checkPhone(phone);
        if (b) {
            getMsgCode(phone);
        } else {
            ToastUtil.showShortToast("手机号码不符合规范");
        }
    }

    /**
     * Requests an SMS code. While the request is in flight the button is disabled. On code 1,
     * notDown becomes false and the 60-second countdown starts. On a failure code or an error,
     * notDown is reset and the button is enabled again without rechecking the number.
     */
    private void getMsgCode(String phone) {
        RequestConfig.retrofitService.getMesCode("YOUR_API_TOKEN", phone).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Runs at subscription, before the reply arrives, so a second tap cannot start a
                // parallel request.
                notDown = true;
                setGetCodeView(false);
                disposables.add(d);
                waitDialog.show();
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                waitDialog.dismiss();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    isSend = true;
                    notDown = false;
                    setGetCodeView(false);
                    ToastUtil.showShortToast("发送成功");
                    countDownTimer.start();
                } else {
                    notDown = true;
                    setGetCodeView(true);
                    String msg = jsonObject.get("msg").getAsString();
                    ToastUtil.showShortToast(msg);
                }
            }

            @Override
            public void error(Throwable e) {
                notDown = true;
                setGetCodeView(true);
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Counts down 60 seconds in one-second ticks and shows the whole seconds left on the SMS
     * button. For example, 59,980 ms left shows "59" because the division truncates. When it
     * finishes, the label is restored and the button enabled again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            String timeStr = String.valueOf(seconds);
            inflate.tvMsgCode.setText(timeStr);
        }

        public void onFinish() {
            inflate.tvMsgCode.setText("获取验证码");
            notDown = true;
            setGetCodeView(true);
        }
    };

    /**
     * Both agreement links open WebActivity with the same title; only the URL from RequestConfig
     * differs.
     */
    public void onProtocolClick(View view) {
        WebActivity.openWeb(LoginActivity.this, RequestConfig.protocolUrl, "服务协议与隐私政策", "");
    }

    public void onPrivacyClick(View view) {
        WebActivity.openWeb(LoginActivity.this, RequestConfig.privacyUrl, "服务协议与隐私政策", "");
    }


    /**
     * Starts WeChat authorization. removeAccount(true) clears any cached authorization so the user
     * is asked again, SSOSetting(false) is applied, and showUser(null) fetches the profile that
     * platformActionListener receives.
     */
    public void wxLoginClick(View view) {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        //通过设置为 true ，将清除移除授权信息。
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformActionListener);
        platform.showUser(null);
    }

    /**
     * Reads seven profile fields from the exported platform data; each key must be present,
     * because get returns null for a missing key and getAsString would then throw. The fields are
     * then sent as a map to the WeChat login endpoint.
     */
    private void wxLogin(JsonElement jsonElement) {
        String unionid = jsonElement.getAsJsonObject().get("unionid").getAsString();//用户唯一标识;
        String openid = jsonElement.getAsJsonObject().get("openid").getAsString();//用户在当前开放应用内的唯一标识
        String icon = jsonElement.getAsJsonObject().get("icon").getAsString();//用户头像url
        String province = jsonElement.getAsJsonObject().get("province").getAsString();//省份
        String country = jsonElement.getAsJsonObject().get("country").getAsString();//国家
        String city = jsonElement.getAsJsonObject().get("city").getAsString();//城市
        String nickname = jsonElement.getAsJsonObject().get("nickname").getAsString();//昵称
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("openid", openid);
        map.put("icon", icon);
        map.put("province", province);
        map.put("country", country);
        map.put("city", city);
        map.put("nickname", nickname);
        waitDialog.show();
        RequestConfig.retrofitService.wxLogin("YOUR_API_TOKEN", map).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                waitDialog.dismiss();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    JsonElement data = jsonObject.get("data");
                    UserInfo.setUser(new Gson().fromJson(data, UserBean.class));
                    Log.d("UserInfo", data.toString());
                    toSkip();
                } else if (code == -100) {
                    String hash = jsonObject.get("data").getAsJsonObject().get("hash").getAsString();
                    Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                    intent.putExtra(HASHCODE,hash);
                    startActivityForResult(intent,101);
                } else {
                    String msg = jsonObject.get("msg").getAsString();
                    ToastUtil.showShortToast(msg);
                }
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Same authorization sequence as the WeChat button, but for the QQ platform and sharing the
     * same listener.
     */
    public void qqLoginClick(View view) {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        //通过设置为 true ，将清除移除授权信息。
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformActionListener);
        platform.showUser(null);
    }

    /**
     * Shared listener for WeChat and QQ, routed by platform name. Each branch hops to the UI
     * thread with runOnUiThread before showing toasts or starting requests.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //授权后平台保存的用户信息
            String exportData = platform.getDb().exportData();
            JsonElement userInfo = JsonParser.parseString(exportData);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (platform.getName().equals(Wechat.NAME)) {
                        ToastUtil.showShortToast("微信登录授权成功，请稍后...");
                        wxLogin(userInfo);
                    } else if (platform.getName().equals(QQ.NAME)) {
                        ToastUtil.showShortToast("QQ登录授权成功，请稍后...");
                        qqLogin(userInfo);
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

    /**
     * Sends the QQ profile to the server. The SDK key userID is sent as user_id, and the wait
     * dialog is shown only at subscription. The reply is handled like the one-tap login, including
     * saving the user JSON.
     */
    private void qqLogin(JsonElement jsonElement) {
        String unionid = jsonElement.getAsJsonObject().get("unionid").getAsString();//用户唯一标识;
        String icon = jsonElement.getAsJsonObject().get("icon").getAsString();//用户头像url
        String userId = jsonElement.getAsJsonObject().get("userID").getAsString();//用户在当前开放应用内的唯一标识;
        String nickname = jsonElement.getAsJsonObject().get("nickname").getAsString();//昵称
        HashMap<String, Object> map = new HashMap<>();
        map.put("unionid", unionid);
        map.put("user_id", userId);
        map.put("icon", icon);
        map.put("nickname", nickname);
        RequestConfig.retrofitService.qqLogin("YOUR_API_TOKEN", map).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                waitDialog.show();
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                waitDialog.dismiss();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    JsonElement data = jsonObject.get("data");
                    UserInfo.setUser(new Gson().fromJson(data, UserBean.class));
                    Log.d("UserInfo", data.toString());
                    CredentialPreferences.saveString("UserInfo", data.toString());
                    toSkip();
                } else if (code == -100) {
                    String hash = jsonObject.get("data").getAsJsonObject().get("hash").getAsString();
                    Intent intent=new Intent(LoginActivity.this,BindPhoneActivity.class);
                    intent.putExtra(HASHCODE,hash);
                    startActivityForResult(intent,101);
                } else {
                    String msg = jsonObject.get("msg").getAsString();
                    ToastUtil.showShortToast(msg);
                }
            }

            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
            }
        });
    }

    /**
     * Submits the phone and SMS code only after checkConfirm passes.
     */
    public void onLoginClick(View view) {
        if (checkConfirm()) {
            toLogin(inflate.etPhoneNumber.getText().toString(), inflate.etCode.getText().toString());
        }

    }

    /**
     * Checks in a fixed order: phone format, code length of at least 4, then the agreement
     * checkbox. Only the first failure is toasted. For example, a valid phone with the code "12"
     * reports the short code even if the box is unchecked.
     */
    private boolean checkConfirm() {
        String code = inflate.etCode.getText().toString();
        String phone = inflate.etPhoneNumber.getText().toString();
        boolean isCheck = inflate.cb.isChecked();
        boolean b = checkPhone(phone);
        if (!b) {
            ToastUtil.showShortToast("手机号码不符合规范");
            return false;
        } else if (code.length() < 4) {
            ToastUtil.showShortToast("验证码过短");
            return false;
        } else if (!isCheck) {
            ToastUtil.showShortToast("需同意并勾选用户协议");
            return false;
        }
        return true;
    }

    /**
     * Logs in with phone and code. This reply has only two cases: code 1 logs in through toSkip,
     * and any other code toasts msg.
     */
    private void toLogin(String userName, String code) {
        RequestConfig.retrofitService.toLogin("YOUR_API_TOKEN", userName, code).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSingleObserver<JsonElement>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                disposables.add(d);
            }

            @Override
            public void onSuccess(JsonElement jsonElement) {
                waitDialog.dismiss();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                int code = jsonObject.get("code").getAsInt();
                if (code == 1) {
                    JsonElement data = jsonObject.get("data");
                    UserInfo.setUser(new Gson().fromJson(data, UserBean.class));
                    toSkip();
                } else {
                    String msg = jsonObject.get("msg").getAsString();
                    ToastUtil.showShortToast(msg);
                }
            }


            @Override
            public void error(Throwable e) {
                waitDialog.dismiss();
            }
        });

    }
    /**
     * Continues after BindPhoneActivity; only request code 101 returning RESULT_OK completes the
     * login. A cancelled bind leaves the user on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==101&&resultCode==RESULT_OK){
            toSkip();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0, the first press always
     * counts as more than 2000 ms ago.
     */
    long preTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press to exit. A press more than 2000 ms after the last hint shows the hint again
        // and consumes the event. A press within 2000 ms, for example 1500 ms later, either sends
        // MainActivity an EXIT_TAG extra or kills the process when no main screen exists. The
        // event then still reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long time = System.currentTimeMillis();
            if (time - preTime > 2000) {
                ToastUtil.showShortToast("再按一次退出程序！");
                preTime = time;
                return true;
            } else {
                if (AppConfig.mainIsLaunch) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("EXIT_TAG", "SINGLETASK");
                    startActivity(intent);
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Disposes both subscription containers so no reply reaches a destroyed screen, and stops the
     * countdown so it no longer updates the binding. The SDK callbacks are dropped and isCreate is
     * cleared before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        disposable.dispose();
        countDownTimer.cancel();
        verifyCallback = null;
        platformActionListener = null;
        isCreate = false;
        super.onDestroy();
    }
}
