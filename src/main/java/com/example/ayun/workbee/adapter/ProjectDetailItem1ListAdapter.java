/*
 * Shows the job entries of a project detail as text rows with a divider between them. Each bind
 * converts the raw JsonElement into ProjectDetailItemBean with Gson, then fills the title, pay, a
 * requirements line and a description. Rows are parsed again every time they are bound; nothing is
 * cached.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.ProjectDetailItemBean;
import com.example.ayun.workbee.databinding.ProjectVpListLayout2Binding;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ProjectDetailItem1ListAdapter extends RecyclerView.Adapter<ProjectDetailItem1ListAdapter.VH> {

    private List<JsonElement> jobs;
    /**
     * A single Gson instance is reused for every bind.
     */
    private final Gson gson;

    public ProjectDetailItem1ListAdapter(List<JsonElement> jobs) {
        this.jobs = jobs;
        gson = new Gson();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectVpListLayout2Binding inflate = ProjectVpListLayout2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        JsonElement jsonElement = jobs.get(position);
        ProjectDetailItemBean bean = gson.fromJson(jsonElement, ProjectDetailItemBean.class);
        String class_name = bean.getClass_name();
        holder.binding.tvTitle.setText(class_name);
        String salary_text = bean.getSalary_text(); //"待遇":
        // An empty pay clears the text explicitly, so a recycled row does not keep the previous
        // job's pay.
        if(!TextUtils.isEmpty(salary_text)){
            holder.binding.tvPrice.setText(salary_text);
        }else{
            holder.binding.tvPrice.setText("");
        }
        // info is built from the two requirement fields. For example, empiric "3" with an empty
        // education gives "工龄:3". An empty empiric with education "X" gives " 学历:X" with a leading
        // space, because the education branch always adds the separator first.
        String info = "";
        String education_text = bean.getEducation_text();//"学历要求":
        String empiric_text = bean.getEmpiric_text();//"工龄要求":
        if (!TextUtils.isEmpty(empiric_text)){
            info = "工龄:" + empiric_text;
        }
        if (!TextUtils.isEmpty(education_text)){
            info = info + " " +"学历:" + education_text ;
        }
        String description = bean.getDescription();
        if (TextUtils.isEmpty(description)){
            description  = "暂无描述";
        }
        // With no requirements, tvInfo carries the description (or the placeholder) and tvDesc is
        // hidden so the text is not shown twice. Otherwise both lines are shown.
        if(!TextUtils.isEmpty(info)){
            holder.binding.tvInfo.setText(info);
            holder.binding.tvDesc.setText(description);
            holder.binding.tvDesc.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tvInfo.setText(description);
            holder.binding.tvDesc.setVisibility(View.GONE);
        }
        // The divider is hidden only under the last row. Setting VISIBLE in the other branch
        // restores it on a holder last used for the final row.
        if (position == jobs.size()-1){
            holder.binding.divider.setVisibility(View.GONE);
        }else{
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    static class VH extends RecyclerView.ViewHolder{

        private ProjectVpListLayout2Binding binding;

        public VH(ProjectVpListLayout2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
