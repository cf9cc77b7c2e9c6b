/*
 * Shows a company's job list. Each JobBean fills the job name, salary, description and a
 * requirement line built from service years and education. The location row is hidden, and the
 * address and distance fields get a fixed "数据没有" (no data) text. The holder stores the bound
 * position so the click listener attached at creation reports it to the OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.CompanyDetailBean;
import com.example.ayun.workbee.databinding.ItemHomeListWork2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class CompanyHotAdapter extends RecyclerView.Adapter<CompanyHotAdapter.VH> {

    List<CompanyDetailBean.JobBean> job;
    OnItemClickListener onItemClickListener;

    public CompanyHotAdapter(List<CompanyDetailBean.JobBean> job, OnItemClickListener onItemClickListener) {
        this.job = job;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemHomeListWork2Binding binding = ItemHomeListWork2Binding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        VH vh = new VH(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        vh.setPosition(i);
        // The location row is hidden on every bind, so no row of this list shows it.
        vh.inflate.llLocation.setVisibility(View.GONE);

        CompanyDetailBean.JobBean bean = job.get(i);
        vh.inflate.tvNeedName.setText(bean.getClass_name());
        vh.inflate.tvMoney.setText(bean.getSalary_text());
        vh.inflate.tvAddress.setText("数据没有");
        vh.inflate.tvDistance.setText("数据没有");
        String description = bean.getDescription();
        // An empty or null description falls back to "暂无描述" (no description yet) instead of
        // leaving the line blank.
        if (!TextUtils.isEmpty(description)) {
            vh.inflate.tvDesc.setText(description);
        } else {
            vh.inflate.tvDesc.setText("暂无描述");
        }
        // Builds one line labelled 工龄 (length of service) and 学历 (education), separated by two
        // spaces, from the bean's text fields.
        vh.inflate.tvRequirement.setText("工龄:" + bean.getEmpiric_text() + "  学历:" + bean.getEducation_text());

    }

    @Override
    public int getItemCount() {
        return job.size();
    }

    class VH extends RecyclerView.ViewHolder {
        /**
         * Stays 0 until the first bind sets it through setPosition.
         */
        private int position=0;
        final ItemHomeListWork2Binding inflate;

        public void setPosition(int position) {
            this.position = position;
        }


        public VH(@NonNull ItemHomeListWork2Binding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
