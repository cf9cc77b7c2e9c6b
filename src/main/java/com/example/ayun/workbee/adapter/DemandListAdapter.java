/*
 * Provides rows for a demand list using the DemadListItemLayoutBinding layout. Binding only
 * records the row position, and a click on a row's root view passes that position to the
 * OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.DemadListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.ArrayList;

public class DemandListAdapter extends RecyclerView.Adapter {
    ArrayList demandList;
    OnItemClickListener onItemClickListener;

    public DemandListAdapter(ArrayList demandList, OnItemClickListener onItemClickListener) {
        this.demandList = demandList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        DemadListItemLayoutBinding binding = DemadListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(binding);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // The cast holds because onCreateViewHolder only returns this adapter's VH.
        VH vh = (VH) viewHolder;
        vh.setPosition(i);

    }

    @Override
    public int getItemCount() {
        // The count is a fixed ten, not demandList's size, so ten rows are created whatever list
        // is passed in.
        return 10;
    }

    private class VH extends RecyclerView.ViewHolder {
        DemadListItemLayoutBinding view;
        int position;

        public VH(@NonNull DemadListItemLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
            // The listener reads position when clicked, not when attached, so it reports the row
            // from the latest setPosition call.
            view.getRoot().setOnClickListener(new View.OnClickListener() {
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
