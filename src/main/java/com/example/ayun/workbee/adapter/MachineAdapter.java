/*
 * Shows a list of image sources as rounded thumbnails that Glide loads. Tapping a thumbnail opens
 * ImageActivity with the whole list and the tapped index. The holder keeps the index from its
 * latest bind, and its click listener reads that index together with the adapter's images list.
 */
package com.example.ayun.workbee.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.MachineDetailListItemLayoutBinding;
import com.example.ayun.workbee.ui.demand.detail.ImageActivity;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MachineAdapter extends RecyclerView.Adapter<MachineAdapter.VH> {
    /**
     * The list passed in by the caller; its size is the item count, and each entry is handed to
     * Glide as the load source.
     */
    private final List<String> images;

    public MachineAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        MachineDetailListItemLayoutBinding inflate = MachineDetailListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Stored before loading so a tap opens the image this holder currently shows. If loading
        // fails, Glide shows R.mipmap.ic_image_error. Corners are rounded with the radius returned
        // by ViewUtils.dp2px(3.0F).
        holder.setPosition(position);
        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.inflate.getRoot()).load(images.get(position))
                .error(R.mipmap.ic_image_error))
                .transform(new RoundedCorners(ViewUtils.dp2px(3.0F))))
                .into(holder.inflate.getRoot());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class VH extends RecyclerView.ViewHolder {

        MachineDetailListItemLayoutBinding inflate;
        private int position = 0;

        public VH(MachineDetailListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ImageActivity.class);
                    // Copies images into a new ArrayList, which is Serializable. The activity
                    // therefore receives the list as it stood at tap time.
                    intent.putExtra("imageUrlList", new ArrayList<>(images));
                    // The tapped index is sent under the key "position" alongside "imageUrlList".
                    // The receiving activity reads both extras.
                    intent.putExtra("position", position);
                    v.getContext().startActivity(intent);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
