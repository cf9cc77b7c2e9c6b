/*
 * Shows the "name" member of each province object in a JsonArray, with the selected row in blue
 * and the rest in black. A tap does not change the selection. It only reports the holder's current
 * adapter position to the listener, and the selection moves only when someone calls setSelected.
 * setSelected rebinds both the previously selected row and the new one.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.PickProvinceItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PickProvinceAdapter extends RecyclerView.Adapter<PickProvinceAdapter.VH> {

    /**
     * Holds the previous selection only for the duration of setSelected.
     */
    private int temp = 0;
    /**
     * Starts at 0, so the first province is highlighted before any call to setSelected.
     */
    private int selected = 0;
    private JsonArray provinceJsonList;
    private OnItemClickListener onItemClickListener;

    public PickProvinceAdapter(JsonArray provence, OnItemClickListener onItemClickListener) {
        this.provinceJsonList = provence;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        PickProvinceItemLayoutBinding item = PickProvinceItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(item);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        TextView view = holder.inflate.getRoot();
        JsonObject jsonObject = provinceJsonList.get(position).getAsJsonObject();
        String name = jsonObject.get("name").getAsString();
        view.setText(name);

        if (position == selected) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.colorWorkBeeBlue));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.text_black));
        }

    }

    @Override
    public int getItemCount() {
        return provinceJsonList.size();
    }

    public void setSelected(int selected) {
        // For example, with selected at 0, setSelected(3) sets temp to 0 and selected to 3. It
        // then rebinds rows 0 and 3, which turns row 0 black and row 3 blue.
        temp = this.selected;
        this.selected = selected;
        notifyItemChanged(temp);
        notifyItemChanged(this.selected);
    }

    class VH extends RecyclerView.ViewHolder {

        private PickProvinceItemLayoutBinding inflate;

        public VH(PickProvinceItemLayoutBinding item) {
            super(item.getRoot());
            this.inflate = item;
            this.inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position at tap time. This can be RecyclerView.NO_POSITION (-1)
                    // during an update.
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
