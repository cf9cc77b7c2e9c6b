/*
 * Lets the user enter a price and a unit, validating the price as it is typed and returning both
 * to the caller. Existing values arrive as "price" and "unit" extras. afterTextChanged checks each
 * edit, and the visibility of tvHint doubles as the validity flag that saveClick checks before
 * trimming the price to two decimals and returning it with RESULT_OK.
 */
package com.example.ayun.workbee.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityAddPriceBinding;

public class AddPriceActivity extends BaseActivity {

    private ActivityAddPriceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String price = getIntent().getStringExtra("price");
        String unit = getIntent().getStringExtra("unit");
        initView(price, unit);
    }

    private void initView(String price, String unit) {
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text also fails Float.parseFloat, so clearing the field shows the format
                // hint and blocks saving.
                String text = s.toString();
                try {
                    float p = Float.parseFloat(text);
                    if (p > 999999.99) {
                        binding.tvHint.setText("数值无法超过999999.99");
                        binding.tvHint.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvHint.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    binding.tvHint.setText("输入格式有误");
                    binding.tvHint.setVisibility(View.VISIBLE);
                }
            }
        });
        // The watcher is attached before this, so a prefilled price is validated straight away.
        if (!TextUtils.isEmpty(price)) {
            binding.etText.setText(price);
        }
        if (!TextUtils.isEmpty(unit)) {
            binding.etUnit.setText(unit);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void saveClick(View view) {
        // A visible hint means the last edit failed validation, so saving does nothing and the
        // screen stays open.
        if (binding.tvHint.getVisibility() == View.VISIBLE) return;
        String price = binding.etText.getText().toString();
        String unit = binding.etUnit.getText().toString();
        // keep at most two decimal places
        if (price.contains(".")) {
            int start = price.indexOf(".");
            String dec = price.substring(start);
            int len = dec.length();
            if ((len - 1) > 2) {
                price = price.substring(0, start + 3);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("price", price);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        finish();
    }
}
