/*
 * Lists projects with a name, summary and status icon, and reports row taps through an
 * OnItemClickListener supplied by the caller. Fields are read straight from each JsonObject at
 * bind time. The bound position is stored in the holder so the click listener, set once when the
 * holder is created, can pass it back.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.ProjectListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class ProjectListAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference. Each element must be a JSON object whose name, summary and status are
     * present and non-null, because get() returns null for a missing key and getAsString or
     * getAsInt then throw.
     */
    ArrayList<JsonElement> projectList;
    private OnItemClickListener onItemClickListener;

    public ProjectListAdapter(ArrayList<JsonElement> projectList,OnItemClickListener onItemClickListener) {
        this.projectList = projectList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProjectListItemLayoutBinding inflate = ProjectListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JsonElement jsonElement = projectList.get(position);

        String projectName = jsonElement.getAsJsonObject().get("name").getAsString();
        String projectDesc = jsonElement.getAsJsonObject().get("summary").getAsString();
        int status = jsonElement.getAsJsonObject().get("status").getAsInt();

        VH vh = (VH) holder;
        // Recorded on every bind, because the holder is reused for different rows and its click
        // listener reads this field rather than asking the RecyclerView.
        vh.setPosition(position);

        vh.view.tvProjectName.setText(projectName);
        vh.view.tvProjectDesc.setText(projectDesc);
        // Only statuses 0 to 3 set an icon. Any other value leaves whatever icon the reused view
        // already had.
        switch (status) {
            case 0: //审核中
                vh.view.ivStatus.setImageResource(R.mipmap.ic_project_verify);
                break;
            case 1: //进行中
                vh.view.ivStatus.setImageResource(R.mipmap.ic_project_ing);
                break;
            case 2: //未通过
                vh.view.ivStatus.setImageResource(R.mipmap.ic_project_verify_failed);
                break;
            case 3: //已结束
                vh.view.ivStatus.setImageResource(R.mipmap.ic_project_end);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }

    /**
     * An inner class so the click listener can reach the adapter's onItemClickListener.
     */
    private class VH extends RecyclerView.ViewHolder{

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ProjectListItemLayoutBinding view;

        public VH(ProjectListItemLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the index recorded at the last bind, not a fresh lookup.
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }
    }

}
