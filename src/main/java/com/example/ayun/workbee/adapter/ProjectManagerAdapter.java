/*
 * Lists projects with a name, category, summary, last update time, status icon, and a switch that
 * reflects the show flag and appears only for status 1. Values come straight from each JsonObject
 * at bind time. Summary and classify_name are read inside try blocks, so a missing or null value
 * blanks the text instead of failing. The bound position is kept in the holder, and both a row
 * click and a release on the switch report it through the same OnItemClickListener, which tells
 * them apart by the View it receives.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.ProjectManagerListItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ProjectManagerAdapter extends RecyclerView.Adapter<ProjectManagerAdapter.VH>{

    /**
     * Kept by reference. name, status, show and updated_at must be present in every element
     * (updated_at may be JSON null), since they are read without a guard.
     */
    List<JsonElement> list1;
    private Gson gson;
    OnItemClickListener onItemClickListener;

    public ProjectManagerAdapter(List<JsonElement> list1,OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;

        gson  = new Gson();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ProjectManagerListItemBinding inflate = ProjectManagerListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        holder.setPosition(position);
        JsonElement jsonElement = list1.get(position);
        String projectName = jsonElement.getAsJsonObject().get("name").getAsString();
        int status = jsonElement.getAsJsonObject().get("status").getAsInt();
        int show = jsonElement.getAsJsonObject().get("show").getAsInt();
        // Kept as a JsonElement rather than a string, so a JSON null can be detected before
        // calling getAsString, which would throw on it.
        JsonElement updated_at = jsonElement.getAsJsonObject().get("updated_at");

        if(updated_at.isJsonNull() || TextUtils.isEmpty(updated_at.getAsString())){
            holder.inflate.tvReleaseTime.setText("");

        }else{
            holder.inflate.tvReleaseTime.setText(updated_at.getAsString());
        }


        // The checked state mirrors show: 1 means checked and any other number means unchecked.
        // The switch never changes this itself, because its touch listener consumes the events; it
        // changes only when the row is bound again.
        if(show == 1){
            holder.inflate.sw.setChecked(true);
        }else{
            holder.inflate.sw.setChecked(false);
        }
        // The switch is hidden for every status other than 1. Both branches set visibility, so a
        // recycled row gets the right state.
        if(status != 1){ //除了审核成功的状态 其他状态都不显示
            holder.inflate.sw.setVisibility(View.GONE);
        }else{
            holder.inflate.sw.setVisibility(View.VISIBLE);
        }
        switch (status) {
            case 0: //审核中
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify);
                break;
            case 1: //进行中
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_ing);
                break;
            case 2: //未通过
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify_failed);
                break;
            case 3: //已结束
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_end);
                break;
        }

        // A missing key makes get() return null, and a JSON null makes getAsString throw. Either
        // case lands in the catch, which blanks the text and logs a line.
        try{
            String summary = jsonElement.getAsJsonObject().get("summary").getAsString();
            if(!TextUtils.isEmpty(summary)){
                holder.inflate.tvDesc.setText(summary);
            }else {
                holder.inflate.tvDesc.setText("");
            }
        }catch (Exception e){
            holder.inflate.tvDesc.setText("");
            Log.e("JsonNull","summary");
        }

        holder.inflate.tvName.setText(projectName);

        // The same guard protects the category name. On failure the field is cleared, so a
        // recycled row shows no stale category.
        try{
            String classify_name = jsonElement.getAsJsonObject().get("classify_name").getAsString();
            holder.inflate.tvTime.setText(classify_name);
        }catch (Exception e){
            holder.inflate.tvTime.setText("");

        }

    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * An inner class so both listeners can reach the adapter's onItemClickListener. position is
     * updated on each bind and read when an event arrives.
     */
    class VH extends RecyclerView.ViewHolder{

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ProjectManagerListItemBinding inflate;
        VH(ProjectManagerListItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            //手动设置发布状态
            inflate.sw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        onItemClickListener.onItemClick(v,position);
                    }
                    return true;
                }
            });

            this.inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position);
                }
            });

        }
    }

}
