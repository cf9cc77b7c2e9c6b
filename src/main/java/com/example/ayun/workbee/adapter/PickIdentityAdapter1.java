/*
 * Single-choice list of JSON identity objects: the row at index select gets the blue text colour
 * and every other row gets black. A tap moves select to the tapped row, rebinds the old and new
 * rows, and then tells the listener. setSelect only writes the field. Callers who use it must
 * notify the adapter themselves before the highlight moves.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.PickIdentityTag1LayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public class PickIdentityAdapter1 extends RecyclerView.Adapter<PickIdentityAdapter1.VH> {
    ArrayList<JsonElement> identityList;
    OnItemClickListener onItemClickListener;
    /**
     * Public and starting at 0, so the first row is highlighted until something changes it. A
     * value outside the list highlights no row.
     */
    public int select = 0;

    public PickIdentityAdapter1(ArrayList<JsonElement> identityList, OnItemClickListener onItemClickListener) {
        this.identityList = identityList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        PickIdentityTag1LayoutBinding taginflate = PickIdentityTag1LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(taginflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setPosition(position);
        JsonElement jsonElement = identityList.get(position);
        // Each element must be a JSON object with a string "name"; otherwise the bind throws.
        holder.inflate.getRoot().setText(jsonElement.getAsJsonObject().get("name").getAsString());
        if (position == select) {
            holder.inflate.getRoot().setTextColor(holder.inflate.getRoot().getResources().getColor(R.color.colorWorkBeeBlue));
        } else {
            holder.inflate.getRoot().setTextColor(holder.inflate.getRoot().getResources().getColor(R.color.text_black));
        }

    }

    //设置一个选择下标
    public void setSelect(int position) {
        // Triggers no notify call, so rows already on screen keep their old colours until they are
        // rebound.
        this.select = position;
    }

    @Override
    public int getItemCount() {
        return identityList.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private final PickIdentityTag1LayoutBinding inflate;
        private int position = 0;

        public VH(PickIdentityTag1LayoutBinding taginflate) {
            super(taginflate.getRoot());
            this.inflate = taginflate;

            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old index is saved before overwriting so both rows can be rebound. For
                    // example, with select at 2 and a tap on row 5, rows 2 and 5 rebind: 2 turns
                    // black and 5 turns blue. Tapping the selected row rebinds it twice.
                    int temp = select;
                    select = position;
                    notifyItemChanged(temp);
                    notifyItemChanged(position);
                    // The listener runs after select has been updated, so it sees the new value.
                    onItemClickListener.onItemClick(v, position);
                }
            });

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
