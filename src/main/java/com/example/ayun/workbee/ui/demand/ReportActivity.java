/*
 * startActivity packs the demand id, owner uid and type code as int extras. onCreate wires the
 * image grid to the images list, onActivityResult feeds picker results into that same list, and
 * confirmClick reads it when submitting. Submission uploads the images first, then sends the
 * reason, the extras and the joined image URLs in one request, and closes the screen on success.
 */
package com.example.ayun.workbee.ui.demand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityReportBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reports one demand of a detail screen: its id, its owner's uid and the type code of that
 * screen, with a reason and up to three images.
 */
public class ReportActivity extends BaseActivity {
    /**
     * Cap on picked images, passed to both the grid setup and the result handler so the two agree.
     */
    private static final int MAX_IMAGES = 3;
    /**
     * Request code given to the grid setup and matched in onActivityResult to route picker results
     * back to it.
     */
    private static final int IMAGE_CODE = 101;

    private ActivityReportBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ArrayList<String> images = new ArrayList<>();

    public static void startActivity(Activity activity, int id, int uid, int type) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uid", uid);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        FormUtils.bindGrid(this, binding.rv, images, MAX_IMAGES, IMAGE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and cancelled picks, so only a successful pick for this grid
        // changes images.
        if (requestCode == IMAGE_CODE && resultCode == RESULT_OK) FormUtils.onPicked(binding.rv, images, data, MAX_IMAGES);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void confirmClick(View view) {
        // Trimmed first, so a reason made only of spaces counts as empty and shows the prompt
        // toast.
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast("请填写举报原因");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // Captured before the chain so the lambda can read the extras when the upload emits; any
        // missing extra is sent as 0.
        Intent intent = getIntent();
        FormUtils.upload(images, 10).flatMap(urls -> {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", intent.getIntExtra("id", 0));
            params.put("uid", intent.getIntExtra("uid", 0));
            params.put("type", intent.getIntExtra("type", 0));
            params.put("content", content);
            // URLs are joined with commas; for example, two uploads give "a,b" for the images
            // field.
            params.put("images", TextUtils.join(",", urls));
            return RequestConfig.retrofitService.reportDemand(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            ToastUtil.showShortToast("举报成功，我们会尽快处理");
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy; a disposed CompositeDisposable also disposes anything
        // added to it later.
        disposables.dispose();
        super.onDestroy();
    }
}
