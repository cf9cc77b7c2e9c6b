/*
 * Shows the signed-in user's profile and saves each edit as a request of its own. onResume paints
 * the cached user through showUser and then calls refreshUser, which writes the server's copy back
 * to UserInfo and paints again. Every edit ends in modify: a picked head image, a name or
 * introduction returned by another screen, or a date from the picker. On success, modify shows a
 * toast and runs refreshUser. All requests share disposables, which onDestroy disposes.
 */
package com.example.ayun.workbee.ui.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.bean.UserBean;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityModifyUserInfoBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.ui.real.RealStatusActivity;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user's head image, nickname, introduction, birthday and start of work. Each
 * change is saved at once and the cached user is then reloaded.
 */
public class ModifyUserInfoActivity extends BaseActivity {
    /**
     * Request codes for the results read in onActivityResult; they must differ from one another.
     */
    private static final int HEAD_CODE = 101;
    private static final int NAME_CODE = 102;
    private static final int DESC_CODE = 103;

    private ActivityModifyUserInfoBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        // Every request needs the cached user's auth, so without a login the screen closes.
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            finish();
            return;
        }
        // real_type 1 is passed to RealStatusActivity. On return, onResume repaints the real-name
        // text.
        binding.rlReal.setOnClickListener(v -> {
            Intent intent = new Intent(this, RealStatusActivity.class);
            intent.putExtra("real_type", 1);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the name and introduction screens.
        // The cached copy shows at once and is replaced when the refresh arrives.
        if (UserInfo.isLogin()) {
            showUser();
            refreshUser();
        }
    }

    private void showUser() {
        UserBean.DataBean data = UserInfo.getUser1().getData();
        // Nothing is painted when the cached user has no data.
        if (data == null) return;
        binding.tvName.setText(data.getName());
        // ic_app_head shows while the image loads and if it fails.
        Glide.with(binding.ivHead).load(data.getHeadimg()).circleCrop().placeholder(R.mipmap.ic_app_head)
                .error(R.mipmap.ic_app_head).into(binding.ivHead);
        binding.tvRealTipsText.setText(data.getIs_real() == 1 ? "已实名" : "未实名");
    }

    private void refreshUser() {
        RequestConfig.retrofitService.refreshUserInfo(auth()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, null, disposables, result -> {
                    UserBean user = UserInfo.getUser1();
                    // A user who has left the cache in the meantime is not recreated from the
                    // reply.
                    if (user == null) return;
                    // The reply's data replaces the cached user's data and is saved through
                    // UserInfo.setUser before the screen repaints.
                    user.setData(new Gson().fromJson(result.get("data"), UserBean.DataBean.class));
                    UserInfo.setUser(user);
                    showUser();
                }));
    }

    private String auth() {
        return UserInfo.getUser1().getApi_auth();
    }

    private void modify(Single<JsonElement> single) {
        // Shared tail of every edit: the toast and refreshUser run only in the success callback.
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            ToastUtil.showShortToast("修改成功");
            refreshUser();
        }));
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void headClick(View view) {
        FormUtils.pick(this, 1, HEAD_CODE);
    }

    public void nameClick(View view) {
        AddNameActivity.startActivity(this, 1, binding.tvName.getText().toString(), NAME_CODE);
    }

    public void descClick(View view) {
        // The introduction screen opens empty rather than with the current text.
        AddDescActivity.startActivity(this, 6, "", DESC_CODE);
    }

    public void birthClick(View view) {
        pickDate("出生日期", true);
    }

    public void startWorkClick(View view) {
        pickDate("参加工作时间", false);
    }

    private void pickDate(String title, boolean isBirth) {
        // The earliest selectable date is 1 January 1950, since Calendar months count from 0. The
        // latest date, and the preselected one, are now.
        Calendar start = Calendar.getInstance();
        start.set(1950, 0, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A birthday is sent to the day, such as 1990-05-17, and a start of work only to
                // the month, 1990-05. setType below shows the year, month and day columns in that
                // order, and hides the day column for the latter to match.
                String text = new SimpleDateFormat(isBirth ? "yyyy-MM-dd" : "yyyy-MM", Locale.CHINA).format(date);
                modify(isBirth ? RequestConfig.retrofitService.modifyUserBirthTime(auth(), text)
                        : RequestConfig.retrofitService.modifyUserStartTime(auth(), text));
            }
        }).setType(new boolean[]{true, true, isBirth, false, false, false})
                .setRangDate(start, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setTitleText(title)
                .setSubmitText("确定")
                .setCancelText("取消")
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == HEAD_CODE) {
            List<String> paths = FormUtils.paths(data);
            if (paths.isEmpty()) return;
            // pick allows a single image here, and urls.get(0) is the upload of the first entry of
            // paths.
            modify(FormUtils.upload(paths, 6).flatMap(urls -> RequestConfig.retrofitService.modifyHeadImage(auth(), urls.get(0))));
        } else if (requestCode == NAME_CODE) {
            // The name is trimmed, and an empty one is refused before any request.
            String name = data.getStringExtra("name").trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast("昵称不能为空");
                return;
            }
            modify(RequestConfig.retrofitService.modifyUserName(auth(), name));
        } else if (requestCode == DESC_CODE) {
            // The introduction is sent untrimmed; only an empty one is refused.
            String desc = data.getStringExtra("desc");
            if (TextUtils.isEmpty(desc)) {
                ToastUtil.showShortToast("个人介绍不能为空");
                return;
            }
            modify(RequestConfig.retrofitService.modifyUserDesc(auth(), desc));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the CompositeDisposable shared by every request on this screen.
        disposables.dispose();
        super.onDestroy();
    }
}
