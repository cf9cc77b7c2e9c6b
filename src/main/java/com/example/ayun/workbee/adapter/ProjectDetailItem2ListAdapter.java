/*
 * Shows project detail job entries like ProjectDetailItem1ListAdapter, but with its own item
 * layout, no divider handling, and a pay label that disappears when the pay is empty. Each bind
 * parses the JsonElement into ProjectDetailItemBean with Gson, then fills the title, pay,
 * requirements and description.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.ProjectDetailItemBean;
import com.example.ayun.workbee.databinding.ProjectVpListLayoutBinding;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ProjectDetailItem2ListAdapter extends RecyclerView.Adapter<ProjectDetailItem2ListAdapter.VH> {

    private List<JsonElement> jobs;
    private final Gson gson;

    public ProjectDetailItem2ListAdapter(List<JsonElement> jobs) {
        this.jobs = jobs;
        gson = new Gson();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectVpListLayoutBinding inflate = ProjectVpListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        JsonElement jsonElement = jobs.get(position);
        ProjectDetailItemBean bean = gson.fromJson(jsonElement, ProjectDetailItemBean.class);
        String classification_title = bean.getClass_name();
        holder.binding.tvTitle.setText(classification_title);
        String salary_text = bean.getSalary_text(); //"待遇":
        // Both branches set visibility, so a recycled row that hid its pay shows it again when the
        // next job has one.
        if(!TextUtils.isEmpty(salary_text)){
            holder.binding.tvPrice.setText(salary_text);
            holder.binding.tvPrice.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tvPrice.setVisibility(View.GONE);
        }
        // The requirement line starts empty, gains the work-experience part first, then a space
        // and the education part. For example, education "X" alone yields " 学历:X".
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
        // When there are no requirements, the description moves into tvInfo and tvDesc is hidden.
        // For example, an empty empiric and education with an empty description puts the
        // placeholder text in tvInfo.
        if(!TextUtils.isEmpty(info)){
            holder.binding.tvInfo.setText(info);
            holder.binding.tvDesc.setText(description);
            holder.binding.tvDesc.setVisibility(View.VISIBLE);
        }else{
            holder.binding.tvInfo.setText(description);
            holder.binding.tvDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    /**
     * A static holder that only keeps the binding. It needs nothing from the adapter because these
     * rows have no click handling.
     */
    static class VH extends RecyclerView.ViewHolder{

        private ProjectVpListLayoutBinding binding;

        public VH(ProjectVpListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
