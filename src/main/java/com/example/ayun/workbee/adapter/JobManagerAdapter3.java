/*
 * Binds JSON elements to rows of the shared job layout after mapping each one with Gson into a
 * MachineReleaseBean. The bean's name goes to the description view and its classify name to the
 * title. City, type text and price text are joined into the second line. The bean's state picks
 * between a status image and a switch, and the switch's checked value comes from the raw show
 * field. Each holder records its bound position so the row and switch listeners, set up once in
 * the constructor, report the right item to the shared OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.MachineReleaseBean;
import com.example.ayun.workbee.databinding.JobManagerCommonLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class JobManagerAdapter3 extends RecyclerView.Adapter<JobManagerAdapter3.VH> {

    /**
     * The caller's list is held by reference and is not copied.
     */
    private ArrayList<JsonElement> list;
    private OnItemClickListener onItemClickListener;
    /**
     * One Gson instance is created per adapter and reused for every bind.
     */
    private final Gson gson;

    public JobManagerAdapter3(ArrayList<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        JobManagerCommonLayoutBinding inflate = JobManagerCommonLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setPosition(position);

        JsonElement jsonElement = list.get(position);
        // show is read from the raw object before mapping, so the element must be a JSON object
        // with a non-null numeric show entry, or this call throws.
        int show = jsonElement.getAsJsonObject().get("show").getAsInt();

        // Every other displayed value, including state, is taken from the mapped bean.
        MachineReleaseBean machineReleaseBean = gson.fromJson(jsonElement, MachineReleaseBean.class);

        String name = machineReleaseBean.getName();
        // Here an empty name gives a blank description line, with no fallback text.
        if (!TextUtils.isEmpty(name))
            holder.inflate.tvDesc.setText(name);
        else
            holder.inflate.tvDesc.setText("");

        String classifyName = machineReleaseBean.getClassify_name();
        String price_text = machineReleaseBean.getPrice_text()
                ,type_text = machineReleaseBean.getType_text()
                ,city = machineReleaseBean.getCity();

        if (!TextUtils.isEmpty(classifyName)){
            holder.inflate.tvTitle.setText(classifyName);
        } else {
            holder.inflate.tvTitle.setText("");
        }

        int state = machineReleaseBean.getState();
        // Values 1 and 3 show different status images, 2 shows the switch checked from show, and
        // any other value shows the switch without setting its checked value.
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

        // isFirst makes the separator go only between items, never before the first.
        boolean isFirst = true;
        // Only non-empty parts are collected, in the fixed order city, type, price.
        ArrayList<String> strings = new ArrayList<>();
        if (!TextUtils.isEmpty(city)) {
            strings.add(city);
        }
        if (!TextUtils.isEmpty(type_text)) {
            strings.add(type_text);
        }
        if (!TextUtils.isEmpty(price_text)){
            strings.add(price_text);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Example: city "A", empty type and price "B" gives "A" on the first pass, which flips
        // isFirst, then the separator and "B". If all three are empty, the line is set to an empty
        // string.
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
            // Consuming every touch stops the switch from toggling itself. The listener gets the
            // switch view on ACTION_UP only, and a rebind is what updates the checked state.
            this.inflate.sw.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onItemClick(v, position);
                }
                return true;
            });
            // Row taps pass the root view, so the listener can tell them from switch touches.
            this.inflate.getRoot().setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, position);
            });
        }

        /**
         * Called at the start of each bind. The listeners read the field when they fire, so they
         * always use the latest bound position.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
