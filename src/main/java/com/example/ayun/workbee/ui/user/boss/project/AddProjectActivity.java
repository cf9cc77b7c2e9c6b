/*
 * Fills in a project form and posts it with its images. The form's fields live in params, which
 * getProject fills from the server when an id is passed and the picker screens fill through
 * onActivityResult. images is the list the picture grid shows and edits in place. saveClick checks
 * the required fields, uploads the local images through FormUtils.upload, writes their URLs into
 * params and posts the whole map. delete removes the edited project after a confirm dialog.
 * getProject, saveClick and delete all share waitDialog and disposables, and onDestroy disposes
 * the latter.
 */
package com.example.ayun.workbee.ui.user.boss.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityAddProjectBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.ui.release.AddDescActivity;
import com.example.ayun.workbee.ui.release.SelectLocationActivity;
import com.example.ayun.workbee.ui.release.SelectPostActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Creates a project, or edits the one whose "id" extra is given. Saving returns RESULT_OK;
 * deleting returns RESULT_FIRST_USER so that the project's own screen closes too.
 */
public class AddProjectActivity extends BaseActivity {
    /**
     * Upper bound of the grid: bindGrid lets the trailing slot pick only max minus the current
     * count, and onPicked drops anything beyond it, so 7 images allow 2 more.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * These codes tell the results apart in onActivityResult, so each must differ from the others.
     */
    private static final int IMAGE_CODE = 101;
    private static final int TYPE_CODE = 102;
    private static final int NAME_CODE = 103;
    private static final int LOCATION_CODE = 104;
    private static final int DESC_CODE = 105;

    private ActivityAddProjectBinding binding;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request body of releaseProject. FormUtils.get reads a missing key as "", and that is what
     * the required-field checks in saveClick test.
     */
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * bindGrid hands this same instance to AddImageAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * 0, the extra's default, means a new project. A positive value means an edit and also shows
     * the delete button.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddProjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        id = getIntent().getIntExtra("id", 0);
        binding.toolbar.setTitle(id > 0 ? "编辑项目" : "新建项目");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.tvDelete.setVisibility(id > 0 ? View.VISIBLE : View.GONE);
        binding.clProjectType.setOnClickListener(v -> SelectPostActivity.startActivity(this, 4, TYPE_CODE));
        binding.llProjectName.setOnClickListener(v -> AddNameActivity.startActivity(this, 2, FormUtils.get(params, "name"), NAME_CODE));
        binding.llProjectAddress.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE));
        binding.llProjectDesc.setOnClickListener(v -> AddDescActivity.startActivity(this, 2, FormUtils.get(params, "summary"), DESC_CODE));
        FormUtils.bindGrid(this, binding.rv, images, MAX_IMAGES, IMAGE_CODE);
        // bindGrid's remove, onPicked and getProject all call notifyDataSetChanged, which fires
        // onChanged and keeps the counter in step.
        binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                binding.tvImageNumber.setText(String.format("%d/%d", images.size(), MAX_IMAGES));
            }
        });
        // onChanged runs only on later changes, so the empty count is written here.
        binding.tvImageNumber.setText(String.format("0/%d", MAX_IMAGES));
        // Loaded last, after the grid and its observer exist, because the reply refreshes the
        // adapter.
        if (id > 0) getProject();
    }

    private void getProject() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.getProjectById(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    JsonObject data = result.get("data").getAsJsonObject();
                    // Replaces the whole map. FormUtils.params skips keys that are missing or
                    // empty in the record, so those read back as "".
                    params = FormUtils.params(data, "name", "classify", "classify_name", "province", "city", "address",
                            "longitude", "latitude", "detailed", "summary");
                    images.clear();
                    // Refilled in place. On a later save, FormUtils.upload keeps any entry that
                    // starts with "http" as it is and uploads only the others.
                    images.addAll(FormUtils.strList(data, "images"));
                    binding.rv.getAdapter().notifyDataSetChanged();
                    binding.tvProjectName.setText(FormUtils.get(params, "name"));
                    binding.tvProjectType.setText(FormUtils.get(params, "classify_name"));
                    binding.tvProjectAddress.setText(FormUtils.get(params, "address"));
                    binding.tvProjectAddressDetail.setText(FormUtils.get(params, "detailed"));
                    binding.tvProjectDesc.setText(FormUtils.get(params, "summary"));
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, leaves the form unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == IMAGE_CODE) {
            FormUtils.onPicked(binding.rv, images, data, MAX_IMAGES);
        } else if (requestCode == TYPE_CODE) {
            // putClassify stores both classify (the post's id) and classify_name, and returns the
            // name for display.
            binding.tvProjectType.setText(FormUtils.putClassify(params, data.getStringExtra("post")));
        } else if (requestCode == NAME_CODE) {
            params.put("name", data.getStringExtra("name"));
            binding.tvProjectName.setText(data.getStringExtra("name"));
        } else if (requestCode == LOCATION_CODE) {
            // putLocation also stores province, city, longitude and latitude, and prefixes
            // whatever of province and city the address lacks. Province P, city C and address "X
            // Rd" give "PCX Rd".
            binding.tvProjectAddress.setText(FormUtils.putLocation(params, data.getStringExtra("location")));
        } else if (requestCode == DESC_CODE) {
            params.put("summary", data.getStringExtra("desc"));
            binding.tvProjectDesc.setText(data.getStringExtra("desc"));
        }
    }

    public void saveClick(View view) {
        // Read from the view on each save, before the checks, so it is in params whatever they
        // decide.
        params.put("detailed", binding.tvProjectAddressDetail.getText().toString().trim());
        // The checks run in this order and stop at the first empty field with a toast. The summary
        // and the images are optional.
        if (TextUtils.isEmpty(FormUtils.get(params, "name"))) {
            ToastUtil.showShortToast("请填写项目名称");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "classify"))) {
            ToastUtil.showShortToast("请选择项目类型");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "address"))) {
            ToastUtil.showShortToast("请选择项目地址");
            return;
        }
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // Only an edit carries an id; a new project's params hold none.
        if (id > 0) params.put("id", id);
        // Local images are uploaded first and the post waits for all of them. ["a","b"] is joined
        // as "a,b", and an empty grid sends "". This lambda runs on the io scheduler that upload
        // uses, and the result returns to the main thread.
        FormUtils.upload(images, 5).flatMap(urls -> {
            params.put("images", TextUtils.join(",", urls));
            return RequestConfig.retrofitService.releaseProject(UserInfo.getUser1().getApi_auth(), params);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            ToastUtil.showShortToast(id > 0 ? "修改成功" : "创建成功，请等待审核");
            setResult(RESULT_OK);
            finish();
        }));
    }

    public void onDeleteClick(View view) {
        // The delete request is sent only from the positive button. The neutral button has no
        // listener and just closes the dialog.
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_tips).setTitle("删除").setMessage("您确定要删除此项目吗？")
                .setPositiveButton("确定", (dialog, which) -> delete())
                .setNeutralButton("取消", null).show();
    }

    private void delete() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        RequestConfig.retrofitService.deleteProject(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    setResult(RESULT_FIRST_USER);
                    finish();
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposes the CompositeDisposable handed to every ResultObserver in this activity.
        disposables.dispose();
        super.onDestroy();
    }
}
