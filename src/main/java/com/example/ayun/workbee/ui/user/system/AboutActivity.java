/*
 * Shows the app's about screen: the back handler closes it, and two entries open the user
 * agreement and privacy policy pages in WebActivity, each with its own title.
 */
package com.example.ayun.workbee.ui.user.system;

import android.os.Bundle;
import android.view.View;

import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.databinding.ActivityAboutBinding;
import com.example.ayun.workbee.ui.web.WebActivity;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void onClickFinish(View view) {
        finish();
    }

    public void onProtocolClick(View view) {
        // Passes the URL held in RequestConfig and the page title to WebActivity; the last
        // argument is left empty for both pages.
        WebActivity.openWeb(this, RequestConfig.protocolUrl, "工蜂用户协议", "");
    }

    public void onPrivacyClick(View view) {
        WebActivity.openWeb(this, RequestConfig.privacyUrl, "工蜂隐私政策", "");
    }
}
