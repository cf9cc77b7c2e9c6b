/*
 * Shows the picked images and, while fewer than max are held, one extra slot after them that acts
 * as an add button. Images load through Glide with centre crop and rounded corners. Taps on an
 * image, its close icon or the add slot all go to one OnItemClickListener with the adapter
 * position, so the caller tells them apart by the clicked view and by whether the position equals
 * the list size. The adapter reads the caller's list on every bind and count, so the caller
 * changes it and then notifies the adapter.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.ImagePickLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.ArrayList;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.VH> {
    /**
     * Stored as the caller's own list reference, not copied.
     */
    private final ArrayList<String> imagePathList;
    private final OnItemClickListener onItemClickListener;
    /**
     * Image count at which the add slot disappears. The two-argument constructor keeps the default
     * of 9.
     */
    private int max = 9;

    public AddImageAdapter(ArrayList<String> imagePathList, OnItemClickListener onItemClickListener, int max) {
        this.imagePathList = imagePathList;
        this.onItemClickListener = onItemClickListener;
        this.max = max;
    }

    public AddImageAdapter(ArrayList<String> imagePathList, OnItemClickListener onItemClickListener) {
        this.imagePathList = imagePathList;
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final ImagePickLayoutBinding inflate = ImagePickLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // the slot after the last image shows the "add image" button
        if (imagePathList.size() < max && position == imagePathList.size()) {
            // The close icon is hidden on the add slot, so clicks from that slot come only from
            // ivImage and report a position equal to the list size.
            holder.inflate.ivClose.setVisibility(View.GONE);

            holder.inflate.ivImage.setImageResource(R.mipmap.ic_pick_image);
        } else {
            holder.inflate.ivClose.setVisibility(View.VISIBLE);
            // The corner radius is 3 passed through ViewUtils.dp2px. Both the error and
            // placeholder images fall back to app_logo.
            final RoundedCorners roundedCorners = new RoundedCorners(
                    ViewUtils.dp2px(3)
            );
            Glide
                    .with(holder.itemView.getContext())
                    .load(imagePathList.get(position))
                    .transform(new CenterCrop(), roundedCorners)
                    .error(R.mipmap.app_logo)
                    .placeholder(R.mipmap.app_logo)
                    .into(holder.inflate.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images with max 9 give 4 rows, and the last row is the add slot. 9 images
        // give 9 rows and no add slot. A list longer than max still shows every image.
        if (imagePathList.size() < max) {
            return imagePathList.size() + 1;
        } else {
            return imagePathList.size();
        }
    }

    /**
     * Kept as an inner class so its listeners can reach the adapter's onItemClickListener.
     * getAdapterPosition is read at click time, so it follows the current layout and can be
     * NO_POSITION (-1) while an update is pending.
     */
    class VH extends RecyclerView.ViewHolder {
        ImagePickLayoutBinding inflate;

        public VH(ImagePickLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            inflate.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

    }
}
