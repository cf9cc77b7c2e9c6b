/*
 * Feeds an expandable list of feedback categories. Each FeedbackListBean is a group showing its
 * name, icon and an up or down arrow, and its detail list supplies the children, each showing a
 * title. Group and child views are reused: the generated binding is stored as the root view's tag
 * when inflating and read back from convertView. Tapping a child opens WebActivity with the
 * content as a url when it starts with "http", and WebViewActivity with the content and title
 * otherwise.
 */
package com.example.ayun.workbee.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.FeedbackListBean;
import com.example.ayun.workbee.databinding.ExpandChildItemLayoutBinding;
import com.example.ayun.workbee.databinding.ExpandListGroupItemBinding;
import com.example.ayun.workbee.ui.web.WebActivity;
import com.example.ayun.workbee.ui.web.WebViewActivity;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.ArrayList;

public class ExpandAdapter extends BaseExpandableListAdapter {
    Activity activity;
    private ArrayList<FeedbackListBean> feedbackListBeanList;

    public ExpandAdapter(Activity activity, ArrayList<FeedbackListBean> feedbackListBeanList) {
        this.activity = activity;
        this.feedbackListBeanList = feedbackListBeanList;
    }

    @Override
    public int getGroupCount() {
        return feedbackListBeanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Children are counted from the group's detail list, the same list that getChild and
        // getChildView index into.
        return feedbackListBeanList.get(i).getDetail().size();
    }

    @Override
    public Object getGroup(int i) {
        return feedbackListBeanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return feedbackListBeanList.get(i).getDetail().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, so an id does not follow its item when the list changes;
        // hasStableIds returns false to match.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        FeedbackListBean feedbackListBean = feedbackListBeanList.get(i);
        ExpandListGroupItemBinding binding;
        if (convertView == null) {
            binding = ExpandListGroupItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            // Storing the binding as the tag lets a later call that passes this view as
            // convertView get the views back without inflating again. This relies on each
            // convertView having been created here.
            binding.getRoot().setTag(binding);

        } else {
            binding = (ExpandListGroupItemBinding) convertView.getTag();
        }
        binding.tvText.setText(feedbackListBean.getName());
        Glide.with(binding.ivIcon.getContext()).load(feedbackListBean.getIcon())
                .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)))
                .into(binding.ivIcon);

        // b is the expanded state: the arrow points up while the group is open and down while it
        // is closed.
        if (b) {
            binding.ivStatus.setImageResource(R.mipmap.ic_up_gray);
        } else {
            binding.ivStatus.setImageResource(R.mipmap.ic_down_gray);

        }
        return binding.getRoot();
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ExpandChildItemLayoutBinding binding;
        if (convertView == null) {
            binding = ExpandChildItemLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            binding.getRoot().setTag(binding);

        } else {
            binding = (ExpandChildItemLayoutBinding) convertView.getTag();
        }
        FeedbackListBean.DetailBean detailBean = feedbackListBeanList.get(i).getDetail().get(i1);
        String title = detailBean.getTitle();
        binding.tvText.setText(title);

        // b says whether this is the group's last child; INVISIBLE, unlike GONE, keeps the
        // divider's space, so every child has the same height.
        if (b) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.INVISIBLE);

        }
        // The listener is replaced on every call because the view may be reused for another child,
        // and each new listener captures this call's detailBean and title.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                String content = detailBean.getContent();
               Intent intent;
                // links open as a page, anything else is shown as content
                if (content.startsWith("http")){
                     intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url",content);
                }else {
                     intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("content",detailBean.getContent());
                    intent.putExtra("title",title);

                }
                context.startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
