/*
 * Binds JSON job objects to rows of the shared layout. class_name is the title and description
 * fills the description view, with a fixed fallback text when empty. Education, experience and
 * salary texts are joined into the second line. The state field picks between a status image and a
 * switch, and in state 2 the switch follows the show flag. Holders keep their bound position so
 * the row and switch listeners, created once, report the current item to the shared
 * OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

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

public class JobManagerAdapter4 extends RecyclerView.Adapter<JobManagerAdapter4.VH>{

    /**
     * The caller's list is stored by reference, so its current size drives getItemCount.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public JobManagerAdapter4(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is set before any field is read, so the handlers of this recycled holder
        // point at the new row.
        holder.setPosition(position);

        // The element must be a JSON object with non-null class_name, description, empiric_text,
        // education_text, salary_text, state and show entries. An absent key makes get return null
        // and the chained call throw.
        JsonObject jsonObject = list.get(position).getAsJsonObject();
        String class_name = jsonObject.get("class_name").getAsString();
        String description = jsonObject.get("description").getAsString();
        String empiric_text = jsonObject.get("empiric_text").getAsString();
        String education_text = jsonObject.get("education_text").getAsString();
        String salary_text = jsonObject.get("salary_text").getAsString();

        if (!TextUtils.isEmpty(class_name)) {
            holder.inflate.tvTitle.setText(class_name);
        } else {
            holder.inflate.tvTitle.setText("");
        }

        int state = jsonObject.get("state").getAsInt();
        int show = jsonObject.get("show").getAsInt();
        // 1 and 3 show different status images, and 2 shows the switch, checked only when show is
        // 1. Any other state shows the switch without setting its checked value.
        switch (state) {
            case 1:
                holder.inflate.sw.setVisibility(View.GONE);
                holder.inflate.ivStatus.setVisibility(View.VISIBLE);
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify);
                break;
            case 2:
                holder.inflate.ivStatus.setVisibility(View.GONE);
                holder.inflate.sw.setVisibility(View.VISIBLE);
                if (show == 1) {
                    holder.inflate.sw.setChecked(true);
                } else {
                    holder.inflate.sw.setChecked(false);
                }
                break;
            case 3:
                holder.inflate.sw.setVisibility(View.GONE);
                holder.inflate.ivStatus.setVisibility(View.VISIBLE);
                holder.inflate.ivStatus.setImageResource(R.mipmap.ic_project_verify_failed);
                break;
            default:
                holder.inflate.ivStatus.setVisibility(View.GONE);
                holder.inflate.sw.setVisibility(View.VISIBLE);
                break;
        }

        // An empty description is replaced by a fixed fallback text.
        String description_ = TextUtils.isEmpty(description) ? "\u6682\u65e0\u63cf\u8ff0" : description;
        holder.inflate.tvDesc.setText(description_);

        // isFirst keeps the separator from being written before the first item.
        boolean isFirst = true;
        // Parts are collected in the order education, experience, salary, and empty ones are
        // skipped.
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(education_text)) {
            strings.add(education_text);
        }
        if (!TextUtils.isEmpty(empiric_text)) {
            strings.add(empiric_text);
        }
        if (!TextUtils.isEmpty(salary_text)) {
            strings.add(salary_text);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Example: education "A", experience "B", empty salary gives "A", then the separator and
        // "B". If no part is present, the line is set to an empty string.
        for (String item:strings) {
            if (!isFirst) {
                stringBuilder.append(" \u2022 ");
            }else {
                isFirst = !isFirst;
            }
            stringBuilder.append(item);
        }
        holder.inflate.tvTime.setText(stringBuilder.toString());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {

        private JobManagerCommonLayoutBinding inflate;
        private int position = 0;

        public VH(JobManagerCommonLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // The touch is consumed, so the switch does not flip on its own. The listener gets the
            // switch view once per gesture, on ACTION_UP.
            this.inflate.sw.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onItemClick(v, position);
                }
                return true;
            });
            // A row tap passes the root view with the last bound position.
            this.inflate.getRoot().setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, position);
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

}
