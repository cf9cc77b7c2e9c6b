/*
 * Shows recommended projects as cards with a cover image, name, category, summary, address and
 * distance, and reports card taps through an OnItemClickListener. Each bind converts the
 * JsonElement into HomeMachineList1Bean with Gson for the text fields. headimg is read from the
 * raw JsonObject instead and loaded with Glide using center-crop and 3dp rounded corners. The
 * bound position is stored in the holder for the click listener created with it.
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
import com.example.ayun.workbee.bean.HomeMachineList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListMaterial1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ProjectRecommendAdapter extends RecyclerView.Adapter<ProjectRecommendAdapter.VH>{

    private List<JsonElement> recommend;
    private OnItemClickListener onItemClickListener;
    private Gson gson;

    public ProjectRecommendAdapter(List<JsonElement> recommend, OnItemClickListener onItemClickListener) {
        this.recommend = recommend;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeListMaterial1Binding inflate = ItemHomeListMaterial1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        holder.setPosition(position);
        JsonElement element = recommend.get(position);
        // Parsed again on every bind; nothing is cached between binds.
        final HomeMachineList1Bean bean = gson.fromJson(element, HomeMachineList1Bean.class);

        // 3dp converted to pixels for the current screen, and applied after CenterCrop in the
        // transform chain.
        RoundedCorners distance = new RoundedCorners(ViewUtils.dp2px(3));

        // Left null if "headimg" is missing or a JSON null.
        JsonElement headimg = element.getAsJsonObject().get("headimg");
        String picArr = (headimg == null || headimg.isJsonNull()) ? null : headimg.getAsString();
        Glide.with(holder.inflate.ivImage)
                .load(picArr)
                .error(R.mipmap.ic_image_error)
                .transform(new CenterCrop(),distance)
                .into(holder.inflate.ivImage);

        holder.inflate.tvProjectName.setText(bean.getName());
        holder.inflate.tvNeedName.setText(bean.getClassify_name());

        String summary = bean.getSummary();


        // An empty or null summary shows a placeholder line instead, so the field is never blank.
        if(!TextUtils.isEmpty(summary)){
            holder.inflate.tvDesc.setText(summary);
        }else{
            holder.inflate.tvDesc.setText("暂无描述");
        }

        String address = bean.getAddress();
        String detailed = bean.getDetailed();
        // The detailed part is appended directly, with no separator, and only when address is
        // present. For example, address "A" and detailed "B" show "AB", while an empty address
        // hides the line even if detailed is set.
        if(!TextUtils.isEmpty(address)){
            if(!TextUtils.isEmpty(detailed)){
                address  = address +detailed;
            }
            holder.inflate.tvAddress.setText(address);
            holder.inflate.tvAddress.setVisibility(View.VISIBLE);
        }else{
            holder.inflate.tvAddress.setVisibility(View.GONE);
        }

        // A distance of exactly 0 hides the label. Otherwise it is divided by 1000 and shown with
        // one decimal, so 1500 becomes "距您1.5KM". String.format uses the default locale, so the
        // decimal separator follows it.
        if(bean.getDistance() == 0){
            holder.inflate.tvDistance.setVisibility(View.GONE);
        }else{
            holder.inflate.tvDistance.setVisibility(View.VISIBLE);
            holder.inflate.tvDistance.setText(String.format("距您%.1fKM",bean.getDistance()/1000.0));
        }

    }

    @Override
    public int getItemCount() {
        return recommend.size();
    }

    class VH extends RecyclerView.ViewHolder{

        ItemHomeListMaterial1Binding inflate;

        /**
         * Updated on each bind; the click listener reads it at tap time to report the row.
         */
        private int position = 0;

        public void setPosition(int position) {
            this.position = position;
        }

        public VH(@NonNull ItemHomeListMaterial1Binding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;

            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(v,position);
                }
            });

        }
    }

}
