package com.example.ayun.workbee.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityMachineReleaseBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Releases a machine for lease (type 1) or sale (type 2). The "element" extra, a machine row as
 * JSON, opens it for editing; saving or deleting returns RESULT_OK.
 */
public class MachineReleaseActivity extends BaseActivity {
    public static final String ELEMENT = "element";
    public static final int DESC_TYPE = 11;
    private static final int MAX_IMAGES = 9;
    private static final int IMAGE_CODE = 101;
    private static final int POST_CODE = 102;
    private static final int NAME_CODE = 103;
    private static final int PRICE_CODE = 104;
    private static final int LOCATION_CODE = 105;
    private static final int DETAIL_CODE = 106;
    private static final int DESC_CODE = 107;

    private ActivityMachineReleaseBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    private HashMap<String, Object> params;
    private ArrayList<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMachineReleaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        String element = getIntent().getStringExtra(ELEMENT);
        JsonObject o = TextUtils.isEmpty(element) ? new JsonObject() : JsonParser.parseString(element).getAsJsonObject();
        params = FormUtils.params(o, "id", "type", "classify", "classify_name", "name", "price", "unit", "province",
                "city", "address", "longitude", "latitude", "detailed", "description");
        if (!params.containsKey("type")) params.put("type", "1");
        images = FormUtils.strList(o, "images");
        FormUtils.bindGrid(this, binding.rv, images, MAX_IMAGES, IMAGE_CODE);
        boolean isEdit = params.containsKey("id");
        binding.tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.tvChangeType.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.tvPost.setText(FormUtils.get(params, "classify_name"));
        binding.tvName.setText(FormUtils.get(params, "name"));
        binding.tvLocation.setText(FormUtils.get(params, "address"));
        binding.tvDetail.setText(FormUtils.get(params, "detailed"));
        binding.tvDesc.setText(FormUtils.get(params, "description"));
        showPrice();
        showType();
    }

    private void showType() {
        boolean lease = "1".equals(FormUtils.get(params, "type"));
        binding.tvTypeName.setText((params.containsKey("id") ? "编辑" : "") + (lease ? "机械出租" : "机械出售"));
        binding.tvDescTitle.setText(lease ? "机手描述" : "机械描述");
        binding.tvChangeType.setText(lease ? "切换为出售" : "切换为出租");
    }

    private void showPrice() {
        String price = FormUtils.get(params, "price"), unit = FormUtils.get(params, "unit");
        binding.tvPrice.setText(TextUtils.isEmpty(unit) || TextUtils.isEmpty(price) ? price : price + "/" + unit);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void changeTypeClick(View view) {
        params.put("type", "1".equals(FormUtils.get(params, "type")) ? "2" : "1");
        showType();
    }

    public void pickPostClick(View view) {
        SelectPostActivity.startActivity(this, 3, POST_CODE);
    }

    public void addNameClick(View view) {
        AddNameActivity.startActivity(this, 8, FormUtils.get(params, "name"), NAME_CODE);
    }

    public void addPriceClick(View view) {
        Intent intent = new Intent(this, AddPriceActivity.class);
        intent.putExtra("price", FormUtils.get(params, "price"));
        intent.putExtra("unit", FormUtils.get(params, "unit"));
        startActivityForResult(intent, PRICE_CODE);
    }

    public void onLocationClick(View view) {
        startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE);
    }

    public void addDetailClick(View view) {
        AddNameActivity.startActivity(this, 9, FormUtils.get(params, "detailed"), DETAIL_CODE);
    }

    public void addDescClick(View view) {
        AddDescActivity.startActivity(this, DESC_TYPE, FormUtils.get(params, "description"), DESC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == IMAGE_CODE) {
            FormUtils.onPicked(binding.rv, images, data, MAX_IMAGES);
        } else if (requestCode == POST_CODE) {
            binding.tvPost.setText(FormUtils.putClassify(params, data.getStringExtra("post")));
        } else if (requestCode == NAME_CODE) {
            params.put("name", data.getStringExtra("name"));
            binding.tvName.setText(data.getStringExtra("name"));
        } else if (requestCode == PRICE_CODE) {
            params.put("price", data.getStringExtra("price"));
            params.put("unit", data.getStringExtra("unit"));
            showPrice();
        } else if (requestCode == LOCATION_CODE) {
            binding.tvLocation.setText(FormUtils.putLocation(params, data.getStringExtra("location")));
        } else if (requestCode == DETAIL_CODE) {
            params.put("detailed", data.getStringExtra("name"));
            binding.tvDetail.setText(data.getStringExtra("name"));
        } else if (requestCode == DESC_CODE) {
            params.put("description", data.getStringExtra("desc"));
            binding.tvDesc.setText(data.getStringExtra("desc"));
        }
    }

    public void onConfirmClick(View view) {
        if (TextUtils.isEmpty(FormUtils.get(params, "classify"))) {
            ToastUtil.showShortToast("请选择机械类型");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "name"))) {
            ToastUtil.showShortToast("请填写机械型号");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "price"))) {
            ToastUtil.showShortToast("请填写价格");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "address")) || TextUtils.isEmpty(FormUtils.get(params, "latitude"))) {
            ToastUtil.showShortToast("请选择机械所在地");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        FormUtils.upload(images, 3).flatMap(urls -> {
            params.put("images", TextUtils.join(",", urls));
            return RequestConfig.retrofitService.releaseMachine(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            ToastUtil.showShortToast(params.containsKey("id") ? "修改成功" : "发布成功，请等待审核");
            setResult(RESULT_OK);
            finish();
        }));
    }

    public void onDeleteClick(View view) {
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_tips).setTitle("删除").setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", (dialog, which) -> delete())
                .setNeutralButton("取消", null).show();
    }

    private void delete() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        int id = Integer.parseInt(FormUtils.get(params, "id"));
        RequestConfig.retrofitService.deleteMachineRelease(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    setResult(RESULT_OK);
                    finish();
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
