/*
 * Renders a mixed list of résumé entries, where each element may be an education, work or project
 * bean from WorkDetailBean. onBindViewHolder checks the runtime type and fills name, description,
 * time range and info from the matching getters. A time range runs from start to end, or from
 * start to the present (至今) when the end is 0. Only project entries show the image list.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.WorkDetailBean;
import com.example.ayun.workbee.databinding.WorkerEducationListItemBinding;

import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.VH> {

    /**
     * A raw List, so it can hold the three bean types side by side; each element's type is
     * resolved when it is bound.
     */
    private final List education;

    public EducationAdapter(List education) {
        this.education = education;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        WorkerEducationListItemBinding binding = WorkerEducationListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        VH vh = new VH(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, int i) {
        Object o = education.get(i);
        boolean isEducation = o instanceof WorkDetailBean.EducationBean;
        // These "" defaults mean an element of any other type clears all four text views instead
        // of leaving a recycled holder's text.
        String name = "", desc = "", time = "", info = "";
        if (isEducation) {
            WorkDetailBean.EducationBean educationBean = (WorkDetailBean.EducationBean) o;
            name = educationBean.getName();
            desc = educationBean.getDescription();
            int end_time = educationBean.getEnd_time();
            // An end time of 0 means the entry is ongoing: a start of 2015 with end 0 gives
            // "2015至今", and with end 2018 gives "2015至2018".
            if (end_time == 0) {
                time = educationBean.getStart_time() + "至今";
            } else {
                time = educationBean.getStart_time() + "至" + end_time;
            }
            info = educationBean.getEducation_text();
            // The vocational text is appended after two spaces only when it is non-null.
            if (educationBean.getVocational() != null) {
                info += "  " + educationBean.getVocational();
            }
        } else if (o instanceof WorkDetailBean.WorkBean) {
            WorkDetailBean.WorkBean workBean = (WorkDetailBean.WorkBean) o;
            name = workBean.getName();
            desc = workBean.getDescription();
            int end_time = workBean.getEnd_time();
            if (end_time == 0) {
                time = workBean.getStart_time() + "至今";
            } else {
                time = workBean.getStart_time() + "至" + end_time;
            }

            info = workBean.getClassify_name();
        }
        // only project items show the image list
        if (o instanceof WorkDetailBean.ProjectBean) {
            vh.inflate.rvImage.setVisibility(View.VISIBLE);
            WorkDetailBean.ProjectBean projectBean = (WorkDetailBean.ProjectBean) o;
            name = projectBean.getName();
            desc = projectBean.getDescription();
            int end_time = projectBean.getEnd_time();
            if (end_time == 0) {
                time = projectBean.getStart_time() + "至今";
            } else {
                time = projectBean.getStart_time() + "至" + end_time;
            }

            info = projectBean.getClassify_name();
        } else {
            vh.inflate.rvImage.setVisibility(View.GONE);

        }
        vh.inflate.tvDesc.setText(desc);
        vh.inflate.tvInfo.setText(info);
        vh.inflate.tvName.setText(name);
        vh.inflate.tvTime.setText(time);

    }

    @Override
    public int getItemCount() {
        return education.size();
    }

    class VH extends RecyclerView.ViewHolder {

        public VH(WorkerEducationListItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
        }

        WorkerEducationListItemBinding inflate;
    }
}
