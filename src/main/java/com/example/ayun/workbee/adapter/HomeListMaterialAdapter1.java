/*
 * Shows material items in a RecyclerView. Each bind parses the JsonElement at that position into a
 * HomeMaterialBean with one shared Gson, then loads its image cropped with 3dp rounded corners. It
 * also fills the name, demand, description, address and distance text. Clicks on an item root go
 * to the supplied OnItemClickListener with the holder's last bound position.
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
import com.example.ayun.workbee.bean.HomeMaterialBean;
import com.example.ayun.workbee.databinding.ItemHomeListMaterial1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class HomeListMaterialAdapter1 extends RecyclerView.Adapter {
    ArrayList<JsonElement> materialList1;
    OnItemClickListener onItemClickListener;
    /**
     * Created once in the constructor and reused for every bind; each bind still parses its
     * element again.
     */
    private final Gson gson;

    public HomeListMaterialAdapter1(ArrayList<JsonElement> materialList1, OnItemClickListener onItemClickListener) {
        this.materialList1 = materialList1;
        this.onItemClickListener = onItemClickListener;
        this.gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListMaterial1Binding bind = ItemHomeListMaterial1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        h.setPosition(position);

        JsonElement element = materialList1.get(position);
        HomeMaterialBean data = gson.fromJson(element, HomeMaterialBean.class);
        // Centre-crop runs first and the corners are rounded after, so the rounding applies to the
        // cropped bitmap.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)));
        Glide.with(h.view.ivImage).load(data.getImage()).transform(multi).into(h.view.ivImage);
        h.view.tvProjectName.setText(data.getName());//设置项目名称

        StringBuilder builder = new StringBuilder();

        List<HomeMaterialBean.AutoBean> auto = data.getAuto();

        List<String> demandArr = data.getDemand_arr();
        ArrayList<String> strings = new ArrayList<>();
        // Class names from the auto list take priority. demand_arr is used only when auto is null
        // or empty, so the two sources are never mixed in one row.
        if (auto != null && auto.size() != 0) {
            for (HomeMaterialBean.AutoBean autoBean : auto) {
                strings.add(autoBean.getClass_name());
            }
        } else if (demandArr != null && demandArr.size() != 0) {
            strings.addAll(demandArr);
        }

        // Builds the demand line by joining entries with 、 after the 需求: prefix, so names X and Y
        // give 需求:X、Y. With no entries at all, the fixed text 暂无需求 is shown instead.
        if (strings.size() != 0) {
            builder.append("需求:");
            boolean isFirst = true;
            for (String string : strings) {
                if (!isFirst) {
                    builder.append("、");
                }
                builder.append(string);
                isFirst = false;
            }
        } else {
            builder.append("暂无需求");
        }
        //显示需求
        h.view.tvNeedName.setText(builder.toString());
        //描述
        String summary = data.getSummary();
        // A null summary and an empty summary both fall back to 暂无描述, because TextUtils.isEmpty
        // treats them alike.
        if (!TextUtils.isEmpty(summary)) {
            h.view.tvDesc.setText(summary);
        } else {
            h.view.tvDesc.setText("暂无描述");
        }
        //地址
        h.view.tvAddress.setText(data.getAddress());
        //距离
        if (data.getDistance() == 0) {
            // Only a distance of exactly 0 hides the label; any other value is shown, negative
            // ones included.
            h.view.tvDistance.setVisibility(View.GONE);
        } else {
            h.view.tvDistance.setVisibility(View.VISIBLE);
            // The raw distance is divided by 1000 and shown with one decimal, so 1500 becomes
            // 1.5km.
            String s = String.format("%.1fkm", data.getDistance() / 1000);
            h.view.tvDistance.setText(s);//显示距离
        }

    }


    @Override
    public int getItemCount() {
        return materialList1.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        /**
         * Set on each bind and read by the click listener when the click happens, so the reported
         * position follows holder recycling.
         */
        private int position;
        ItemHomeListMaterial1Binding view;


        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListMaterial1Binding view) {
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
