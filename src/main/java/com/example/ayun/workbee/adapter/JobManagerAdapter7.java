/*
 * Binds JSON job objects to rows of the shared layout. class_name is the title and description
 * goes to the second-line view, while the separate description view is hidden on every row. The
 * state field decides whether a status image or a switch is shown, and state 2 checks the switch
 * from the show flag. Each holder keeps the position it was last bound to. The listeners set up
 * once in its constructor pass that position to the shared OnItemClickListener on a row tap or a
 * finished switch touch.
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

public class JobManagerAdapter7 extends RecyclerView.Adapter<JobManagerAdapter7.VH>{

    /**
     * The caller's list is held by reference and not copied.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public JobManagerAdapter7(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the returned row to the parent.
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Must be set on every bind, because recycled holders keep their old position otherwise
        // and the listeners would report it.
        holder.setPosition(position);
        // Requires a JSON object with non-null description, class_name, state and show entries. An
        // absent key makes get return null, and the chained call throws.
        JsonObject jsonObject = list.get(position).getAsJsonObject();
        String description = jsonObject.get("description").getAsString();
        String class_name = jsonObject.get("class_name").getAsString();

        // An empty description gives a blank second line, with no fallback text.
        if (!TextUtils.isEmpty(description))
            holder.inflate.tvTime.setText(description);
        else
            holder.inflate.tvTime.setText("");

        if (!TextUtils.isEmpty(class_name))
            holder.inflate.tvTitle.setText(class_name);
        else
            holder.inflate.tvTitle.setText("");

        // Hidden on every bind and never made visible here, so the description view stays hidden
        // for all rows.
        holder.inflate.tvDesc.setVisibility(View.GONE);

        int state = jsonObject.get("state").getAsInt();
        int show = jsonObject.get("show").getAsInt();
        // 1 and 3 show different status images, and 2 shows the switch, checked only for show
        // equal to 1. Any other state shows the switch without setting its checked value.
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
            // The touch is consumed, so the switch never toggles itself. The listener is called
            // with the switch view once per gesture, on ACTION_UP.
            this.inflate.sw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onItemClickListener.onItemClick(v,position);
                    }
                    return true;
                }
            });

            // The root view is passed for row taps, so the listener can tell them from switch
            // touches.
            this.inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }

        /**
         * Updated at the start of each bind so the listeners read the current row's position when
         * they fire.
         */
        public void setPosition(int position) {
            this.position = position;
        }

    }

}
