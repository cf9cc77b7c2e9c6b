/*
 * Binds bidding entries stored as raw JSON, parsing each element into HomeBossList2Bean with a
 * shared Gson when its row is bound. Before filling in data it sets the row's margins so items sit
 * 14dp apart, with a 14dp leading gap before the first. The image loads through Glide with
 * placeholder, error image, center-crop and 3dp corners. Category, name, address, price with
 * optional unit, and distance are written next. A row click reports the index stored at the last
 * bind to the constructor's listener.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.HomeBossList2Bean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss3Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * 需求广场-列表-竞标-小图
 */
public class HomeListBossAdapter2 extends RecyclerView.Adapter {


    public HomeListBossAdapter2(ArrayList<JsonElement> bossList2, OnItemClickListener onItemClickListener) {
        this.bossList2 = bossList2;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    ArrayList<JsonElement> bossList2;
    OnItemClickListener onItemClickListener;
    private final Gson gson;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeListBoss3Binding view = ItemHomeListBoss3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.setPosition(position);
        int margin = ViewUtils.dp2px(14);
        // The instanceof check leaves margins untouched when the row's params are not
        // RecyclerView.LayoutParams.
        ViewGroup.LayoutParams layoutParams = ((RecyclerView.ViewHolder) holder).itemView.getLayoutParams();
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            //设置右边距
            layoutParams1.setMarginEnd(margin);
            // Only the first item gets a start margin; the others rely on the preceding item's end
            // margin, so every gap is 14dp. The reset to 0 is needed because a holder last bound
            // at position 0 would keep its start margin.
            if (position==0){
                layoutParams1.setMarginStart(margin);
            }else {
                layoutParams1.setMarginStart(0);
            }
            // Reassigning the params requests a new layout so the changed margins take effect.
            vh.itemView.setLayoutParams(layoutParams1);
        }

        JsonElement jsonElement = bossList2.get(position);
        HomeBossList2Bean homeBossList2Bean = gson.fromJson(jsonElement, HomeBossList2Bean.class);

        int dp2px = ViewUtils.dp2px(3);
        RoundedCorners roundedCorners = new RoundedCorners(dp2px);
        // Unlike the large-image recruitment list, a failed load here shows a separate error
        // image.
        Glide.with(vh.view.ivHead).load(homeBossList2Bean.getPreview()).placeholder(R.mipmap.image).error(R.mipmap.ic_material).transform(new CenterCrop(), roundedCorners).into(vh.view.ivHead);
        String classify_name = homeBossList2Bean.getClassify_name();
        String name = homeBossList2Bean.getName();
        if (!TextUtils.isEmpty(classify_name)) {
            vh.view.tvProductName.setText(classify_name);
        } else {
            vh.view.tvProductName.setText("");
        }
        if (!TextUtils.isEmpty(name)) {
            vh.view.tvDesc.setText(name);
        } else {
            vh.view.tvDesc.setText("");
        }
        vh.view.tvAddress.setText(homeBossList2Bean.getAddress());
        String unit = homeBossList2Bean.getUnit();
        // With a unit the price reads "price/unit", e.g. "200" and "day" give "200/day"; without a
        // unit the price text stands alone.
        if (!TextUtils.isEmpty(unit)) {
            vh.view.tvPrice.setText(String.format("%s/%s", homeBossList2Bean.getPrice_text(), unit));
        } else {

            vh.view.tvPrice.setText(homeBossList2Bean.getPrice_text());
        }

        double distance = homeBossList2Bean.getDistance();
        // Same distance rule as the recruitment list: divided by 1000, one decimal, hidden at zero
        // or below.
        if (distance>0){
            vh.view.tvDistance.setVisibility(View.VISIBLE);
            vh.view.tvDistance.setText(String.format("%.1fkm",distance/1000));
        }else {
            vh.view.tvDistance.setVisibility(View.GONE);
        }


    }




    @Override
    public int getItemCount() {
        return bossList2.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        ItemHomeListBoss3Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListBoss3Binding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,position);
                }
            });
        }
    }
}
