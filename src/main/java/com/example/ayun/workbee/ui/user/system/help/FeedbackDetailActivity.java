/*
 * Fills the detail views once from the JSON extra, with no request of its own.
 */
package com.example.ayun.workbee.ui.user.system.help;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.ayun.workbee.adapter.ProjectContractAdapter;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.databinding.ActivityFeedbackDetailBinding;
import com.example.ayun.workbee.utils.FormUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One feedback of MyFeedBackActivity, handed as JSON under "element": its content, time and
 * images, and the reply once there is one.
 */
public class FeedbackDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFeedbackDetailBinding binding = ActivityFeedbackDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        binding.tvTitle.setText("反馈详情");
        String element = getIntent().getStringExtra("element");
        // A missing or empty extra becomes an empty object, so every field below reads as "" and
        // no images show.
        JsonObject o = TextUtils.isEmpty(element) ? new JsonObject() : JsonParser.parseString(element).getAsJsonObject();
        binding.tvFeedbackContent.setText(FormUtils.str(o, "content"));
        binding.tvFeedbackTime.setText(FormUtils.str(o, "created_at"));
        String reply = FormUtils.str(o, "reply");
        // An empty reply shows a waiting note in its place. reply_time is shown as it stands.
        binding.tvReplyContent.setText(TextUtils.isEmpty(reply) ? "暂无回复，请耐心等待" : reply);
        binding.tvReplyTime.setText(FormUtils.str(o, "reply_time"));
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        // images may be a JSON array or a comma-joined string; strList accepts both, and the grid
        // lays them out three to a row.
        binding.rvImage.setAdapter(new ProjectContractAdapter(FormUtils.strList(o, "images")));
    }

    public void onClickFinish(View view) {
        finish();
    }
}
