/*
 * Collects a real name, an ID number and photos of both sides of the ID card, validates them,
 * uploads the two photos and sends the four fields to setUserReal. Each photo comes from a
 * single-image picker, whose request code decides which side it fills and which hint it hides. On
 * success, it opens RealStatusActivity for the personal type in review and closes.
 */
package com.example.ayun.workbee.ui.real;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityUserRealBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 个人实名认证: name, ID number and both sides of the ID card. A submission opens the status
 * screen in review.
 */
public class UserRealActivity extends BaseActivity {
    private static final int FRONT_CODE = 101;
    private static final int BACK_CODE = 102;

    private ActivityUserRealBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Local paths of the picked photos. Each is null until picked, and submission needs both.
     */
    private String front;
    private String back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserRealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        binding.ivFront.setOnClickListener(v -> FormUtils.pick(this, 1, FRONT_CODE));
        binding.ivBack.setOnClickListener(v -> FormUtils.pick(this, 1, BACK_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths are read before the result code is checked; a non-OK result or an empty pick
        // leaves the photo as it was.
        List<String> paths = FormUtils.paths(data);
        if (resultCode != RESULT_OK || paths.isEmpty()) return;
        if (requestCode == FRONT_CODE) {
            front = paths.get(0);
            Glide.with(binding.ivFront).load(front).into(binding.ivFront);
            // The hint is hidden once a photo shows and stays hidden for later picks.
            binding.tvHint1.setVisibility(View.GONE);
        } else if (requestCode == BACK_CODE) {
            back = paths.get(0);
            Glide.with(binding.ivBack).load(back).into(binding.ivBack);
            binding.tvHint2.setVisibility(View.GONE);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void confirmClick(View view) {
        String name = binding.tvName.getText().toString().trim();
        String idNumber = binding.tvIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入真实姓名");
            return;
        }
        // Only the length is checked: 15 or 18 characters pass, so "12345678901234567X" passes and
        // a 17-character entry is rejected.
        if (idNumber.length() != 18 && idNumber.length() != 15) {
            ToastUtil.showShortToast("请输入正确的身份证号");
            return;
        }
        // Both sides are required; picking only the front still stops here.
        if (front == null || back == null) {
            ToastUtil.showShortToast("请上传身份证正反面照片");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The list order, front then back, decides the URL order, so urls.get(0) is the front and
        // urls.get(1) the back; reordering one without the other swaps the sides.
        FormUtils.upload(Arrays.asList(front, back), 8).flatMap(urls -> {
            // name and idNumber are the trimmed values read at tap time, captured by this lambda.
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("id_card", idNumber);
            params.put("front", urls.get(0));
            params.put("back", urls.get(1));
            return RequestConfig.retrofitService.setUserReal(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            // Type 1 with status 1 shows the personal verification in review.
            RealStatusActivity.startActivity(this, 1, 1);
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
