/*
 * Turns each JSON element into a PointDetailBean with Gson at bind time. It then shows the amount,
 * description, time stamp and remarks in one row. The amount's text and colour depend on the type
 * field, and for ordinary types on the status field. Empty description or time blanks the view,
 * and empty remarks show a fixed placeholder. Taps report the index the holder stored at its last
 * bind.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.PointDetailBean;
import com.example.ayun.workbee.databinding.PointListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.VH> {

    List<JsonElement> pointList;
    OnItemClickListener onItemClickListener;
    private Gson gson;

    public PointAdapter(List<JsonElement> pointList, OnItemClickListener onItemClickListener) {
        this.pointList = pointList;
        this.onItemClickListener = onItemClickListener;
        // One Gson instance, reused for every bind.
        this.gson = new Gson();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        PointListItemLayoutBinding inflate = PointListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        holder.setPosition(position);
        JsonElement jsonElement = pointList.get(position);
        // The element is parsed again each time the row is bound; the parsed bean is not kept.
        PointDetailBean fromJson = gson.fromJson(jsonElement, PointDetailBean.class);
        float number = fromJson.getNumber();
        int status = fromJson.getStatus();
        String title = fromJson.getDescription();
        String time = fromJson.getStamp();
        String status1 = fromJson.getRemarks();
        int type = fromJson.getType();

        // Type 2 shows the amount in blue with no sign, so 12.5 becomes "12.50". Type 4 shows no
        // amount. For any other type, status 0 gives blue "+12.50" and status 1 gives red
        // "-12.50". Two decimals are always used, so 3.456 shows as "3.46".
        if (type == 2) {
            holder.inflate.tvNumber.setTextColor(holder.itemView.getResources().getColor(R.color.colorWorkBeeBlue));
            holder.inflate.tvNumber.setText(String.format("%.2f", number));
        } else if (type == 4) {
            holder.inflate.tvNumber.setText("");
        } else {
            if (status == 0) {
                holder.inflate.tvNumber.setTextColor(holder.itemView.getResources().getColor(R.color.colorWorkBeeBlue));
                holder.inflate.tvNumber.setText(String.format("+%.2f", number));
            } else if (status == 1) {
                holder.inflate.tvNumber.setTextColor(holder.itemView.getResources().getColor(R.color.red));
                holder.inflate.tvNumber.setText(String.format("-%.2f", number));
            }
        }

        if (!TextUtils.isEmpty(title)) {
            holder.inflate.tvTitle.setText(title);
        } else {
            holder.inflate.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(time)) {
            holder.inflate.tvTime.setText(time);
        } else {
            holder.inflate.tvTime.setText("");
        }
        // Empty or null remarks show a fixed placeholder text instead of blank.
        if (!TextUtils.isEmpty(status1)) {
            holder.inflate.tvStatus.setText(status1);
        } else {
            holder.inflate.tvStatus.setText("暂无备注");
        }
    }

    @Override
    public int getItemCount() {
        return pointList.size();
    }

    class VH extends RecyclerView.ViewHolder {

        private int position;
        private PointListItemLayoutBinding inflate;

        public VH(PointListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }

        /**
         * Called on each bind so the click listener reports the item this holder currently shows.
         */
        private void setPosition(int position) {
            this.position = position;
        }
    }
}
