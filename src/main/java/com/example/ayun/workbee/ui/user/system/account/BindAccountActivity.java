/*
 * Shows a title, a name label and an unbound status for linking a QQ or WeChat account. The
 * intent's type string chooses which: "qq" selects 1, "wechat" selects 2, and anything else,
 * including no type, keeps the default 1.
 */
package com.example.ayun.workbee.ui.user.system.account;

import android.os.Bundle;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityBindAccountBinding;

public class BindAccountActivity extends BaseActivity {

    private ActivityBindAccountBinding inflate;
    //    1 qq,2 wx
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityBindAccountBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        // Reads Intent.getType, not an extra, so the caller must set the type on the intent.
        String type1 = getIntent().getType();
        if (type1 != null) {
            if (type1.equals("qq")) {
                type = 1;
            } else if (type1.equals("wechat")) {
                type = 2;
            }
        }

        initView(type);
    }

    /**
     * Only 1 and 2 set any text; another value would leave the layout's own defaults.
     */
    private void initView(int type) {
        if (type == 1) {
            inflate.tvTitle.setText("绑定QQ号");
            inflate.tvTypeName.setText("QQ昵称");
            inflate.tvTypeStatus.setText("未绑定");
        } else if (type == 2) {
            inflate.tvTitle.setText("绑定微信号");
            inflate.tvTypeName.setText("微信昵称");
            inflate.tvTypeStatus.setText("未绑定");
        }
    }

    public void onClickFinish(View view) {
        finish();
    }
}
