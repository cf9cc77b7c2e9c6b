/*
 * Shows every post name in the list as a tappable item and reports taps through the
 * OnItemClickListener passed in. Unlike SelectPostAdapter1, the count is not capped. Each bind
 * stores its index in the holder before reading name from the JsonObject, so the click listener
 * created with the holder reports the row last bound to it.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.SelectPostListItem2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class SelectPostAdapter2 extends RecyclerView.Adapter {

    ArrayList<JsonElement> hotList2;
    OnItemClickListener onItemClickListener2;

    public SelectPostAdapter2(ArrayList<JsonElement> hotList2,OnItemClickListener onItemClickListener2) {
        this.hotList2 = hotList2;
        this.onItemClickListener2 = onItemClickListener2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectPostListItem2Binding inflate = SelectPostListItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.setPosition(position);
        JsonElement jsonElement = hotList2.get(position);

        // get() returns null for a missing name, and getAsString throws on a JSON null. Both cases
        // are caught: the text is cleared and a message goes to standard output.
        try{
            String name = jsonElement.getAsJsonObject().get("name").getAsString();
            vh.view.tvName.setText(name);
        }catch (Exception e){
            vh.view.tvName.setText("");
            System.out.println("Json解析失败");
        }

    }

    @Override
    public int getItemCount() {
        // All elements are shown. The list is kept by reference, so changes need a notify call
        // before they appear.
        return hotList2.size();
    }

    /**
     * An inner class so the click listener can reach onItemClickListener2 through the enclosing
     * adapter.
     */
    private class VH extends RecyclerView.ViewHolder{
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        SelectPostListItem2Binding view;

        public VH(SelectPostListItem2Binding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener2.onItemClick(v,position);
                }
            });
        }
    }

}
