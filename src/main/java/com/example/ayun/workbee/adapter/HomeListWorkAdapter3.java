/*
 * Shows machine listings in a RecyclerView grid using ItemHomeListBoss2Binding. Each bind sets
 * alternating side margins by position parity and parses the position's JsonElement into a
 * HomeBossList3Bean with a shared Gson. It then fills the image, names, price, lease or sale badge
 * and distance. Item clicks report the holder's last bound position to the OnItemClickListener.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.HomeBossList3Bean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class HomeListWorkAdapter3 extends RecyclerView.Adapter {
    List<JsonElement> workList;
    OnItemClickListener onItemClickListener;
    private final Gson gson;

    public HomeListWorkAdapter3(List<JsonElement> workList, OnItemClickListener onItemClickListener) {
        this.workList = workList;
        this.onItemClickListener = onItemClickListener;
        gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss2Binding bind = ItemHomeListBoss2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH h = (VH) holder;
        h.setPosition(position);
        // Even positions get 7dp on the left and none on the right, and odd positions get the
        // reverse, so position 2 gives margins (7dp, 7dp, 0, 7dp). Under a non-grid layout manager
        // the margins are left untouched.
        int serialIndex = position % 2;
        int margin7 = ViewUtils.dp2px(7);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) layoutParams;
            if (serialIndex == 0) {
                lp.setMargins(margin7, margin7, 0, margin7);
            } else {
                lp.setMargins(0, margin7, margin7, margin7);
            }
            holder.itemView.setLayoutParams(lp);
        }

        JsonElement element = workList.get(position);
        //解析数据
        HomeBossList3Bean bossListBean = gson.fromJson(element, HomeBossList3Bean.class);
        MultiTransformation<android.graphics.Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ViewUtils.dp2px(3)));
        // The ic_machine resource shows both while the image loads and when the load fails. The
        // bitmap is centre-cropped and then rounded at 3dp.
        Glide.with(h.view.ivHead).load(bossListBean.getPreview()).transform(multi)
                .placeholder(R.mipmap.ic_machine)
                .error(R.mipmap.ic_machine)
                .into(h.view.ivHead);
        h.view.tvName.setText(bossListBean.getClassify_name());
        h.view.tvDesc.setText(bossListBean.getName());
        //价格
        if (!TextUtils.isEmpty(bossListBean.getPrice_text())) {
            // A null or empty price text falls back to 面议.
            h.view.tvPrice.setText(bossListBean.getPrice_text());
        } else {
            h.view.tvPrice.setText("面议");
        }
        //租赁类型
        int type = bossListBean.getType();
        // Type 1 shows the lease icon and type 2 the sale icon. Any other value makes the icon
        // INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (type == 1) {
            h.view.ivType.setVisibility(View.VISIBLE);
            h.view.ivType.setImageResource(R.mipmap.ic_lease);
        } else if (type == 2) {
            h.view.ivType.setVisibility(View.VISIBLE);
            h.view.ivType.setImageResource(R.mipmap.ic_sell);
        } else {
            h.view.ivType.setVisibility(View.INVISIBLE);

        }
        //设置距离
        double distance = bossListBean.getDistance();
        // Only positive distances are shown; zero or a negative value hides the label. The value
        // is divided by 1000 and shown with one decimal, so 2500 gives 2.5km.
        if (distance > 0) {
            h.view.tvDistance.setVisibility(View.VISIBLE);
            String s = String.format("%.1fkm", bossListBean.getDistance() / 1000);

            h.view.tvDistance.setText(s);//显示距离
        } else {
            h.view.tvDistance.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return workList.size();
    }

    private class VH extends RecyclerView.ViewHolder {
        ItemHomeListBoss2Binding view;
        /**
         * Updated on each bind and read by the click listener when the click arrives.
         */
        private int position;

        public VH(ItemHomeListBoss2Binding view) {
            super(view.getRoot());
            this.view = view;
            this.view.getRoot().setOnClickListener(new View.OnClickListener() {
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
