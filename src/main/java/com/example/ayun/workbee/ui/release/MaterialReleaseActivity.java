/*
 * Edits or creates a material release: a photo grid of up to nine images, a category, a name, a
 * price with unit and a description, all kept in the params map. onCreate parses the optional
 * "element" row, builds params through readParams, then inflates through inflateForm, which
 * subclasses override and which may read params. Each field has an editor started for a result,
 * and onActivityResult writes the reply into params and the views. Confirming validates, uploads
 * the images, sends params through release and returns RESULT_OK; delete, shown only for an edited
 * row, sends its id through deleteRelease.
 */
package com.example.ayun.workbee.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.config.http.ResultObserver;
import com.example.ayun.workbee.databinding.ActivityMaterialReleaseBinding;
import com.example.ayun.workbee.dialog.WaitDialog;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.NetErrorUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Releases a material. The "element" extra, a material row as JSON, opens it for editing; saving
 * or deleting returns RESULT_OK. MachineReleaseActivity is this form with a place and a type.
 */
public class MaterialReleaseActivity extends BaseActivity {
    /**
     * Intent key of the row to edit; an absent or empty value means a new release.
     */
    public static final String ELEMENT = "element";
    public static final int DESC_TYPE = 13;
    private static final int MAX_IMAGES = 9;
    private static final int IMAGE_CODE = 101;
    /**
     * Request codes 101 to 105. MachineReleaseActivity adds 106 and 107 and handles them after
     * this class does, so new codes here must not overlap them.
     */
    private static final int POST_CODE = 102;
    private static final int NAME_CODE = 103;
    private static final int PRICE_CODE = 104;
    private static final int DESC_CODE = 105;

    /**
     * Also passed to FormUtils.upload when confirming.
     */
    private final int kind;
    private final int nameType;
    private final int descType;
    private final String subject;
    private final String model;
    protected RecyclerView rv;
    protected TextView tvDelete;
    protected TextView tvPost;
    protected TextView tvName;
    protected TextView tvPrice;
    protected TextView tvDesc;
    private WaitDialog waitDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request body for release. An "id" key marks editing and switches the title, the delete
     * button and the success toast.
     */
    protected HashMap<String, Object> params;
    /**
     * The same list is handed to bindGrid and onPicked, so picks land in it in place, and it is
     * what confirm uploads.
     */
    private ArrayList<String> images;

    public MaterialReleaseActivity() {
        this(2, 11, DESC_TYPE, "材料", "规格型号");
    }

    /**
     * kind is the SelectPost type and the OssUtils folder; nameType and descType those of AddName
     * and AddDesc; subject and model name the type and the model in the prompts.
     */
    protected MaterialReleaseActivity(int kind, int nameType, int descType, String subject, String model) {
        this.kind = kind;
        this.nameType = nameType;
        this.descType = descType;
        this.subject = subject;
        this.model = model;
    }

    /** The form fields of the edited row o. */
    protected HashMap<String, Object> readParams(JsonObject o) {
        return FormUtils.params(o, "id", "classify", "classify_name", "name", "price", "unit", "description");
    }

    /** Inflates the form, sets its view fields and shows what only this form has. */
    protected View inflateForm() {
        ActivityMaterialReleaseBinding binding = ActivityMaterialReleaseBinding.inflate(getLayoutInflater());
        rv = binding.rv;
        tvDelete = binding.tvDelete;
        tvPost = binding.tvPost;
        tvName = binding.tvName;
        tvPrice = binding.tvPrice;
        tvDesc = binding.tvDesc;
        binding.tvTitle.setText(params.containsKey("id") ? "编辑材料" : "发布材料");
        return binding.getRoot();
    }

    /** Whether what only this form has is filled in; if not, says so. */
    protected boolean checkMore() {
        return true;
    }

    protected Single<JsonElement> release(String auth) {
        return RequestConfig.retrofitService.releaseMaterial(auth, params);
    }

