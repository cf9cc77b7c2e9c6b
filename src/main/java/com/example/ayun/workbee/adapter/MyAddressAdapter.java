/*
 * Lists PoiInfo results from the Baidu map search SDK, with each row's name, address and distance.
 * Row 0 has its own layout: it hides llInfo and shows the address in the name field. Distances
 * under 100 get a fixed string; larger ones are printed as a number followed by a unit string.
 * Taps report the index stored in the holder at its last bind.
 */
package com.example.ayun.workbee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.TextItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter {
    //所有的poi数据
    private List<PoiInfo> allPoi;
    /**
     * Used only to look up the R.string.meter unit when formatting distances.
     */
    Context context;

    private OnItemClickListener onItemClickListener;

    public MyAddressAdapter(Context context, List<PoiInfo> allPoi, OnItemClickListener onItemClickListener) {
        this.allPoi = allPoi;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextItemBinding inflate = TextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RecyclerView.ViewHolder vh = new MyVH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyVH.
        MyVH myVH = (MyVH) holder;
        myVH.setPosition(position);
        PoiInfo poiInfo = allPoi.get(position);

        // Both branches set llInfo visibility. A holder that showed row 0 and is reused for
        // another row therefore gets llInfo back.
        if (position == 0) {
            myVH.inflate.llInfo.setVisibility(View.GONE);
            myVH.inflate.tvName.setText(poiInfo.getAddress());
        } else {
            myVH.inflate.llInfo.setVisibility(View.VISIBLE);
            myVH.inflate.tvName.setText(poiInfo.getName());
        }

        myVH.inflate.tvDetail.setText(poiInfo.getAddress());
        // For example, a distance of 45 shows the within_100_meters string. A distance of 250 is
        // formatted by "%d%s" as "250" followed by the meter string, with no space between them.
        if (poiInfo.getDistance() < 100) {
            myVH.inflate.tvDistance.setText(R.string.within_100_meters);
        } else
            myVH.inflate.tvDistance.setText(String.format("%d%s", poiInfo.getDistance(), context.getString(R.string.meter)));
    }

    @Override
    public int getItemCount() {
        return allPoi.size();
    }

    private class MyVH extends RecyclerView.ViewHolder {

        private TextItemBinding inflate;
        private int position;

        MyVH(TextItemBinding _inflate) {
            super(_inflate.getRoot());
            inflate = _inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        private void setPosition(int position) {
            this.position = position;
        }
    }
}
