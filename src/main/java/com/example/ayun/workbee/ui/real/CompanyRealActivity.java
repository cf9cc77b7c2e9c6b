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
import com.example.ayun.workbee.databinding.ActivityCompanyRealBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.SelectLocationActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 企业认证: business licence, company name, address and introduction. A submission opens the
 * status screen in review.
 */
public class CompanyRealActivity extends BaseActivity {
    private static final int IMAGE_CODE = 101;
    private static final int NAME_CODE = 102;
    private static final int LOCATION_CODE = 103;
    private static final int DESC_CODE = 104;

    private ActivityCompanyRealBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private HashMap<String, Object> params = new HashMap<>();
    private String license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCompanyRealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        binding.ivLicense.setOnClickListener(v -> FormUtils.pick(this, 1, IMAGE_CODE));
        binding.tvCorName.setOnClickListener(v -> AddNameActivity.startActivity(this, 4, FormUtils.get(params, "name"), NAME_CODE));
        binding.tvCorAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE));
        binding.tvCorDesc.setOnClickListener(v -> AddDescActivity.startActivity(this, 5, FormUtils.get(params, "summary"), DESC_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == IMAGE_CODE) {
            List<String> paths = FormUtils.paths(data);
            if (paths.isEmpty()) return;
            license = paths.get(0);
            Glide.with(binding.ivLicense).load(license).into(binding.ivLicense);
        } else if (requestCode == NAME_CODE) {
            params.put("name", data.getStringExtra("name"));
            binding.tvCorName.setText(data.getStringExtra("name"));
        } else if (requestCode == LOCATION_CODE) {
            binding.tvCorAddress.setText(FormUtils.putLocation(params, data.getStringExtra("location")));
        } else if (requestCode == DESC_CODE) {
            params.put("summary", data.getStringExtra("desc"));
            binding.tvCorDesc.setText(data.getStringExtra("desc"));
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void confirmClick(View view) {
        params.put("detailed", binding.tvCorDetailAddress.getText().toString().trim());
        if (license == null) {
            ToastUtil.showShortToast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "name"))) {
            ToastUtil.showShortToast("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "address"))) {
            ToastUtil.showShortToast("请选择公司地址");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "summary"))) {
            ToastUtil.showShortToast("请填写公司简介");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        FormUtils.upload(Collections.singletonList(license), 7).flatMap(urls -> {
            params.put("license", urls.get(0));
            return RequestConfig.retrofitService.confirmCorReal(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            RealStatusActivity.startActivity(this, 2, 1);
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
