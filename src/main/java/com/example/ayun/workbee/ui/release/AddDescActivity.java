/*
 * Shows an editor for a free-text description whose title and hint depend on an integer type, then
 * returns the edited text to the caller. A caller launches it through startActivity, which passes
 * the type and any existing text as extras and waits for a result under the given request code.
 * onCreate reads those extras, configures the view, then prefills the field. saveClick sends the
 * text back with RESULT_OK, while onClickFinish closes without setting a result, so the caller
 * gets RESULT_CANCELED.
 */
package com.example.ayun.workbee.ui.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityAddDescBinding;

public class AddDescActivity extends BaseActivity {

    /**
     * Binding for the inflated layout; assigned in onCreate before initView or either click
     * handler touches its views.
     */
    private ActivityAddDescBinding view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityAddDescBinding.inflate(LayoutInflater.from(this));
        setContentView(view.getRoot());
        // A missing "type" extra falls back to 1, the only case that also makes tvTip visible.
        int type = getIntent().getIntExtra("type", 1);
        initView(type);
        // Prefilling after initView matters: the watcher is already attached, so setText also
        // updates the remaining-character counter for existing text.
        String desc = getIntent().getStringExtra("desc");
        view.etDesc.setText(desc);
    }

    /**
     * The extra keys must match those read in onCreate; the caller gets the edited text back under
     * "desc" in onActivityResult with this requestCode.
     */
    public static void startActivity(Activity context, int type, String desc, int requestCode) {
        Intent intent = new Intent(context, AddDescActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("desc", desc);
        context.startActivityForResult(intent, requestCode);
    }

    private void initView(int type) {
        view.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // show how many of the 200 characters are left
                int count = s.toString().length();
                // Example: with 35 characters in the field the counter shows 165.
                view.tvNumber.setText(String.valueOf(200 - count));
            }
        });
        // Each check is independent, so a type matching none leaves the title and hint as the
        // layout sets them; MaterialReleaseActivity.DESC_TYPE is compared like the literal codes.
        if (type == 1) {
            view.tvTitle.setText("需求描述");
            view.tvTip.setVisibility(View.VISIBLE);
            view.etDesc.setHint("请填写需求描述");
        }
        if (type == 4) {
            view.tvTitle.setText("职位备注");
            view.etDesc.setHint("请填写职位备注");
        }
        if (type == 2) {
            view.tvTitle.setText("项目简介");
            view.etDesc.setHint("请填写项目简介");
        }
        if (type == 3) {
            view.tvTitle.setText("自我介绍");
            view.etDesc.setHint("请填写自我介绍");
        }
        if (type == 5) {
            view.tvTitle.setText("公司简介");
            view.etDesc.setHint("请填写公司简介");
        }
        if (type == 6) {
            view.tvTitle.setText("个人介绍");
            view.etDesc.setHint("请填写个人介绍");
        }
        if (type == 7) {
            view.tvTitle.setText("工作内容");
            view.etDesc.setHint("请填写工作内容");
        }
        if (type == 8) {
            view.tvTitle.setText("拥有证书");
            view.etDesc.setHint("请填写拥有的证书或其他说明");
        }
        if (type == 9) {
            view.tvTitle.setText("自我描述");
            view.etDesc.setHint("请填写自我描述");
        }
        if (type == 10) {
            view.tvTitle.setText("项目描述");
            view.etDesc.setHint("请填写项目描述");
        }
        if (type == 11) {
            view.tvTitle.setText("机手描述");
            view.etDesc.setHint("请填写描述");
        }
        if (type == 12) {
            view.tvTitle.setText("商户简介");
            view.etDesc.setHint("请填写商户简介");
        }
        if (type == MaterialReleaseActivity.DESC_TYPE) {
            view.tvTitle.setText("材料描述");
            view.etDesc.setHint("请填写材料描述");
        }
        if (type == 14) {
            view.tvTitle.setText("职位描述");
            view.etDesc.setHint("请填写职位描述");
        }
        if (type == 15) {
            view.tvTitle.setText("工作介绍");
            view.etDesc.setHint("请填写工作介绍");
        }
    }

    public void onClickFinish(View view) {
        finish();
    }

    /**
     * Returns the text unchanged, including an empty string, under the same "desc" key the
     * launcher used.
     */
    public void saveClick(View view) {
        String desc = this.view.etDesc.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("desc", desc);
        setResult(RESULT_OK, intent);
        finish();
    }
}
