/*
 * Collects a business licence photo, a name, an address, a detailed address and an introduction,
 * uploads the photo, then sends the fields to a verification endpoint. Subclasses swap the layout
 * through inflateForm and the endpoint through submit. inflateForm must assign all five protected
 * view fields, because onCreate attaches click listeners to them right after it runs. Each editor
 * replies through onActivityResult, which writes into the shared params map that confirmClick
 * validates and sends.
 */
package com.example.ayun.workbee.ui.real;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 企业认证: business licence, company name, address and introduction. A submission opens the
 * status screen in review. StoreRealActivity is the same form for a store.
 */
public class CompanyRealActivity extends BaseActivity {
    /**
     * These request codes keep the four editor results apart in onActivityResult, so they must
     * stay distinct.
     */
    private static final int IMAGE_CODE = 101;
    private static final int NAME_CODE = 102;
    private static final int LOCATION_CODE = 103;
    private static final int DESC_CODE = 104;

    private final int nameType;
    private final int descType;
    private final String subject;
    private final int realType;
    protected ImageView ivLicense;
    protected TextView tvName;
    protected TextView tvAddress;
    protected TextView tvDesc;
    protected EditText etDetailAddress;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request body built up across editor results: "name", "summary", the keys
     * FormUtils.putLocation adds (the only call here that can fill "address"), "detailed", and
     * finally "license".
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Local path of the picked licence image. It is null until one is chosen, and it stays a local
     * path while params gets the uploaded URL.
     */
    private String license;

    public CompanyRealActivity() {
        // realType 2 is the company case in RealStatusActivity, both for the title and for the
        // endpoint it queries.
        this(4, 5, "公司", 2);
    }

    /** The AddName and AddDesc types, the word in the prompts and the RealStatus type of the form. */
    protected CompanyRealActivity(int nameType, int descType, String subject, int realType) {
        this.nameType = nameType;
        this.descType = descType;
        this.subject = subject;
        this.realType = realType;
    }

    /** Inflates the form and sets its view fields. */
    protected View inflateForm() {
        ActivityCompanyRealBinding binding = ActivityCompanyRealBinding.inflate(getLayoutInflater());
        ivLicense = binding.ivLicense;
        tvName = binding.tvCorName;
        tvAddress = binding.tvCorAddress;
        tvDesc = binding.tvCorDesc;
        etDetailAddress = binding.tvCorDetailAddress;
        return binding.getRoot();
    }

    protected Single<JsonElement> submit(String auth, HashMap<String, Object> params) {
        return RequestConfig.retrofitService.confirmCorReal(auth, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateForm());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        // Single-image picker whose result arrives under IMAGE_CODE.
        ivLicense.setOnClickListener(v -> FormUtils.pick(this, 1, IMAGE_CODE));
        tvName.setOnClickListener(v -> AddNameActivity.startActivity(this, nameType, FormUtils.get(params, "name"), NAME_CODE));
        tvAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE));
        tvDesc.setOnClickListener(v -> AddDescActivity.startActivity(this, descType, FormUtils.get(params, "summary"), DESC_CODE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the form as it was, for every request code.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == IMAGE_CODE) {
            List<String> paths = FormUtils.paths(data);
            // An empty pick keeps any earlier licence.
            if (paths.isEmpty()) return;
            license = paths.get(0);
            Glide.with(ivLicense).load(license).into(ivLicense);
        } else if (requestCode == NAME_CODE) {
            params.put("name", data.getStringExtra("name"));
            tvName.setText(data.getStringExtra("name"));
        } else if (requestCode == LOCATION_CODE) {
            tvAddress.setText(FormUtils.putLocation(params, data.getStringExtra("location")));
        } else if (requestCode == DESC_CODE) {
            params.put("summary", data.getStringExtra("desc"));
            tvDesc.setText(data.getStringExtra("desc"));
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void confirmClick(View view) {
        // The detailed address has no editor result, so it is read from the text field at submit
        // time. It is stored before validation, so it is kept even when a check fails.
        params.put("detailed", etDetailAddress.getText().toString().trim());
        // Checks run in the order licence, name, address, introduction, login; the first failure
        // shows one toast and stops.
        if (license == null) {
            ToastUtil.showShortToast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "name"))) {
            ToastUtil.showShortToast("请填写" + subject + "名称");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "address"))) {
            ToastUtil.showShortToast("请选择" + subject + "地址");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "summary"))) {
            ToastUtil.showShortToast("请填写" + subject + "简介");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // Uploads the single licence and takes the first returned URL as "license". It then chains
        // the subclass's submit call with the user's api_auth, and the result is handled on the
        // main thread.
        FormUtils.upload(Collections.singletonList(license), 7).flatMap(urls -> {
            params.put("license", urls.get(0));
            return submit(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            // On success, the status screen opens with status 1 (in review) for this form's type,
            // and the form closes.
            RealStatusActivity.startActivity(this, realType, 1);
            finish();
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions handed to ResultObserver through this container when the
        // screen is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
