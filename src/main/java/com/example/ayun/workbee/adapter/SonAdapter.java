/*
 * Shows a list of JSON objects as rows with a round-cornered head image, an "ID:" line and a name,
 * with no tap handling. Each bind reads the "headimg", "id" and "name" members from the element
 * and hands the image URL to Glide.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.databinding.InviteListItemLayoutBinding;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class SonAdapter extends RecyclerView.Adapter<SonAdapter.VH> {
    private final ArrayList<JsonElement> list;

    public SonAdapter(ArrayList<JsonElement> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InviteListItemLayoutBinding binding
                = InviteListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        JsonElement jsonElement = list.get(position);
        // Each element must be a JSON object holding all three members; Gson's get returns null
        // for an absent member, so getAsString on it would throw and the row would not bind.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        String headimg = jsonObject.get("headimg").getAsString();
        String id = jsonObject.get("id").getAsString();
        String name = jsonObject.get("name").getAsString();

        // The image is center-cropped first and then rounded with a 3 dp radius, so the corners
        // fall on the cropped bitmap; the app logo shows while loading and an error image shows if
        // the load fails.
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.app_logo)
                .error(R.mipmap.ic_image_error)
                .transform(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)));
        Glide.with(holder.inflate.ivHead)
                .load(headimg)
                .apply(mOptions)
                .into(holder.inflate.ivHead);

        // For an id of "42" this shows "ID:42".
        holder.inflate.tvId.setText(String.format("ID:%s", id));
        holder.inflate.tvName.setText(name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private InviteListItemLayoutBinding inflate;

        public VH(InviteListItemLayoutBinding binding) {
            super(binding.getRoot());
            inflate = binding;
        }
    }
}
