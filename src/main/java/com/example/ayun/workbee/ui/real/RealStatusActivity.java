/*
 * Shows the verification state for one of three types, chosen by the real_type extra (default 1).
 * An optional real_status extra is drawn at once. Then onResume asks the type's endpoint for the
 * current state each time the screen comes back, so the server's state and reason replace it. The
 * action button opens the matching form and closes this screen; the forms reopen it with status 1
 * after submitting.
 */
package com.example.ayun.workbee.ui.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityRealStatusBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * State of one verification. real_type: 1 personal, 2 company, 3 store. real_status, when given,
 * is shown until the server's state arrives: 0 none, 1 in review, 2 passed, 3 failed.
 */
public class RealStatusActivity extends BaseActivity {
    private ActivityRealStatusBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private int realType;

    public static void startActivity(Activity activity, int realType, int realStatus) {
        Intent intent = new Intent(activity, RealStatusActivity.class);
        intent.putExtra("real_type", realType);
        intent.putExtra("real_status", realStatus);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRealStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        // Any value other than 2 or 3 takes the personal branch here, in getStatus and in
        // reRealClick alike.
        realType = getIntent().getIntExtra("real_type", 1);
        binding.tvTitleName.setText(realType == 2 ? "企业认证" : realType == 3 ? "商家认证" : "实名认证");
        // -1 means the extra was absent, and nothing is drawn until the request returns.
        int status = getIntent().getIntExtra("real_status", -1);
        if (status != -1) setStatus(status, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a form or another screen refetches the state.
        getStatus();
    }

    private void getStatus() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        String auth = UserInfo.getUser1().getApi_auth();
        // Type 2 asks the company endpoint, 3 the material one, and every other value the work
        // one.
        Single<JsonElement> single = realType == 2 ? RequestConfig.retrofitService.getCorVerifyStatus(auth)
                : realType == 3 ? RequestConfig.retrofitService.getMaterialVerifyStatus(auth)
                : RequestConfig.retrofitService.getWorkVerifyStatus(auth);
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            JsonObject data = result.get("data").getAsJsonObject();
            // Reads data.state as the status and data.reason, which only the failed case displays.
            setStatus(data.get("state").getAsInt(), FormUtils.str(data, "reason"));
        }));
    }

    private void setStatus(int status, String reason) {
        binding.ivRealStatus.setVisibility(View.VISIBLE);
        // The button shows only for 0 and 3. An unknown state such as 5 falls to the last branch's
        // "not verified" text with the button hidden.
        binding.tvReReal.setVisibility(status == 0 || status == 3 ? View.VISIBLE : View.GONE);
        if (status == 1) {
            binding.ivRealStatus.setImageResource(R.mipmap.ic_project_verify);
            binding.tvRealStatus.setText("审核中");
            binding.tvRealTips.setText("资料已提交，请耐心等待审核");
        } else if (status == 2) {
            binding.ivRealStatus.setImageResource(R.mipmap.app_logo);
            binding.tvRealStatus.setText("已认证");
            binding.tvRealTips.setText("认证已通过");
        } else if (status == 3) {
            binding.ivRealStatus.setImageResource(R.mipmap.ic_project_verify_failed);
            binding.tvRealStatus.setText("认证失败");
            // An empty reason falls back to a generic resubmit message.
            binding.tvRealTips.setText(TextUtils.isEmpty(reason) ? "资料审核未通过，请重新提交" : reason);
            binding.tvReReal.setText("重新认证");
        } else {
            binding.ivRealStatus.setImageResource(R.mipmap.ic_tips);
            binding.tvRealStatus.setText("未认证");
            binding.tvRealTips.setText("您还没有提交认证资料");
            binding.tvReReal.setText("去认证");
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void reRealClick(View view) {
        // Same type mapping as the title and getStatus: 2 company, 3 store, otherwise personal.
        Class<?> form = realType == 2 ? CompanyRealActivity.class : realType == 3 ? StoreRealActivity.class : UserRealActivity.class;
        startActivity(new Intent(this, form));
        // The form opens a new status screen on success, so this one is closed rather than kept
        // behind it.
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
