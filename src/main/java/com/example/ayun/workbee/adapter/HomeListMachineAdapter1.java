/*
 * Binds machine listings held as raw JSON, parsing each into HomeMachineList1Bean with one Gson
 * per adapter at bind time. A bind loads the image with Glide, sets the project name and builds a
 * "需求:" line from the listing's needs. It then shows the summary, the combined address and the
 * distance. getItemViewType returns the base value, so every row uses the single VH type that
 * onBindViewHolder casts to. Each bind records the row index in the holder, and the holder's click
 * listener reports it to the listener passed in.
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
import com.example.ayun.workbee.bean.HomeMachineList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListMaterial1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求广场-列表-机器列表1
 */

public class HomeListMachineAdapter1 extends RecyclerView.Adapter  {

    public HomeListMachineAdapter1(List<JsonElement> machineList1, OnItemClickListener onItemClickListener) {
        this.machineList1 = machineList1;
        this.onItemClickListener = onItemClickListener;
        this.gson = new Gson();
    }

    List<JsonElement> machineList1;
    OnItemClickListener onItemClickListener;

    private final Gson gson;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeListMaterial1Binding view = ItemHomeListMaterial1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.setPosition(position);
        JsonElement jsonElement = machineList1.get(position);
        HomeMachineList1Bean homeMachineList1Bean = gson.fromJson(jsonElement, HomeMachineList1Bean.class);

        int dp2px = ViewUtils.dp2px(3);
        RoundedCorners roundedCorners = new RoundedCorners(dp2px);
        // Center-crop and then 3dp rounded corners, the same image treatment as the recruitment
        // list.
        Glide.with(vh.view.ivImage).load(homeMachineList1Bean.getImage()).transform(new  CenterCrop(), roundedCorners).into(vh.view.ivImage);

        vh.view.tvProjectName.setText(homeMachineList1Bean.getName());

        StringBuilder stringBuilder = new StringBuilder();
        String s = "需求:";
        List<String> demand_arr = homeMachineList1Bean.getDemand_arr();
        ArrayList<String> needName = new ArrayList<>();
        List<HomeMachineList1Bean.AutoBean> auto = homeMachineList1Bean.getAuto();

        // Class names from auto take priority; demand_arr is used only when auto is null or empty,
        // and the two sources are never merged.
        if (auto != null && auto.size() != 0) {
            for (HomeMachineList1Bean.AutoBean autoBean : auto) {
                String class_name = autoBean.getClass_name();
                needName.add(class_name);
            }
        } else if (demand_arr != null && demand_arr.size() != 0) {
            needName.addAll(demand_arr);
        }
        //拼接
        if (needName.size() != 0) {
            stringBuilder.append(s);
            boolean isFirst = true;
            for (String need : needName) {
                if (!isFirst) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(need);
                isFirst = false;
            }
        } else {
            stringBuilder.append("暂无需求");
        }
        vh.view.tvNeedName.setText(stringBuilder.toString());

        String summary = homeMachineList1Bean.getSummary();
        // A null or empty summary shows a fixed fallback text so the row never looks blank.
        if (!TextUtils.isEmpty(summary)) {
            vh.view.tvDesc.setText(summary);
        } else {
            vh.view.tvDesc.setText("暂无描述");
        }

        String address = homeMachineList1Bean.getAddress();
        String detailed = homeMachineList1Bean.getDetailed();
        stringBuilder.toString();
        // Detailed is appended with no separator and only when address is non-empty, e.g. "A区"
        // plus "3号" gives "A区3号"; a detailed value without an address hides the view.
        if (!TextUtils.isEmpty(address)) {
            if (!TextUtils.isEmpty(detailed)) {
                address = address + detailed;
            }
            vh.view.tvAddress.setText(address);
            vh.view.tvAddress.setVisibility(View.VISIBLE);
        } else {
            vh.view.tvAddress.setVisibility(View.GONE);
        }

        // Only exactly zero hides the distance; any other value is divided by 1000 and shown with
        // one decimal, e.g. 800 becomes "0.8km".
        if (homeMachineList1Bean.getDistance() == 0) {
            vh.view.tvDistance.setVisibility(View.GONE);
        } else {
            vh.view.tvDistance.setVisibility(View.VISIBLE);
            vh.view.tvDistance.setText(String.format("%.1fkm",homeMachineList1Bean.getDistance()/1000));
        }
    }





    @Override
    public int getItemViewType(int position) {
        JsonElement jsonElement = machineList1.get(position);
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return machineList1.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        private final ItemHomeListMaterial1Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public VH(ItemHomeListMaterial1Binding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the index stored by setPosition during the latest bind of this
                    // holder.
                    onItemClickListener.onItemClick(view,position);
                }
            });
        }
    }
}
