/*
 * Shows each string of a fixed array as one text row and reports row taps to an
 * OnItemClickListener with the row's index. Each bind stores the index in the holder. The click
 * listener is created once per holder and reads that stored index when the row is tapped.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.LetterListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.VH> {

    String[] letter;
    OnItemClickListener onItemClickListener;

    public LetterAdapter(String[] letter, OnItemClickListener onItemClickListener) {
        this.letter = letter;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LetterListItemLayoutBinding inflate = LetterListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setPosition(position);
        // The binding's root is used directly as the text view, so the layout root must support
        // setText.
        holder.inflate.getRoot().setText(letter[position]);
    }

    @Override
    public int getItemCount() {
        return letter.length;
    }

    class VH extends RecyclerView.ViewHolder {

        private LetterListItemLayoutBinding inflate;
        private int position;

        public VH(LetterListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // Registered once per holder. It reads the position field at tap time, so it reports
            // whatever index was bound last.
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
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
