/*
 * Fills job rows in a RecyclerView. Each bind parses the position's JsonElement into a
 * HomeWorkerList1Bean with a shared Gson and loads the head image with a placeholder. It also
 * toggles two badges and writes the job text fields, with fallbacks for empty values. Item clicks
 * go to the OnItemClickListener with the holder's last bound position.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.HomeWorkerList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListWork1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class HomeListWorkAdapter1 extends RecyclerView.Adapter {
    List<JsonElement> workList;
    OnItemClickListener onItemClickListener;
    /**
     * One instance, built in the constructor, serves every bind.
     */
    private final Gson gson;

    public HomeListWorkAdapter1(List<JsonElement> workList, OnItemClickListener onItemClickListener) {
        this.workList = workList;
        this.onItemClickListener = onItemClickListener;
        this.gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListWork1Binding bind = ItemHomeListWork1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        h.setPosition(position);
        JsonElement element = workList.get(position);
        //解析数据
        HomeWorkerList1Bean bean = gson.fromJson(element, HomeWorkerList1Bean.class);
        String identityLabel = bean.getIdentity_label();
        String address = bean.getAddress();
        String salaryText = bean.getSalary_text();
        String description = bean.getDescription();
        String projectName = bean.getProject_name();
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)));
        // The placeholder resource shows while the image loads. The image is centre-cropped first
        // and then rounded at 3dp.
        Glide.with(h.view.ivHead).load(bean.getImage()).placeholder(R.mipmap.image).transform(multi).into(h.view.ivHead);
        // Only a hot value of exactly 1 shows the expedited badge; 0 or any other number hides it.
        int isExpedited = bean.getHot();
        //是否加急
        if (isExpedited == 1) {
            h.view.ivIsExpedited.setVisibility(View.VISIBLE);
        } else {
            h.view.ivIsExpedited.setVisibility(View.GONE);
        }
        //是否显示急
        if (position < 3) {
            // This badge depends on the row index, not on the data: positions 0, 1 and 2 show it,
            // and every position from 3 on hides it.
            h.view.ivUrgent.setVisibility(View.VISIBLE);
        } else {
            h.view.ivUrgent.setVisibility(View.GONE);
        }
        //工种
        if (!TextUtils.isEmpty(identityLabel)) {
            h.view.tvNeedName.setText(identityLabel);
        } else {
            // Clearing on an empty value matters for recycled rows, because a reused holder would
            // otherwise keep the previous item's text. Address, description and project name below
            // follow the same pattern.
            h.view.tvNeedName.setText("");
        }
        //地址
        if (!TextUtils.isEmpty(address)) {
            h.view.tvAddress.setText(address);
        } else {
            h.view.tvAddress.setText("");
        }
        //工资
        if (!TextUtils.isEmpty(salaryText)) {
            h.view.tvMoney.setText(salaryText);
        } else {
            // Salary is the only field that gets visible fallback text, 面议, when it is null or
            // empty.
            h.view.tvMoney.setText("面议");
        }
        //描述
        if (!TextUtils.isEmpty(description)) {
            h.view.tvDesc.setText(description);
        } else {
            h.view.tvDesc.setText("");
        }
        //名称
        if (!TextUtils.isEmpty(projectName)) {
            h.view.tvCompanyName.setText(projectName);
        } else {
            h.view.tvCompanyName.setText("");
        }
        //距离
        h.view.tvDistance.setText(bean.getDistance());

    }

    @Override
    public int getItemCount() {
        return workList.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        ItemHomeListWork1Binding view;
        /**
         * Written in onBindViewHolder and read by the click listener when the click arrives.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListWork1Binding view) {
            super(view.getRoot());
            this.view = view;
            this.view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });

        }
    }
}
