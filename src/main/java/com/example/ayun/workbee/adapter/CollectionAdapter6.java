/*
 * Binds a list of raw JSON elements to profile cards. Each bind converts the element at the given
 * position to a HomeBossList1Bean with the adapter's one Gson instance, loads the head image
 * through Glide, and fills name, work time, description, sex, age and up to three tags. Each
 * optional field is shown only when it has a value and hidden otherwise, so recycled holders never
 * keep an earlier row's content. Clicks go through the holder, which reports the position recorded
 * at its last bind to the supplied OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.HomeBossList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter6 extends RecyclerView.Adapter<CollectionAdapter6.VH> {
    List<JsonElement> list1;
    OnItemClickListener onItemClickListener;
    Gson gson;

    public CollectionAdapter6(List<JsonElement> list1, OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss1Binding view = ItemHomeListBoss1Binding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is stored first so the click listener created in VH reports this row; since
        // holders are reused, a click would otherwise report the row from an earlier bind.
        holder.setPosition(position);
        JsonElement jsonElement = list1.get(position);

        // The element is parsed on every bind, so the list keeps only JsonElement objects and the
        // bean lives only for this call.
        HomeBossList1Bean homeBossList1Bean = gson.fromJson(jsonElement, HomeBossList1Bean.class);
        // CenterCrop and then RoundedCorners crop the image to the view and round it with a 3dp
        // radius converted to pixels; the placeholder shows while loading.
        RoundedCorners roundedCorners = new RoundedCorners(ViewUtils.dp2px(3));
        Glide.with(holder.view.ivHead).load(homeBossList1Bean.getImage()).placeholder(R.mipmap.image)
                .transform(new CenterCrop(), roundedCorners)
                .into(holder.view.ivHead);
        holder.view.tvName.setText(homeBossList1Bean.getName());
        String sex = homeBossList1Bean.getSex();
        String seniority = homeBossList1Bean.getSeniority();
        String introduction = homeBossList1Bean.getIntroduction();
        int old = homeBossList1Bean.getOld();


        if (!TextUtils.isEmpty(seniority)) {
            holder.view.tvWorkTime.setText(seniority);
            holder.view.tvWorkTime.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvWorkTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(introduction)) {
            holder.view.tvDesc.setText(introduction);
            holder.view.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sex)) {
            holder.view.tvSex.setText(sex);
            holder.view.tvSex.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvSex.setVisibility(View.GONE);
        }

        // An age of 0 is treated as absent and hides the view; for example 25 is shown as "25岁"
        // (25 years old).
        if (old != 0) {
            holder.view.tvAge.setText(old + "岁");
            holder.view.tvAge.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvAge.setVisibility(View.GONE);

        }
        // All three tag views are hidden first because a recycled holder may still show tags from
        // a longer list; only those filled below become visible again.
        holder.view.tvTag1.setVisibility(View.GONE);
        holder.view.tvTag2.setVisibility(View.GONE);
        holder.view.tvTag3.setVisibility(View.GONE);
        List<TextView> tags = new ArrayList<>();
        tags.add(holder.view.tvTag1);
        tags.add(holder.view.tvTag2);
        tags.add(holder.view.tvTag3);

        // show at most three class tags
        List<String> classArr = homeBossList1Bean.getClassArr();
        if (classArr != null && classArr.size() > 0) {
            // The i < 3 bound matches the three views in tags, so a list of five shows the first
            // three, while a list of two shows tag 1 and tag 2 and leaves tag 3 hidden.
            for (int i = 0; i < classArr.size() && i < 3; i++) {
                TextView view = tags.get(i);
                view.setText(classArr.get(i));
                view.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * Keeps the generated binding for direct view access plus the last bound position; the click
     * listener is attached once in the constructor and reads position only when clicked.
     */
    class VH extends RecyclerView.ViewHolder {
        private int position;
        ItemHomeListBoss1Binding view;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(@NonNull ItemHomeListBoss1Binding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
