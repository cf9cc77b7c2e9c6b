/*
 * Binds JSON job objects to rows of the shared layout, with class_name as the title and
 * description, or a fixed fallback text, in the description view. The second line joins the
 * experience text and the salary text. The experience text gets a fixed prefix when it equals one
 * particular value. The state field chooses between a status image and a switch whose checked
 * value follows show. Holders remember their bound position, and both the row click and the switch
 * touch report it to the shared OnItemClickListener.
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

public class JobManagerAdapter5 extends RecyclerView.Adapter<JobManagerAdapter5.VH>{

    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public JobManagerAdapter5(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Stored before binding so the handlers created once in the constructor report this row.
        holder.setPosition(position);

        // The element must be a JSON object whose class_name, salary_text, description,
        // empiric_text, state and show entries exist and are not null, or the chained calls throw.
        JsonObject jsonObject = list.get(position).getAsJsonObject();
        String class_name = jsonObject.get("class_name").getAsString();
        String salary_text = jsonObject.get("salary_text").getAsString();
        String description = jsonObject.get("description").getAsString();
        String empiric_text = jsonObject.get("empiric_text").getAsString();

        int state = jsonObject.get("state").getAsInt();
        int show = jsonObject.get("show").getAsInt();
        // 1 and 3 show different status images, and 2 shows the switch, checked when show is 1.
        // Other values show the switch without setting its checked value.
        switch (state){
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

        if (!TextUtils.isEmpty(class_name)) {
            holder.inflate.tvTitle.setText(class_name);
        } else {
            holder.inflate.tvTitle.setText("");
        }

        // A fixed fallback text replaces an empty description.
        String description_ = TextUtils.isEmpty(description) ? "\u6682\u65e0\u63cf\u8ff0" : description;
        holder.inflate.tvDesc.setText(description_);

        // isFirst lets the loop put the separator only between items.
        boolean isFirst = true;
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(empiric_text)) {
            // When empiric_text equals this one fixed string, a fixed prefix is put in front of
            // it. Any other non-empty value is added unchanged.
            if (empiric_text.equals("\u4e0d\u9650")) {
                strings.add("\u7ecf\u9a8c" + empiric_text);
            }else {
                strings.add(empiric_text);
            }
        }
        // Salary always comes after experience, and an empty salary is left out.
        if (!TextUtils.isEmpty(salary_text)) {
            strings.add(salary_text);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Example: experience "X" and salary "Y" give "X", then the separator and "Y". Experience
        // "X" with an empty salary gives just "X", and two empty values give an empty line.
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
            // Returning true consumes every touch, so the switch cannot toggle itself. The
            // listener gets the switch view and the stored position on ACTION_UP only.
            this.inflate.sw.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onItemClickListener.onItemClick(v,position);
                    }
                    return true;
                }
            });

            // The root click passes the root view, so the listener can tell a row tap from a
            // switch touch.
            this.inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }

        /**
         * Called at the start of each bind. The listeners read the field when they fire, so they
         * use the latest position.
         */
        public void setPosition(int position) {
            this.position = position;
        }

    }

}
