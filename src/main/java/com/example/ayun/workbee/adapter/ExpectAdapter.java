/*
 * Shows a list of job expectations, one row per ExpectBean, using a data-bound row layout.
 * onCreateViewHolder inflates the binding and wraps it in VH. onBindViewHolder reads the bean at
 * the bound position and writes its category, city and salary text into that row. The adapter
 * keeps the caller's list reference, so after changing that list the caller must notify the
 * adapter for rows to update.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.WorkDetailBean;
import com.example.ayun.workbee.databinding.WorkerExpectListItemBinding;

import java.util.List;

public class ExpectAdapter extends RecyclerView.Adapter<ExpectAdapter.VH>{
    final List<WorkDetailBean.ExpectBean> expects;

    public ExpectAdapter(List<WorkDetailBean.ExpectBean> expects) {
        this.expects = expects;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to its parent
        // itself.
        WorkerExpectListItemBinding inflate = WorkerExpectListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // The index lies between 0 and getItemCount()-1, and getItemCount reads the size of this
        // same list.
        WorkDetailBean.ExpectBean expectBean = expects.get(i);
        String classify_name = expectBean.getClassify_name();
        String city = expectBean.getCity();
        String money = expectBean.getSalary_text();
        // Each field is written when it is non-empty and cleared otherwise. Category and city get a label prefix;
        // the salary text is shown as given.
        if (!TextUtils.isEmpty(classify_name)){
            String name = "期望岗位:"+classify_name;
            vh.inflate.tvName.setText(name);
        } else {
            vh.inflate.tvName.setText("");
        }
        if (!TextUtils.isEmpty(city)){
            String cityTxt = "工作地点:"+city;
            vh.inflate.tvCity.setText(cityTxt);
        } else {
            vh.inflate.tvCity.setText("");
        }
        if (!TextUtils.isEmpty(money)){
            vh.inflate.tvMoney.setText(money);
        } else {
            vh.inflate.tvMoney.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return expects.size();
    }

    static class VH extends RecyclerView.ViewHolder{
        /**
         * Holds the binding so each bind can reach the row's text views without findViewById
         * lookups.
         */
        WorkerExpectListItemBinding inflate;

        public VH(WorkerExpectListItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
        }
    }
}
