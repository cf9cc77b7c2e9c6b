/*
 * Lists feedback entries held as raw Gson JsonElements, each row showing the entry's text and
 * creation time. onBindViewHolder first records the row index in the holder, then copies two
 * string members out of the JSON object. A click on the row passes that recorded index to the
 * listener given to the constructor.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.databinding.FeedbackListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.VH> {
    List<JsonElement> list;
    private OnItemClickListener onItemClickListener;

    public FeedBackAdapter(List<JsonElement> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        FeedbackListItemLayoutBinding inflate = FeedbackListItemLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // Stored before any data is read, so the click handler reports the index of the latest
        // bind, which changes when a holder is recycled.
        vh.setPosition(i);
        JsonElement jsonElement = list.get(i);
        // Each element must be a JSON object with string members content and created_at; both are
        // shown exactly as stored.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        String content = asJsonObject.get("content").getAsString();
        String createdAt = asJsonObject.get("created_at").getAsString();
        vh.inflate.tvContent.setText(content);
        vh.inflate.tvTime.setText(createdAt);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private FeedbackListItemLayoutBinding inflate;
        private int position;

        public VH(FeedbackListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // One listener is created per holder and reads position when clicked, not when the
            // listener is created.
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
