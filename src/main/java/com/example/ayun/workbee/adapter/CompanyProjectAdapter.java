/*
 * Lists a company's projects: each ProjectBean fills a title from its name, a second line from its
 * classify name and a body from its summary. The holder records the position at bind time, and its
 * click listener, attached once in the constructor, passes that position to the
 * OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.CompanyDetailBean;
import com.example.ayun.workbee.databinding.CompanyProjectListItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class CompanyProjectAdapter extends RecyclerView.Adapter<CompanyProjectAdapter.VH> {
    List<CompanyDetailBean.ProjectBean> project;
    OnItemClickListener onItemClickListener;

    public CompanyProjectAdapter(List<CompanyDetailBean.ProjectBean> project, OnItemClickListener onItemClickListener) {
        this.project = project;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CompanyProjectListItemBinding binding = CompanyProjectListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        VH vh = new VH(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        // Recording the position first keeps clicks accurate when RecyclerView rebinds this holder
        // to another row.
        vh.setPosition(i);
        CompanyDetailBean.ProjectBean bean = project.get(i);
        vh.inflate.tvTitle.setText(bean.getName());
        vh.inflate.tvDesc.setText(bean.getClassify_name());
        String summary = bean.getSummary();
        // A null or empty summary shows "暂无描述" (no description yet); one branch or the other
        // always sets the text, so a recycled holder never keeps an older summary.
        if (!TextUtils.isEmpty(summary)) {
            vh.inflate.tvInfo.setText(summary);
        } else {
            vh.inflate.tvInfo.setText("暂无描述");
        }

    }

    @Override
    public int getItemCount() {
        return project.size();
    }

    class VH extends RecyclerView.ViewHolder {
        /**
         * Zero until onBindViewHolder calls setPosition.
         */
        private int position=0;
        final CompanyProjectListItemBinding inflate;

        public void setPosition(int position) {
            this.position = position;
        }


        public VH(@NonNull CompanyProjectListItemBinding inflate) {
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
