/*
 * Shows job entries held as raw JSON. Each bind converts one JsonElement into a
 * HomeWorkerList1Bean with Gson and copies its text fields into the card's views. A card click
 * goes to the OnItemClickListener with the position recorded at the last bind. The list is the
 * caller's own and is read on every bind and count, so the caller must notify the adapter after
 * changing it.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.HomeWorkerList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListWork1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class CollectionAdapter1 extends RecyclerView.Adapter<CollectionAdapter1.VH> {

    List<JsonElement> list1;
    OnItemClickListener onItemClickListener;
    /**
     * A single Gson instance is created per adapter and reused for every bind.
     */
    private Gson gson;

    public CollectionAdapter1(List<JsonElement> list1, OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemHomeListWork1Binding inflate = ItemHomeListWork1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        final JsonElement jsonElement = list1.get(position);
        // Parsing runs on every bind, not once per element, so scrolling back to a row parses its
        // JSON again.
        final HomeWorkerList1Bean homeWorkerList1Bean = gson.fromJson(jsonElement, HomeWorkerList1Bean.class);
        final String identity_label = homeWorkerList1Bean.getIdentity_label();
        final String address = homeWorkerList1Bean.getAddress();
        final String salary_text = homeWorkerList1Bean.getSalary_text();
        final String description = homeWorkerList1Bean.getDescription();
        final String project_name = homeWorkerList1Bean.getProject_name();

        // Each text is set when the field is non-empty. Otherwise the view is cleared.
        if(!TextUtils.isEmpty(identity_label)){
            holder.view.tvNeedName.setText(identity_label);
        } else {
            holder.view.tvNeedName.setText("");
        }
        if(!TextUtils.isEmpty(address)){
            holder.view.tvAddress.setText(address);
        } else {
            holder.view.tvAddress.setText("");
        }
        if(!TextUtils.isEmpty(salary_text)){
            holder.view.tvMoney.setText(salary_text);
        } else {
            holder.view.tvMoney.setText("");
        }
        if(!TextUtils.isEmpty(description)){
            holder.view.tvDesc.setText(description);
        } else {
            holder.view.tvDesc.setText("");
        }
        if(!TextUtils.isEmpty(project_name)){
            holder.view.tvCompanyName.setText(project_name);
        } else {
            holder.view.tvCompanyName.setText("");
        }

        // Distance is shown exactly as returned, without the empty check the other fields get.
        final String distance = homeWorkerList1Bean.getDistance();
        holder.view.tvDistance.setText(distance);
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * Kept as an inner class so it can reach onItemClickListener. setPosition writes the position
     * during bind and the click callback reads it, so a click reports the row as it was last
     * bound.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemHomeListWork1Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListWork1Binding view) {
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
