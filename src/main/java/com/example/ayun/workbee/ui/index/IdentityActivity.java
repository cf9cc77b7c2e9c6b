/*
 * Shows the identity choice screen: a pager over three fixed images, a consent dialog on top of
 * it, and tag views that record an identity type. The dialog text links the user agreement and
 * privacy policy titles to WebActivity. Declining finishes the activity, while agreeing only
 * dismisses the dialog. Tapping a tag stores the mapped type through UserInfo, marks the identity
 * as modified, opens LoginActivity with isLogin set and finishes.
 */
package com.example.ayun.workbee.ui.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.base.BaseActivity;
import com.example.ayun.workbee.config.RequestConfig;
import com.example.ayun.workbee.config.UserInfo;
import com.example.ayun.workbee.databinding.ActivityIdentityBinding;
import com.example.ayun.workbee.dialog.TipsDialog;
import com.example.ayun.workbee.ui.web.WebActivity;

import java.util.ArrayList;

public class IdentityActivity extends BaseActivity {
    private ActivityIdentityBinding view;
    /**
     * Holds one ImageView per page; the adapter hands out these stored instances instead of
     * creating views.
     */
    private ArrayList<ImageView> mImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ActivityIdentityBinding.inflate(LayoutInflater.from(this));
        setContentView(view.getRoot());
        // The list is filled before the adapter is attached, so the pager starts with all three
        // pages.
        setImageView(mImageList);
        view.vp.setAdapter(pagerAdapter);
        // Offsets used below count characters in this text: the first title's inner text spans
        // [16, 22), six characters between the brackets at 15 and 22, and the second spans [25,
        // 31); editing the text shifts these offsets.
        SpannableStringBuilder spannable = new SpannableStringBuilder("在用户注册登录前请务必详细阅读《工蜂用户协议》与《工蜂隐私政策》，包括但不限于收集和展示您的发布信息。\n\n同意协议并继续使用请点击同意按钮，取消则退出本APP。");
        // Link and highlight the two agreement titles in the text
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.openWeb(IdentityActivity.this, RequestConfig.protocolUrl, "用户协议", "");
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.openWeb(IdentityActivity.this, RequestConfig.privacyUrl, "隐私政策", "");
            }
        }, 25, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The range [22, 25) covers the closing bracket, the joining character and the opening
        // bracket between the titles and is drawn in black; the brackets at 15 and 31 keep the
        // default color.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_black)), 22, 25, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWorkBeeBlue)), 16, 22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorWorkBeeBlue)), 25, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TipsDialog.Builder builder1 = new TipsDialog.Builder(this);
        builder1.setTitle("用户协议与隐私政策").setContent(spannable).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IdentityActivity.this.finish();
            }
        }).setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog appears each time the activity is created, and only its negative button
        // leaves the screen.
        builder1.create().show();
    }

    private void setImageView(ArrayList<ImageView> imageList) {
        int[] images = {R.mipmap.ic_w1, R.mipmap.ic_w2, R.mipmap.ic_w3};
        for (int image : images) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(image);
            imageList.add(imageView);
        }
        // getCount reads the list size, so after the loop the adapter reports 3 pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Initialized along with the instance, before onCreate runs, so setImageView can already call
     * it.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the page's ImageView itself as the key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Adds the stored view rather than a new one; destroyItem removes the same instance
            // again.
            ImageView imageView = mImageList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mImageList.get(position));
        }
    };

    public void tagClick(View view) {
        int type;
        // Mapping: tv_tag1 gives 4, tv_tag3 gives 2, tv_tag4 gives 3, and any other clicked view
        // gives 1.
        switch (view.getId()) {
            case R.id.tv_tag1: {
                type = 4;
                break;
            }
            case R.id.tv_tag3: {
                type = 2;
                break;
            }
            case R.id.tv_tag4: {
                type = 3;
                break;
            }
            default: {
                type = 1;
                break;
            }
        }
        // The type and the modified flag are stored before LoginActivity starts; this activity
        // then finishes, so going back does not return to the choice.
        UserInfo.setFirstIdentity(type);
        UserInfo.setIsModifyIdentity(true);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isLogin", true);
        startActivity(intent);
        finish();
    }
}
