/*
 * Shows job entries from raw JSON as cards that include a requirement line. Each bind converts one
 * JsonElement into a HomeWorkerList1Bean through Gson. A card click goes to the
 * OnItemClickListener with the position stored during the last bind.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.HomeWorkerList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListWork2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class CollectionAdapter2 extends RecyclerView.Adapter<CollectionAdapter2.VH> {
    List<JsonElement> list1;
    OnItemClickListener onItemClickListener;
    private Gson gson;

    public CollectionAdapter2(List<JsonElement> list1, OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemHomeListWork2Binding inflate = ItemHomeListWork2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        final JsonElement jsonElement = list1.get(position);
        final HomeWorkerList1Bean homeWorkerList1Bean = gson.fromJson(jsonElement, HomeWorkerList1Bean.class);
        holder.view.tvNeedName.setText(homeWorkerList1Bean.getIdentity_label());

        // The plain address is written first, so the view is always overwritten on a rebind. When
        // the address is non-empty, the code below replaces it with the address followed by
        // detailed, or with the address alone when detailed is empty. Example: address "A" and
        // detailed "B" show "AB".
        holder.view.tvAddress.setText(homeWorkerList1Bean.getAddress());
        final String address = homeWorkerList1Bean.getAddress();
        final String detailed = homeWorkerList1Bean.getDetailed();
        if (!TextUtils.isEmpty(address)) {
            String addr = address;
            if (!TextUtils.isEmpty(detailed)) {
                addr = address + detailed;
            }

            holder.view.tvAddress.setText(addr);
        }


        holder.view.tvMoney.setText(homeWorkerList1Bean.getSalary_text());
        holder.view.tvDesc.setText(homeWorkerList1Bean.getDescription());
        final String distance = homeWorkerList1Bean.getDistance();
        holder.view.tvDistance.setText(distance);
        // Both values are joined into one line with fixed labels and two spaces between them. A
        // null getter result shows up as the text "null", because that is what string
        // concatenation produces.
        holder.view.tvRequirement.setText("工龄:" + homeWorkerList1Bean.getEmpiric_text() + "  学历:" + homeWorkerList1Bean.getEducation_text());
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * Kept as an inner class so it can reach onItemClickListener. A click reports the position
     * that setPosition recorded during the last bind.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemHomeListWork2Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListWork2Binding view) {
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
