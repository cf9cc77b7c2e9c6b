/*
 * Binds JSON elements into material cards. On each bind the item's margins are set from the parity
 * of its position, and the element is parsed into a HomeBossList2Bean. The preview image is then
 * loaded through Glide, and the classify name, name, distance, address and price text are filled
 * in. The bean's distance is divided by 1000 and shown in km with one decimal, or hidden when not
 * positive. Clicks report the position stored in the holder at bind time.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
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
import java.util.List;

public class DemandListMaterialAdapter extends RecyclerView.Adapter {

    OnItemClickListener onItemClickListener;
    List<JsonElement> workList;
    private final Gson gson;

    public DemandListMaterialAdapter(ArrayList<JsonElement> workList, OnItemClickListener onItemClickListener) {
        this.workList = workList;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss3Binding binding = ItemHomeListBoss3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.setPosition(position);
        // every item gets a start margin, odd positions also get an end margin
        int columnPosition = position % 2;
        int padding = ViewUtils.dp2px(14);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Margins change only when the item's params are RecyclerView.LayoutParams; otherwise the
        // item keeps its layout's margins. Writing the params back through setLayoutParams makes
        // the view lay out again with them.
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams1.setMarginStart(padding);
            if (columnPosition == 1) {
                layoutParams1.setMarginEnd(padding);
            } else {
                layoutParams1.setMarginEnd(0);
            }
            holder.itemView.setLayoutParams(layoutParams1);
        }


        JsonElement jsonElement = workList.get(position);

        HomeBossList2Bean homeBossList2Bean = gson.fromJson(jsonElement, HomeBossList2Bean.class);
        RoundedCorners roundedCorners = new RoundedCorners(ViewUtils.dp2px(3));
        // The same image stands in while loading and on failure, and the transform crops to the
        // view and rounds the corners by 3dp.
        Glide.with(vh.view.ivHead).load(homeBossList2Bean.getPreview())
                .placeholder(R.mipmap.ic_material)
                .error(R.mipmap.ic_material)
                .transform(new CenterCrop(), roundedCorners)
                .into(vh.view.ivHead);
        String class_name=homeBossList2Bean.getClassify_name();
        String name=homeBossList2Bean.getName();
        // When a value is empty, its field is cleared.
        if (!TextUtils.isEmpty(class_name)){
            vh.view.tvProductName.setText(class_name);
        } else {
            vh.view.tvProductName.setText("");
        }
        if (!TextUtils.isEmpty(name)){
            vh.view.tvDesc.setText(name);
        } else {
            vh.view.tvDesc.setText("");
        }
        double distance = homeBossList2Bean.getDistance();
        // Zero or a negative value hides the distance; for example 1500 is divided by 1000 and
        // formatted as "1.5km".
        if (distance>0){
            vh.view.tvDistance.setVisibility(View.VISIBLE);
            String format = String.format("%.1fkm",(distance/1000));
            vh.view.tvDistance.setText(format);
        }else {
            vh.view.tvDistance.setVisibility(View.GONE);
        }
        // Address and price are set as returned, with no empty check like the two fields above.
        vh.view.tvAddress.setText(homeBossList2Bean.getAddress());
        vh.view.tvPrice.setText(homeBossList2Bean.getPrice_text());
    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    private class VH extends RecyclerView.ViewHolder {

        private int position;
        ItemHomeListBoss3Binding view;

        public void setPosition(int position) {
            this.position = position;
        }

        public VH(@NonNull ItemHomeListBoss3Binding view) {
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
