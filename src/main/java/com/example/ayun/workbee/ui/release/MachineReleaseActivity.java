/*
 * Reuses the material release flow and adds a location, a detailed address and a lease-or-sale
 * type. The overridden readParams and inflateForm run from the base onCreate, so the type default
 * and the location fields are in params before this form is drawn. Its two editor results use
 * request codes after the base ones and are handled after super.onActivityResult. checkMore adds
 * the location check, and release and deleteRelease point to the machine endpoints.
 */
package com.example.ayun.workbee.ui.release;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.databinding.ActivityMachineReleaseBinding;
import com.example.ayun.workbee.ui.real.AddNameActivity;
import com.example.ayun.workbee.utils.FormUtils;
import com.example.ayun.workbee.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * Releases a machine for lease (type 1) or sale (type 2): the material form of
 * MaterialReleaseActivity with the machine's place and type. The "element" extra, a machine row as
 * JSON, opens it for editing; saving or deleting returns RESULT_OK.
 */
public class MachineReleaseActivity extends MaterialReleaseActivity {
    /**
     * Hides MaterialReleaseActivity.DESC_TYPE; the constructor passes this value as descType.
     */
    public static final int DESC_TYPE = 11;
    /**
     * These codes follow the base codes 101 to 105, so both onActivityResult methods share one
     * numbering without clashes.
     */
    private static final int LOCATION_CODE = 106;
    private static final int DETAIL_CODE = 107;

    private ActivityMachineReleaseBinding binding;

    public MachineReleaseActivity() {
        // kind 3 goes to SelectPostActivity and to the upload call, as in the base form.
        super(3, 8, DESC_TYPE, "机械", "机械型号");
    }

    @Override
    protected HashMap<String, Object> readParams(JsonObject o) {
        HashMap<String, Object> params = FormUtils.params(o, "id", "type", "classify", "classify_name", "name", "price",
                "unit", "province", "city", "address", "longitude", "latitude", "detailed", "description");
        // A new release without an "element" extra starts as a lease.
        if (!params.containsKey("type")) params.put("type", "1");
        return params;
    }

    @Override
    protected View inflateForm() {
        // binding is kept because showType, onActivityResult and the location views use it after
        // onCreate.
        binding = ActivityMachineReleaseBinding.inflate(getLayoutInflater());
        rv = binding.rv;
        tvDelete = binding.tvDelete;
        tvPost = binding.tvPost;
        tvName = binding.tvName;
        tvPrice = binding.tvPrice;
        tvDesc = binding.tvDesc;
        // The type switch is offered only for a new release; an edited row keeps its type.
        binding.tvChangeType.setVisibility(params.containsKey("id") ? View.GONE : View.VISIBLE);
        binding.tvLocation.setText(FormUtils.get(params, "address"));
        binding.tvDetail.setText(FormUtils.get(params, "detailed"));
        showType();
        return binding.getRoot();
    }

    private void showType() {
        boolean lease = "1".equals(FormUtils.get(params, "type"));
        // For example, an edited lease reads "编辑机械出租" and a new sale "机械出售".
        binding.tvTypeName.setText((params.containsKey("id") ? "编辑" : "") + (lease ? "机械出租" : "机械出售"));
        binding.tvDescTitle.setText(lease ? "机手描述" : "机械描述");
        binding.tvChangeType.setText(lease ? "切换为出售" : "切换为出租");
    }

    public void changeTypeClick(View view) {
        // Toggles "1" to "2" and any other value to "1" (so "2" becomes "1"), then redraws the
        // titles.
        params.put("type", "1".equals(FormUtils.get(params, "type")) ? "2" : "1");
        showType();
    }

    public void onLocationClick(View view) {
        startActivityForResult(new Intent(this, SelectLocationActivity.class), LOCATION_CODE);
    }

    public void addDetailClick(View view) {
        AddNameActivity.startActivity(this, 9, FormUtils.get(params, "detailed"), DETAIL_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == LOCATION_CODE) {
            binding.tvLocation.setText(FormUtils.putLocation(params, data.getStringExtra("location")));
        } else if (requestCode == DETAIL_CODE) {
            // The detail editor is AddNameActivity, so its reply comes back under "name" and is
            // stored as "detailed".
            params.put("detailed", data.getStringExtra("name"));
            binding.tvDetail.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected boolean checkMore() {
        // Both the address and a latitude are required; either can come from the edited row or
        // from the location result.
        if (TextUtils.isEmpty(FormUtils.get(params, "address")) || TextUtils.isEmpty(FormUtils.get(params, "latitude"))) {
            ToastUtil.showShortToast("请选择机械所在地");
            return false;
        }
        return true;
    }

    @Override
    protected Single<JsonElement> release(String auth) {
        return RequestConfig.retrofitService.releaseMachine(auth, params);
    }

    @Override
    protected Single<JsonElement> deleteRelease(String auth, int id) {
        return RequestConfig.retrofitService.deleteMachineRelease(auth, id);
    }
}
