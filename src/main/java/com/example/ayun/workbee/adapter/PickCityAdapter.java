/*
 * Shows the "name" member of each JSON city object as one text row and forwards taps to a
 * listener. Unlike adapters that store an index at bind time, the click handler asks RecyclerView
 * for the holder's current adapter position when the tap happens.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.PickCityItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class PickCityAdapter extends RecyclerView.Adapter<PickCityAdapter.VH> {


    private OnItemClickListener onChildClickListener;
    private ArrayList<JsonElement> cityArray;

    public PickCityAdapter(ArrayList<JsonElement> cityArray, OnItemClickListener onChildClickListener) {
        this.cityArray = cityArray;
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        PickCityItemLayoutBinding item = PickCityItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Each element must be a JSON object with a "name" member. An element that is not an
        // object, or that has no "name", makes this bind throw.
        String name = cityArray.get(position).getAsJsonObject().get("name").getAsString();
        holder.inflate.tvText.setText(name);
    }

    @Override
    public int getItemCount() {
        return cityArray.size();
    }

    class VH extends RecyclerView.ViewHolder {

        private PickCityItemLayoutBinding inflate;

        public VH(PickCityItemLayoutBinding _item) {
            super(_item.getRoot());
            inflate = _item;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is computed at tap time. It can be
                    // RecyclerView.NO_POSITION (-1) while the holder is detached during an update,
                    // and that value is passed to the listener unchanged.
                    onChildClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
