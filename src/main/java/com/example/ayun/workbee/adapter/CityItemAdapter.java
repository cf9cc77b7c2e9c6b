/*
 * Lists the cities of one group as text cells, and the root of each cell's binding is the text
 * view itself. A click goes to the OnChildClickListener with the group index fixed at construction
 * and the cell index recorded at bind time.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.CityEntry;
import com.example.ayun.workbee.databinding.CityListItemLayoutBinding;
import com.example.ayun.workbee.i.OnChildClickListener;

import java.util.List;

class CityItemAdapter extends RecyclerView.Adapter<CityItemAdapter.VH> {
    List<CityEntry> cityEntries;
    OnChildClickListener onChildClickListener;
    /**
     * Index of this group in the outer CityAdapter list. It does not change for the life of this
     * adapter instance.
     */
    private final int parentPosition;

    public CityItemAdapter(List<CityEntry> cityEntries, OnChildClickListener onChildClickListener, int parentPosition) {
        this.cityEntries = cityEntries;

        this.onChildClickListener = onChildClickListener;
        this.parentPosition = parentPosition;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final CityListItemLayoutBinding inflate = CityListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is stored before the text is set so that the listener attached in the
        // constructor reports the row this holder currently shows.
        holder.setPosition(position);

        final CityEntry cityEntry = cityEntries.get(position);
        holder.inflate.getRoot().setText(cityEntry.getName());

    }

    @Override
    public int getItemCount() {
        return cityEntries.size();
    }

    /**
     * Kept as an inner class so the click listener can read the adapter's onChildClickListener and
     * parentPosition.
     */
    class VH extends RecyclerView.ViewHolder {
        CityListItemLayoutBinding inflate;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public VH(CityListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildClickListener.onChildClick(v, parentPosition, position);
                }
            });
        }
    }
}
