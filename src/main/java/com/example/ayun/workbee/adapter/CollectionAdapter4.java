/*
 * Shows history items read straight from JSON objects. Each bind reads five string fields by key
 * and fills the name, price, category and description texts. It then loads the preview image
 * through Glide with centre crop and rounded corners. A card click reaches the OnItemClickListener
 * with the position recorded at bind time.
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
import com.example.ayun.workbee.databinding.ItemMyHistoryLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class CollectionAdapter4 extends RecyclerView.Adapter<CollectionAdapter4.VH> {
    List<JsonElement> list1;
    OnItemClickListener onItemClickListener;
    Gson gson;

    public CollectionAdapter4(List<JsonElement> list1, OnItemClickListener onItemClickListener) {
        this.list1 = list1;
        this.onItemClickListener = onItemClickListener;
        this.gson = new Gson();
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemMyHistoryLayoutBinding inflate = ItemMyHistoryLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        final JsonElement jsonElement = list1.get(position);
        // Each element must be a JSON object holding all five keys with primitive values. Gson's
        // get returns null for a missing key, so the getAsString call that follows would throw and
        // the bind would fail.
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        final String name = jsonObject.get("name").getAsString();
        final String description = jsonObject.get("description").getAsString();
        final String classify_name = jsonObject.get("classify_name").getAsString();
        final String price_text = jsonObject.get("price_text").getAsString();
        final String preview = jsonObject.get("preview").getAsString();

        holder.view.tvName.setText(name);
        holder.view.tvIdentity.setText(price_text);
        // Visibility is set on every bind, so a recycled row always shows the price whatever state
        // it had before.
        holder.view.tvIdentity.setVisibility(View.VISIBLE);
        holder.view.tvInfo.setText(classify_name);
        holder.view.tvDesc.setText(description);

        final RoundedCorners roundedCorners = new RoundedCorners(
                ViewUtils.dp2px(3)
        );
        // The Glide request is tied to the image view, so it follows that view's lifecycle and
        // replaces any earlier load into the same recycled view. No placeholder or error image is
        // set here.
        Glide
                .with(holder.view.ivHead)
                .load(preview)
                .transform(new CenterCrop(), roundedCorners)
                .into(holder.view.ivHead)
        ;
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    /**
     * Kept as an inner class so it can reach onItemClickListener. A click reports the position
     * that setPosition stored during the last bind.
     */
    class VH extends RecyclerView.ViewHolder {

        ItemMyHistoryLayoutBinding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemMyHistoryLayoutBinding view) {
            super(view.getRoot());
            this.view = view;
            view
                    .getRoot()
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemClick(v, position);
                                }
                            }
                    );
        }

    }
}
