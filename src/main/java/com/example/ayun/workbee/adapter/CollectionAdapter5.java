/*
 * Shows listing cards built from JSON. Each bind converts one JsonElement into a
 * HomeMachineList1Bean with Gson, loads its image through Glide, and fills in the name, summary,
 * address, a joined list of demands and a distance. Optional parts are set to GONE when empty or
 * zero and made visible again otherwise, so a recycled card never keeps another row's state. A
 * click reports the position recorded in the last bind.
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
import com.example.ayun.workbee.bean.HomeMachineList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListMaterial1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class CollectionAdapter5 extends RecyclerView.Adapter<CollectionAdapter5.VH> {

    List<JsonElement> list1;
    OnItemClickListener onItemClickListener;
    Gson gson;

    public CollectionAdapter5(List<JsonElement> list1, OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemHomeListMaterial1Binding inflate = ItemHomeListMaterial1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        final JsonElement jsonElement = list1.get(position);
        // Conversion runs again on each bind, so rows that scroll back into view are parsed anew.
        final HomeMachineList1Bean homeMachineList1Bean = gson.fromJson(jsonElement, HomeMachineList1Bean.class);
        final String image = homeMachineList1Bean.getImage();
        final String name = homeMachineList1Bean.getName();
        final String summary = homeMachineList1Bean.getSummary();
        final String address = homeMachineList1Bean.getAddress();
        final String detailed = homeMachineList1Bean.getDetailed();

        final RoundedCorners roundedCorners = new RoundedCorners(ViewUtils.dp2px(3));
        Glide
                .with(holder.view.ivImage)
                .load(image)
                .transform(new CenterCrop(), roundedCorners)
                .into(holder.view.ivImage);
        holder.view.tvProjectName.setText(name);

        // Builds the demand line as a prefix followed by each demand, with "、" between items and
        // none after the last. Example: demands ["x","y","z"] give the prefix plus "x、y、z". An
        // empty list gives the fixed no-demand text instead.
        final StringBuffer stringBuffer = new StringBuffer();
        final List<String> demand_arr = homeMachineList1Bean.getDemand_arr();
        if (demand_arr.size() != 0) {
            stringBuffer.append("需求:");
            for (int i = 0; i < demand_arr.size(); i++) {
                stringBuffer.append(demand_arr.get(i));
                if (i < demand_arr.size() - 1) {
                    stringBuffer.append("、");
                }
            }

        } else {
            stringBuffer.append("暂无需求");
        }
        final String string = stringBuffer.toString();
        // Summary and address are shown only when they are non-empty. The address gets detailed
        // appended when that is non-empty too, so address "A" with detailed "B" shows "AB".
        if (!TextUtils.isEmpty(summary)) {

            holder.view.tvDesc.setText(summary);
            holder.view.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(address)) {
            String s = address;
            if (!TextUtils.isEmpty(detailed)) {
                s = address + detailed;
            }
            holder.view.tvAddress.setText(s);
            holder.view.tvAddress.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvAddress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(string)) {

            holder.view.tvNeedName.setText(string);
            holder.view.tvNeedName.setVisibility(View.VISIBLE);
        } else {
            holder.view.tvNeedName.setVisibility(View.GONE);
        }
        // distance is in metres, shown in kilometres
        if (homeMachineList1Bean.getDistance() == 0.0) {
            holder.view.tvDistance.setVisibility(View.GONE);
        } else {
            holder.view.tvDistance.setVisibility(View.VISIBLE);
            // Only an exact 0.0 hides the distance. Any other value is divided by 1000 and rounded
            // to one decimal, so 1500 shows 1.5 and 1234 shows 1.2.
            holder.view.tvDistance.setText(String.format("距您%.1fKM", homeMachineList1Bean.getDistance() / 1000.0));
        }
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * Kept as an inner class so it can reach onItemClickListener. A click reports the position
     * stored by setPosition during the last bind.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemHomeListMaterial1Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListMaterial1Binding view) {
            super(view.getRoot());
            this.view = view;
            view
                    .getRoot()
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemClick(v, position);
                                }
                            }
                    );
        }

    }
}
