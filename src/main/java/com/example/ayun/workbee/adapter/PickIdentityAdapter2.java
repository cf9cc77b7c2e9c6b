/*
 * Single-choice grid or list of JSON tag objects. The row at index select gets blue text and the
 * blue_border_corners background; every other row gets black text and gray_border_corners. A tap
 * moves select, rebinds the previous and the new row, and then calls the listener with the tapped
 * index. The index comes from the holder's last bind. setSelect changes the field without any
 * notify call. A caller that uses it has to refresh the affected rows itself.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.PickIdentityList2LayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class PickIdentityAdapter2 extends RecyclerView.Adapter<PickIdentityAdapter2.VH> {

    /**
     * Starts at 0, so the first tag is highlighted by default. Being public, it can also be read
     * or written from outside.
     */
    public int select = 0;
    private final OnItemClickListener onItemClickListener;
    private final ArrayList<JsonElement> tagList2;

    public PickIdentityAdapter2(ArrayList<JsonElement> tags, OnItemClickListener onItemClickListener) {
        this.tagList2 = tags;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        PickIdentityList2LayoutBinding inflate = PickIdentityList2LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setPosition(position);
        JsonElement jsonElement = tagList2.get(position);
        holder.inflate.getRoot().setText(jsonElement.getAsJsonObject().get("name").getAsString());
        // Both branches set text colour and background, so a reused holder cannot keep the
        // highlighted look of a different tag.
        if (position == select) {
            holder.inflate.getRoot().setTextColor(holder.inflate.getRoot().getResources().getColor(R.color.colorWorkBeeBlue));
            holder.inflate.getRoot().setBackground(holder.inflate.getRoot().getResources().getDrawable(R.drawable.blue_border_corners));
        } else {
            holder.inflate.getRoot().setTextColor(holder.inflate.getRoot().getResources().getColor(R.color.text_black));
            holder.inflate.getRoot().setBackground(holder.inflate.getRoot().getResources().getDrawable(R.drawable.gray_border_corners));
        }

    }

    @Override
    public int getItemCount() {
        return tagList2.size();
    }

    //设置一个要被选中的item
    public void setSelect(int id) {
        // No rows are refreshed here, and the new choice shows only once rows rebind.
        select = id;
    }

    class VH extends RecyclerView.ViewHolder {

        private int position = 0;
        private final PickIdentityList2LayoutBinding inflate;

        public VH(PickIdentityList2LayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with select at 0 and a tap on row 3, select becomes 3 and rows
                    // 0 and 3 rebind. Row 0 gets the gray border and row 3 the blue one.
                    int temp = select;
                    select = position;
                    notifyItemChanged(temp);
                    notifyItemChanged(position);
                    // The listener is called last, after the highlight has moved.
                    onItemClickListener.onItemClick(v, position);
                }
            });

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
