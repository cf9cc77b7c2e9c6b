/*
 * Sends the typed feedback with its images. The bindGrid grid edits images in place, and
 * onActivityResult adds picked images up to MAX_IMAGES. confirmClick checks the text and the
 * login, uploads the images with FormUtils.upload, posts the content with the joined URLs and
 * closes the screen on success.
 */
package com.example.ayun.workbee.ui.user.system.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityFeedbackBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈: text with up to three images.
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * Caps both the grid and the picker, since bindGrid and onPicked each take it.
     */
    private static final int MAX_IMAGES = 3;
    private static final int IMAGE_CODE = 101;

    private ActivityFeedbackBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        binding.tvTitle.setText("意见反馈");
        FormUtils.bindGrid(this, binding.rv, images, MAX_IMAGES, IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data may be null here; FormUtils.paths then yields no paths and only the grid is
        // refreshed.
        if (requestCode == IMAGE_CODE && resultCode == RESULT_OK) FormUtils.onPicked(binding.rv, images, data, MAX_IMAGES);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void confirmClick(View view) {
        String content = binding.etContent.getText().toString().trim();
        // Only the content is required. An empty grid is allowed and sends "" as images.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请填写反馈内容");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The URLs join as "u1,u2,u3". The map is built after the uploads, on the io scheduler,
        // and the result returns on the main thread.
        FormUtils.upload(images, 9).flatMap(urls -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", content);
            params.put("images", TextUtils.join(",", urls));
            return RequestConfig.retrofitService.userFeedback(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            ToastUtil.showShortToast("提交成功，感谢您的反馈");
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposes the CompositeDisposable shared by the upload and the post.
        disposables.dispose();
        super.onDestroy();
    }
}
