/*
 * Shows a list of image URLs as rounded, center-cropped thumbnails and opens a full image viewer
 * on tap. Glide loads each URL into the row's image view when the row is bound. The click listener
 * is set once per holder and passes the whole list, plus the tapped index, to ImageActivity as
 * intent extras.
 */
package com.example.ayun.workbee.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.ProjectContractItemBinding;
import com.example.ayun.workbee.ui.demand.detail.ImageActivity;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectContractAdapter extends RecyclerView.Adapter<ProjectContractAdapter.VH>{

    /**
     * Image URLs, one per row. The list is kept by reference, so changes to the caller's list
     * appear only after the adapter is notified.
     */
    List<String> images;

    public ProjectContractAdapter(List<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProjectContractItemBinding inflate = ProjectContractItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The transforms run in order: the image is first center-cropped to fill the view, then
        // its corners are rounded by 3dp converted to pixels. A failed load shows the error mipmap
        // instead.
        Glide.with(holder.inflate.ivImage)
                .load(images.get(position))
                .error(R.mipmap.ic_image_error)
                .transform(new CenterCrop(),new RoundedCorners(ViewUtils.dp2px(3)))
                .into(holder.inflate.ivImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class VH extends RecyclerView.ViewHolder{

        private final ProjectContractItemBinding inflate;

        public VH(@NonNull ProjectContractItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // VH is an inner (non-static) class, so this listener reads the adapter's images at
            // click time. getAdapterPosition is also read then, so it gives the row's current
            // index rather than the index it had when bound.
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(), ImageActivity.class);
                    // The URLs are copied into a new ArrayList so the extra is stored as a
                    // Serializable ArrayList, whatever List type the adapter holds.
                    i.putExtra("imageUrlList",new ArrayList<>(images));
                    i.putExtra("position",getAdapterPosition());
                    v.getContext().startActivity(i);
                }
            });
        }

    }

}
