/*
 * Shows a list of JSON elements as rows of text, each row showing the element's "name" string, and
 * reports row taps to the listener given at construction. onCreateViewHolder inflates a row
 * binding and attaches one click handler per holder. onBindViewHolder records the bound position
 * in the holder and fills the text, so a tap passes the position most recently bound to that row.
 * The list is held by reference, so its size at each getItemCount call sets the row count.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.SelectPostListItem3Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class SelectPostAdapter3 extends RecyclerView.Adapter<SelectPostAdapter3.VH> {
    /**
     * Receives every row tap as the row view and its bound position; it is called without a null
     * check.
     */
    OnItemClickListener onItemClickListener3;
    ArrayList<JsonElement> hotList3;

    public SelectPostAdapter3(ArrayList<JsonElement> hotList3, OnItemClickListener onItemClickListener3) {
        this.hotList3 = hotList3;
        this.onItemClickListener3 = onItemClickListener3;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectPostListItem3Binding selectPostListItem1Binding
                = SelectPostListItem3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(selectPostListItem1Binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        JsonElement jsonElement = hotList3.get(position);
        // If the element is not an object, or "name" is missing or not a string, the error is
        // logged and the row's text is cleared.
        try {
            String asString = jsonElement.getAsJsonObject().get("name").getAsString();
            holder.view.tvName.setText(asString);
        } catch (Exception e) {
            holder.view.tvName.setText("");
            System.out.println("设置内容有误");
        }
    }

    @Override
    public int getItemCount() {
        return hotList3.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final SelectPostListItem3Binding view;
        private int position;

        /**
         * The click handler reads the holder's position field at tap time, not at creation, so it
         * follows later rebinds of this recycled view.
         */
        public VH(SelectPostListItem3Binding selectPostListItem1Binding) {
            super(selectPostListItem1Binding.getRoot());
            view = selectPostListItem1Binding;
            selectPostListItem1Binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener3.onItemClick(v, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
