/*
 * Shows certificate names as text rows built from either of two bean types, chosen by the
 * constructor used. The list is kept untyped so both element types fit one field, and
 * onBindViewHolder tells them apart with instanceof checks. Only the constructor taking
 * UserHomeBean.CerBean elements also takes a tap listener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.bean.WorkDetailBean;
import com.example.ayun.workbee.databinding.CrititificateListItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class WorkerCertificateAdapter extends RecyclerView.Adapter<WorkerCertificateAdapter.VH> {
    private List list;
    OnItemClickListener onItemClickListener;

    /**
     * This constructor leaves the listener null, so holders created for it get no click handler
     * and rows do not react to taps.
     */
    public WorkerCertificateAdapter(List<WorkDetailBean.CertificateBean> list) {
        this.list = list;
    }

    public WorkerCertificateAdapter(List<UserHomeBean.CerBean> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CrititificateListItemBinding binding
                = CrititificateListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        Object obj = list.get(position);
        // An element of neither bean type leaves the row's text empty rather than failing.
        String name = "";
        if (obj instanceof WorkDetailBean.CertificateBean) {
            name = ((WorkDetailBean.CertificateBean) obj).getName();
        } else if (obj instanceof UserHomeBean.CerBean) {
            name = ((UserHomeBean.CerBean) obj).getName();
        }
        holder.inflate.tvText.setText(name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private CrititificateListItemBinding inflate;
        private int position = 0;

        public VH(CrititificateListItemBinding binding) {
            super(binding.getRoot());
            this.inflate = binding;
            // The check runs once per holder at creation, so whether a row reacts to taps is fixed
            // by the listener present at that moment.
            if (onItemClickListener != null) {
                inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });
            }
        }

        /**
         * Called on every bind so that a tap reports the row this holder currently shows.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