    protected Single<JsonElement> deleteRelease(String auth, int id) {
        return RequestConfig.retrofitService.deleteMaterialRelease(auth, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String element = getIntent().getStringExtra(ELEMENT);
        // A new release starts from an empty JSON object, so readParams yields no "id".
        JsonObject o = TextUtils.isEmpty(element) ? new JsonObject() : JsonParser.parseString(element).getAsJsonObject();
        // params must exist before inflateForm, since the forms read it while inflating.
        params = readParams(o);
        // rv, tvDelete and the other view fields are null until inflateForm assigns them; the
        // lines below depend on that.
        setContentView(inflateForm());
        setWhiteStatusBar();
        waitDialog = new WaitDialog.Builder(this).create();
        images = FormUtils.strList(o, "images");
        FormUtils.bindGrid(this, rv, images, MAX_IMAGES, IMAGE_CODE);
        tvDelete.setVisibility(params.containsKey("id") ? View.VISIBLE : View.GONE);
        tvPost.setText(FormUtils.get(params, "classify_name"));
        tvName.setText(FormUtils.get(params, "name"));
        tvDesc.setText(FormUtils.get(params, "description"));
        showPrice();
    }

    private void showPrice() {
        String price = FormUtils.get(params, "price"), unit = FormUtils.get(params, "unit");
        // With price "300" and unit "天", it shows "300/天"; a missing unit shows just "300", and a
        // missing price shows the empty price.
        tvPrice.setText(TextUtils.isEmpty(unit) || TextUtils.isEmpty(price) ? price : price + "/" + unit);
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void pickPostClick(View view) {
        SelectPostActivity.startActivity(this, kind, POST_CODE);
    }

    public void addNameClick(View view) {
        AddNameActivity.startActivity(this, nameType, FormUtils.get(params, "name"), NAME_CODE);
    }

    public void addPriceClick(View view) {
        Intent intent = new Intent(this, AddPriceActivity.class);
        intent.putExtra("price", FormUtils.get(params, "price"));
        intent.putExtra("unit", FormUtils.get(params, "unit"));
        startActivityForResult(intent, PRICE_CODE);
    }

    public void addDescClick(View view) {
        AddDescActivity.startActivity(this, descType, FormUtils.get(params, "description"), DESC_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for every request code, including the subclass's.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == IMAGE_CODE) {
            FormUtils.onPicked(rv, images, data, MAX_IMAGES);
        } else if (requestCode == POST_CODE) {
            // The returned post goes through FormUtils.putClassify, whose return value is shown;
            // the classify check in onConfirmClick reads params.
            tvPost.setText(FormUtils.putClassify(params, data.getStringExtra("post")));
        } else if (requestCode == NAME_CODE) {
            params.put("name", data.getStringExtra("name"));
            tvName.setText(data.getStringExtra("name"));
        } else if (requestCode == PRICE_CODE) {
            params.put("price", data.getStringExtra("price"));
            params.put("unit", data.getStringExtra("unit"));
            // Price and unit are stored together and redrawn through showPrice.
            showPrice();
        } else if (requestCode == DESC_CODE) {
            params.put("description", data.getStringExtra("desc"));
            tvDesc.setText(data.getStringExtra("desc"));
        }
    }

    public void onConfirmClick(View view) {
        // Checks run in the order category, name, price, then the subclass's checkMore, then
        // login; the first failure stops submission.
        if (TextUtils.isEmpty(FormUtils.get(params, "classify"))) {
            ToastUtil.showShortToast("请选择" + subject + "类型");
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "name"))) {
            ToastUtil.showShortToast("请填写" + model);
            return;
        }
        if (TextUtils.isEmpty(FormUtils.get(params, "price"))) {
            ToastUtil.showShortToast("请填写价格");
            return;
        }
        if (!checkMore()) return;
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // Uploads all grid images, then stores the returned URLs joined by commas before release
        // sends params; for example, two URLs "a" and "b" become "a,b".
        FormUtils.upload(images, kind).flatMap(urls -> {
            params.put("images", TextUtils.join(",", urls));
            return release(UserInfo.getUser1().getApi_auth());
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
            // An edit reports a change and a new release reports that it awaits review; either way
            // the caller gets RESULT_OK.
            ToastUtil.showShortToast(params.containsKey("id") ? "修改成功" : "发布成功，请等待审核");
            setResult(RESULT_OK);
            finish();
        }));
    }

    public void onDeleteClick(View view) {
        // The neutral button has no listener and only dismisses; only the positive button deletes.
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_tips).setTitle("删除").setMessage("您确定要删除此内容吗？")
                .setPositiveButton("确定", (dialog, which) -> delete())
                .setNeutralButton("取消", null).show();
    }

    private void delete() {
        if (!UserInfo.isLogin()) {
            NetErrorUtils.commonErrorDeal(-14, this);
            return;
        }
        // The delete button is visible only when params has "id", so this parses the edited row's
        // id.
        int id = Integer.parseInt(FormUtils.get(params, "id"));
        deleteRelease(UserInfo.getUser1().getApi_auth(), id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, waitDialog, disposables, result -> {
                    setResult(RESULT_OK);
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
