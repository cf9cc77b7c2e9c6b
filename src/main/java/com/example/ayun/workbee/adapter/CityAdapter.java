/*
 * Shows one row per group of cities: a letter header taken from the group's first entry and a
 * nested three-column grid of that group's cities. Each bind builds a fresh CityItemAdapter and
 * gives it the row position. A tap on a city therefore reaches the shared OnChildClickListener
 * with both the group index and the city index.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.CityEntry;
import com.example.ayun.workbee.databinding.CityListLayoutBinding;
import com.example.ayun.workbee.i.OnChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.VH> {
    /**
     * The outer index is the group position that gets reported as parentPosition. Inner lists may
     * be empty.
     */
    ArrayList<List<CityEntry>> cityTopList;
    OnChildClickListener onChildClickListener;

    public CityAdapter(ArrayList<List<CityEntry>> cityTopList, OnChildClickListener onChildClickListener) {
        this.cityTopList = cityTopList;
        this.onChildClickListener = onChildClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final CityListLayoutBinding inflate = CityListLayoutBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final List<CityEntry> cityTops = cityTopList.get(position);
        if (cityTops.size() == 0) {
            // An empty group still takes a position, so indices in the outer list stay aligned
            // with parentPosition. Both branches set visibility explicitly, so a recycled row
            // never keeps the state of the group it showed before.
            holder.inflate.getRoot().setVisibility(View.GONE);
            //其他隐藏
            holder.inflate.tvLetter.setVisibility(View.GONE);
            holder.inflate.rv.setVisibility(View.GONE);
        } else {
            holder.inflate.getRoot().setVisibility(View.VISIBLE);
            //其他显示
            holder.inflate.tvLetter.setVisibility(View.VISIBLE);
            holder.inflate.rv.setVisibility(View.VISIBLE);
            final CityEntry cityTop = cityTops.get(0);
            holder.inflate.tvLetter.setText(cityTop.getKey());
        }
        // The layout manager and child adapter are replaced on every bind, even for an empty
        // group, so the nested grid always matches the current position.
        holder.inflate.rv.setLayoutManager(new GridLayoutManager(holder.inflate.rv.getContext(), 3));
        final CityItemAdapter cityItemAdapter = new CityItemAdapter(cityTops, onChildClickListener, position);
        holder.inflate.rv.setAdapter(cityItemAdapter);
    }

    @Override
    public int getItemCount() {
        return cityTopList.size();
    }


    static class VH extends RecyclerView.ViewHolder {
        private CityListLayoutBinding inflate;

        public VH(CityListLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
        }
    }
}
