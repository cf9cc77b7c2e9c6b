/*
 * Shows a fixed array of option labels as a single-choice list in which the chosen row is drawn in
 * blue with a visible check mark. The adapter-wide select index is the shared state: a tap writes
 * it, rebinds every row so the highlight moves, and then reports the tap to the listener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.SortListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

public class SortSelectAdapter extends RecyclerView.Adapter<SortSelectAdapter.VH> {

    OnItemClickListener onItemClickListener5;
    String[] strings;
    /**
     * Index of the chosen row; it starts at 0, so the first label is highlighted before any tap.
     */
    int select = 0;

    public SortSelectAdapter(String[] strings,OnItemClickListener onItemClickListener) {
        this.strings = strings;
        this.onItemClickListener5 = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SortListItemLayoutBinding sortListItemLayoutBinding
                = SortListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(sortListItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        holder.inflate.tvText.setText(strings[position]);
        if(select == position){
            holder.inflate.tvText.setTextColor(holder.inflate.tvText.getResources().getColor(R.color.colorWorkBeeBlue));
            holder.inflate.ivCheck.setVisibility(View.VISIBLE);
        }else{
            holder.inflate.tvText.setTextColor(holder.inflate.tvText.getResources().getColor(R.color.colorBlack));
            holder.inflate.ivCheck.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    class VH extends RecyclerView.ViewHolder {
        SortListItemLayoutBinding inflate;
        private int position = 0;

        public VH(SortListItemLayoutBinding sortListItemLayoutBinding) {
            super(sortListItemLayoutBinding.getRoot());
            inflate = sortListItemLayoutBinding;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With three labels and a tap on row 2, select becomes 2 and the full refresh
                    // draws row 2 blue with its check and rows 0 and 1 black; the listener runs
                    // after the refresh.
                    select = position;
                    notifyDataSetChanged();
                    onItemClickListener5.onItemClick(view,position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

}
