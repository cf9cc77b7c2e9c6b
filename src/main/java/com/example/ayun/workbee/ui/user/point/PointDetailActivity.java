/*
 * Receives one point record from MyPointActivity as a JSON string in the "element" extra. It only
 * logs that string when it is non-empty, and the back button finishes the screen.
 */
package com.example.ayun.workbee.ui.user.point;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityPointDetailBinding;

public class PointDetailActivity extends BaseActivity {

    private ActivityPointDetailBinding inflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflate = ActivityPointDetailBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        Intent intent = getIntent();
        String element = intent.getStringExtra("element");
        // A missing extra comes back null, and TextUtils.isEmpty covers both null and "", so
        // nothing is logged in either case.
        if (!TextUtils.isEmpty(element)) {
            Log.d(TAG, "element-->" + element);
        }
    }

    public void onClickFinish(View view) {
        finish();
    }
}
