/*
 * Shows at most six post names as tappable items and reports taps through the OnItemClickListener
 * given to the constructor. Each bind reads name from the raw JsonObject and keeps the bound index
 * in the holder for its click listener.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.HotPostItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class SelectPostAdapter1 extends RecyclerView.Adapter {

    ArrayList<JsonElement> hotList;
    OnItemClickListener onItemClickListener1;

    public SelectPostAdapter1(ArrayList<JsonElement> hotList,OnItemClickListener onItemClickListener1) {
        this.hotList = hotList;
        this.onItemClickListener1 = onItemClickListener1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotPostItemLayoutBinding inflate = HotPostItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        JsonElement jsonElement = hotList.get(position);

        VH vh  = (VH) holder;
        vh.setPosition(position);
        // A missing or null name, or an element that is not an object, ends in the catch. The text
        // is cleared so a recycled item shows nothing stale, and a message goes to standard
        // output.
        try{
            String groups = jsonElement.getAsJsonObject().get("name").getAsString();
            vh.view.tvName.setText(groups);
        }catch (Exception e){
            vh.view.tvName.setText("");
            System.out.println("Json取值为空");
        }

    }

    @Override
    public int getItemCount() {
        int size = hotList.size();
        // Caps the count at six: 10 elements show 6, and 4 elements show 4. Only the first six
        // elements are ever bound.
        return size >= 6 ? 6 : size;
    }

    private class VH extends RecyclerView.ViewHolder{

        /**
         * Set on each bind and read by the click listener when the item is tapped.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        HotPostItemLayoutBinding view;

        public VH(HotPostItemLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener1.onItemClick(v,position);
                }
            });
        }
    }

}
