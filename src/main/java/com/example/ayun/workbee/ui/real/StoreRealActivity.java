package com.example.ayun.workbee.ui.real;

import android.view.View;

import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.databinding.ActivityStoreRealBinding;
import com.google.gson.JsonElement;

import io.reactivex.Single;

import java.util.HashMap;

/**
 * 商家认证: the company form of CompanyRealActivity for a store: business licence, store name,
 * address and introduction. A submission opens the status screen in review.
 */
public class StoreRealActivity extends CompanyRealActivity {

    public StoreRealActivity() {
        super(10, 12, "商户", 3);
    }

    @Override
    protected View inflateForm() {
        ActivityStoreRealBinding binding = ActivityStoreRealBinding.inflate(getLayoutInflater());
        ivLicense = binding.ivLicense;
        tvName = binding.tvStoreName;
        tvAddress = binding.tvStoreAddress;
        tvDesc = binding.tvStoreDesc;
        etDetailAddress = binding.tvStoreDetailAddress;
        return binding.getRoot();
    }

    @Override
    protected Single<JsonElement> submit(String auth, HashMap<String, Object> params) {
        return RequestConfig.retrofitService.storeReal(auth, params);
    }
}
