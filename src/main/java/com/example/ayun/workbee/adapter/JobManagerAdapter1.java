/*
 * Shows job entries from raw JsonObjects in a RecyclerView. Each bind reads fields by key and sets
 * the title and description. It chooses between a status icon and a show switch from the state and
 * show values, and joins city, type and salary into one line. Touches on the switch and clicks on
 * the row both reach the same OnItemClickListener with the holder's last bound position. The
 * listener can tell the two apart by the view it receives.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.JobManagerCommonLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class JobManagerAdapter1 extends RecyclerView.Adapter<JobManagerAdapter1.VH> {
    /**
     * Held by reference, so items the caller adds or changes show after a notify call.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public JobManagerAdapter1(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {

        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        // Fields are read by key straight from the JSON. classify_name, city, salary_text,
        // type_text, state and show are read without a presence check. Only description is checked
        // for absence and for JSON null.
        JsonObject asJsonObject = list.get(position).getAsJsonObject();
        //招工名称
        String classify_name = asJsonObject.get("classify_name").getAsString();
        if (!TextUtils.isEmpty(classify_name)) {
            holder.inflate.tvTitle.setText(classify_name);
        } else {
            holder.inflate.tvTitle.setText("");
        }

        //描述
        JsonElement description = asJsonObject.get("description");
        // Cleared first, so a recycled row shows nothing when the description is missing, JSON
        // null or empty.
        holder.inflate.tvDesc.setText("");
        if (description != null && !description.isJsonNull()) {
            String descriptionContent = description.getAsString();
            if (!TextUtils.isEmpty(descriptionContent)) {
                holder.inflate.tvDesc.setText(descriptionContent);
            }
        }
        //时间
        ArrayList<String> listTime = new ArrayList<>();
        String city = asJsonObject.get("city").getAsString();
        String salaryText = asJsonObject.get("salary_text").getAsString();
        String type_text = asJsonObject.get("type_text").getAsString();
        if (!TextUtils.isEmpty(city)) {
            listTime.add(city);
        }
        if (!TextUtils.isEmpty(type_text)) {
            listTime.add(type_text);
        }
        if (!TextUtils.isEmpty(salaryText)) {
            listTime.add(salaryText);
        }

        int state = asJsonObject.get("state").getAsInt();
        int show = asJsonObject.get("show").getAsInt();
        // State 2 hides the status icon and shows the switch, checked only when show is 1. States
        // 1 and 3 hide the switch and show the in-review or failed icon. Any other state is
        // handled like state 2.
        if (state == 2) {
            //审核成功
            holder.inflate.ivStatus.setVisibility(View.GONE);
            holder.inflate.sw.setVisibility(View.VISIBLE);
            if (show == 1) {
                holder.inflate.sw.setChecked(true);
            } else {
                holder.inflate.sw.setChecked(false);
            }

        } else {
            holder.inflate.sw.setVisibility(View.GONE);
            if (state == 1) {
                //审核中
                holder.inflate.ivStatus.setVisibility(View.VISIBLE);
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify);
            } else if (state == 3) {
                //审核失败
                holder.inflate.ivStatus.setVisibility(View.VISIBLE);
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify_failed);
            } else {
                //其他
                holder.inflate.ivStatus.setVisibility(View.GONE);
                holder.inflate.sw.setVisibility(View.VISIBLE);
                if (show == 1) {
                    holder.inflate.sw.setChecked(true);
                } else {
                    holder.inflate.sw.setChecked(false);
                }

            }
        }


        // Adds the bullet separator only between entries, so city A, an empty type and salary S
        // give "A • S". With no entries the text is empty.
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (String s : listTime) {
            if (!isFirst) {
                builder.append(" • ");
            }
            builder.append(s);
            isFirst = false;
        }

        holder.inflate.tvTime.setText(builder.toString());


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private JobManagerCommonLayoutBinding inflate;
        /**
         * Updated on each bind and read by both listeners when their event arrives.
         */
        private int position = 0;

        public void setPosition(int position) {
            this.position = position;
        }

        public VH(@NonNull JobManagerCommonLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;

            // Returning true consumes every touch, so the switch never toggles itself. Its checked
            // state changes only when the row is rebound with a new show value. The listener runs
            // once per gesture, on ACTION_UP, and receives the switch as the view.
            this.inflate.sw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onItemClickListener.onItemClick(v, position);
                    }
                    return true;
                }
            });

            // Row clicks pass the root view instead of the switch.
            this.inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

}
