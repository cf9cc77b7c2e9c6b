/*
 * Binds a list of JSON objects to RecyclerView rows inflated from a shared data-binding layout.
 * Each row shows classify_name as the title, name on the second line and description, with a fixed
 * fallback text when it is empty. The row's state decides whether a status image or a switch is
 * shown, and for state 2 the switch mirrors the show flag. Each holder remembers the position it
 * was last bound to. A row tap and a finished touch on the switch both pass the touched view and
 * that position to the one OnItemClickListener given to the constructor.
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

public class JobManagerAdapter2 extends RecyclerView.Adapter<JobManagerAdapter2.VH> {

    /**
     * The caller's list is stored as given, so later changes to it show up in the next bind and in
     * getItemCount.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public JobManagerAdapter2(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the returned row itself.
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The click handlers are built once per holder, so the holder needs the position it now
        // shows each time it is rebound.
        holder.setPosition(position);

        // Each element must be a JSON object with non-null name, description, classify_name, state
        // and show entries. JsonObject.get returns null for an absent key, and the chained calls
        // then throw.
        JsonObject jsonObject = list.get(position).getAsJsonObject();
        String name = jsonObject.get("name").getAsString();
        String description = jsonObject.get("description").getAsString();
        String classify_name = jsonObject.get("classify_name").getAsString();

        // An empty description gets a fixed fallback text instead of a blank line.
        String description_ = TextUtils.isEmpty(description) ? "\u6682\u65e0\u63cf\u8ff0" : description;
        holder.inflate.tvDesc.setText(description_);

        if (!TextUtils.isEmpty(name)) {
            holder.inflate.tvTime.setText(name);
        } else {
            holder.inflate.tvTime.setText("");
        }

        if (!TextUtils.isEmpty(classify_name)) {
            holder.inflate.tvTitle.setText(classify_name);
        } else {
            holder.inflate.tvTitle.setText("");
        }

        // state 1: under review, 2: approved (show switch), 3: rejected
        int state = jsonObject.get("state").getAsInt();
        // Only state 2 reads this value: 1 checks the switch and any other number, including 0,
        // unchecks it.
        int show = jsonObject.get("show").getAsInt();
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
            // For any state other than 1 to 3, the switch is shown but its checked value is not
            // set here.
            default:
                holder.inflate.ivStatus.setVisibility(View.GONE);
                holder.inflate.sw.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public int getItemCount(){
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private JobManagerCommonLayoutBinding inflate;

        private int position = 0;

        public VH(JobManagerCommonLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;

            // Row taps pass the root view, so the listener can tell them from switch touches,
            // which pass the switch view.
            this.inflate.getRoot().setOnClickListener(v -> {
                onItemClickListener.onItemClick(v,position);
            });

            // Returning true consumes every touch, so the switch never toggles itself and its
            // checked state changes only on a rebind. The listener is called once per gesture, on
            // ACTION_UP; a cancelled gesture calls nothing.
            this.inflate.sw.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onItemClick(v,position);
                }
                return true;
            });

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
