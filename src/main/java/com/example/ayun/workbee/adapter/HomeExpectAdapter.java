/*
 * Shows a user's job expectations as rows of category, salary text and city, with an optional
 * right-hand arrow. The visible flag is fixed by the chosen constructor. Each bind stores the row
 * index in its holder. The holder's click listener, added only when a listener was given, passes
 * that index back.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.databinding.HomeExpectListItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class HomeExpectAdapter extends RecyclerView.Adapter<HomeExpectAdapter.VH> {
    List<UserHomeBean.ExpectBean> expect;
    OnItemClickListener onItemClickListener;
    boolean visible = false;

    public HomeExpectAdapter(List<UserHomeBean.ExpectBean> expect, OnItemClickListener onItemClickListener) {
        this.expect = expect;
        this.onItemClickListener = onItemClickListener;
    }

    public HomeExpectAdapter(List<UserHomeBean.ExpectBean> expect, OnItemClickListener onItemClickListener, boolean visible) {
        this.expect = expect;
        this.onItemClickListener = onItemClickListener;
        this.visible = visible;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        HomeExpectListItemBinding inflate = HomeExpectListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        UserHomeBean.ExpectBean expectBean = expect.get(i);
        vh.setPosition(i);
        // Values are written without checks, so a null or empty field clears any text left from a
        // recycled row.
        vh.inflate.tvName.setText(expectBean.getClassify_name());
        vh.inflate.tvMoney.setText(expectBean.getSalary_text());
        vh.inflate.tvCity.setText(expectBean.getCity());

        if (visible) {
            vh.inflate.ivRight.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space for the other views, unlike the INVISIBLE used in
            // HomeCommonAdapter.
            vh.inflate.ivRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return expect.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private HomeExpectListItemBinding inflate;
        private int position;

        public VH(HomeExpectListItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // Checked once per holder at creation; holders made while the listener is null stay
            // without a click handler.
            if (onItemClickListener != null) {
                inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(view, position);
                    }
                });
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
