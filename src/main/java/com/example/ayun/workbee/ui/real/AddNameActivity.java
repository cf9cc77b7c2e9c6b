/*
 * Edits one line of text and returns it to the caller as the "name" extra with RESULT_OK. The
 * "type" extra picks the title, "length" caps the input through an InputFilter and drives the
 * remaining-character counter, and "name" preloads the field.
 */
package com.example.ayun.workbee.ui.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityAddNameBinding;

public class AddNameActivity extends BaseActivity {
    private ActivityAddNameBinding binding;
    /**
     * Read from the "length" extra in onCreate before initView runs, because the filter and both
     * counter labels use it.
     */
    private int inputLength = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNameBinding.inflate(LayoutInflater.from(AddNameActivity.this));
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        // Types outside 1 to 11 match no branch in initView and leave the title as the layout sets
        // it.
        int type = getIntent().getIntExtra("type", 1);
        inputLength = getIntent().getIntExtra("length", 20);
        String name = getIntent().getStringExtra("name");
        initView(type, name);
        binding.etText.setText(name);
    }
    /**
     * Puts no "length" extra, so screens opened this way get the 20-character default.
     */
    public static void startActivity(Activity activity,int type,String name,int code){
        Intent intent=new Intent(activity,AddNameActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent,code);
    }

    private void initView(int type, String name) {
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left: with inputLength 20 and 5 characters typed, the
                // counter reads 15 beside "/20".
                int length = s.toString().length();
                binding.tvNumber.setText(String.valueOf(inputLength - length));
            }
        });
        binding.etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        binding.tvLengthMax.setText(String.format("/%d", inputLength));
        if (type == 1) {
            binding.tvTitle.setText("昵称");
        }
        if (type == 2) {
            binding.tvTitle.setText("项目名称");
        }
        if (type == 3) {
            binding.tvTitle.setText("姓名");
        }
        if (type == 4) {
            binding.tvTitle.setText("公司名称");
        }
        if (type == 5) {
            binding.tvTitle.setText("学校名称");
        }
        if (type == 6) {
            binding.tvTitle.setText("专业名称");
        }
        if (type == 7) {
            binding.tvTitle.setText("项目名称");
        }
        if (type == 8) {
            binding.tvTitle.setText("机械型号");
        }
        if (type == 9) {
            binding.tvTitle.setText("详细地址");
        }
        if (type == 10) {
            binding.tvTitle.setText("商户名称");
        }
        if (type == 11) {
            binding.tvTitle.setText("规格型号");
        }
        // Runs after the watcher is attached, so the counter reflects the preloaded name from the
        // start.
        binding.etText.setText(name);
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Returns whatever is in the field, including an empty string; leaving through onClickFinish
     * sets no result.
     */
    public void saveClick(View view) {
        String value = binding.etText.getText().toString();
        Intent intent=new Intent();
        intent.putExtra("name",value);
        setResult(RESULT_OK,intent);
        finish();
    }
}
