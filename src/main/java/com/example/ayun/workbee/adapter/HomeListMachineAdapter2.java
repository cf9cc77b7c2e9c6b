/*
 * Backs a RecyclerView of machine items that use the ItemHomeListBoss2Binding layout. Binding only
 * records the position and sets grid margins, so items at alternating positions get their outer
 * margin on opposite sides. Each click on an item root goes to the supplied OnItemClickListener
 * with the position last bound to that holder.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.ItemHomeListBoss2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class HomeListMachineAdapter2 extends RecyclerView.Adapter {
    /**
     * Only its size is read here, so it decides the item count. The list is held by reference, so
     * the caller's later changes show after a notify call.
     */
    ArrayList<JsonElement> machineList2;
    OnItemClickListener onItemClickListener;

    public HomeListMachineAdapter2(ArrayList<JsonElement> machineList2, OnItemClickListener onItemClickListener) {
        this.machineList2 = machineList2;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss2Binding bind = ItemHomeListBoss2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(bind);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        h.setPosition(position);
        // The parity of the position picks the margin pattern. Position 4 gives 0: no left margin
        // and 7dp on top, right and bottom. Position 5 gives 1, which mirrors that with 7dp on the
        // left.
        int serialIndex = position % 2;
        int margin7 = ViewUtils.dp2px(7);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Margins change only when the item sits under a GridLayoutManager; other layout params
        // leave the item as inflated.
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) layoutParams;
            if (serialIndex == 0) {
                lp.setMargins(0, margin7, margin7, margin7);

            } else {
                lp.setMargins(margin7, margin7, 0, margin7);
            }
            holder.itemView.setLayoutParams(lp);
        }

    }


    @Override
    public int getItemCount() {
        return machineList2.size();
    }

    private class VH extends RecyclerView.ViewHolder {
        /**
         * Updated on every bind and read by the click listener at click time, so a recycled holder
         * reports its newest position.
         */
        private int position;
        private final ItemHomeListBoss2Binding view;

        public VH(ItemHomeListBoss2Binding view) {
            super(view.getRoot());
            this.view = view;
            this.view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}
