/*
 * Lists jobs in a second RecyclerView style. Each bind parses the position's JsonElement into a
 * HomeWorkerList1Bean and copies its fields straight into ItemHomeListWork2Binding views, with no
 * fallbacks. The requirement line joins work years, education and city by string concatenation.
 * The first three positions show an urgent badge, and item clicks report the holder's last bound
 * position to the OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.HomeWorkerList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListWork2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class HomeListWorkAdapter2 extends RecyclerView.Adapter {
    List<JsonElement> workList2;
    OnItemClickListener onItemClickListener;
    /**
     * Shared by all binds; nothing parsed is cached, so every bind parses its element again.
     */
    private final Gson gson;

    public HomeListWorkAdapter2(List<JsonElement> workList2, OnItemClickListener onItemClickListener) {
        this.workList2 = workList2;
        this.onItemClickListener = onItemClickListener;
        this.gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListWork2Binding bind = ItemHomeListWork2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        h.setPosition(position);
        JsonElement jsonObject = workList2.get(position);
        //解析数据
        HomeWorkerList1Bean bean = gson.fromJson(jsonObject, HomeWorkerList1Bean.class);
        //工种
        h.view.tvNeedName.setText(bean.getIdentity_label());
        //工地地址
        h.view.tvAddress.setText(bean.getAddress());

        //工资
        h.view.tvMoney.setText(bean.getSalary_text());
        //描述
        h.view.tvDesc.setText(bean.getDescription());

        //距离
        h.view.tvDistance.setText(bean.getDistance());
        //显示 要求:到哪个学历，
        h.view.tvRequirement.setText("工龄:"+bean.getEmpiric_text()+"  学历:"+bean.getEducation_text()+"  "+bean.getCity());
        // The badge follows the row index only: positions 0 to 2 show it and later ones hide it.
        // Both branches are needed so that recycled holders reset.
        if (position < 3) {
            h.view.ivUrgent.setVisibility(View.VISIBLE);
        }else{
            h.view.ivUrgent.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return workList2.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        ItemHomeListWork2Binding view;
        /**
         * Set at bind time and read by the click listener at click time.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListWork2Binding view) {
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
