/*
 * Shows recommended workers as cards with a photo, name, sex, age, seniority, introduction and up
 * to three category tags, and passes card taps to a listener. onBindViewHolder writes the bound
 * position into the holder and fills every view from the WorkDetailBean.RecommendBean at that
 * index. The holder's click handler, attached once at creation, reads that position at tap time.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.WorkDetailBean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkerRecommendAdapter extends RecyclerView.Adapter<WorkerRecommendAdapter.VH> {
    final List<WorkDetailBean.RecommendBean> recommend;
    private final OnItemClickListener onItemClickListener;

    public WorkerRecommendAdapter(List<WorkDetailBean.RecommendBean> recommend, OnItemClickListener onItemClickListener) {
        this.recommend = recommend;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss1Binding itemHomeListBoss1Binding
                = ItemHomeListBoss1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(itemHomeListBoss1Binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);
        WorkDetailBean.RecommendBean recommendBean = recommend.get(position);
        RoundedCorners roundedCorners = new RoundedCorners(ViewUtils.dp2px(3));
        // The photo is center-cropped and then given 3 dp rounded corners; only a placeholder is
        // set, with no separate error image.
        RequestOptions mOptions = new RequestOptions()
                .transform(new CenterCrop(), roundedCorners)
                .placeholder(R.mipmap.image);

        Glide.with(holder.view.ivHead)
                .load(recommendBean.getImage())
                .apply(mOptions)
                .into(holder.view.ivHead);

        holder.view.tvName.setText(recommendBean.getName());
        holder.view.tvSex.setText(recommendBean.getSex());
        // getOld() is turned into text with String.valueOf and the suffix "岁" is appended, so an
        // age of 30 shows as "30岁".
        holder.view.tvAge.setText(String.valueOf(recommendBean.getOld()) + "岁");
        holder.view.tvWorkTime.setText(recommendBean.getSeniority());
        holder.view.tvDesc.setText(recommendBean.getIntroduction());
        // All three tags are hidden first because a recycled card may still show tags from a
        // worker bound earlier; only tags that have data are shown again below.
        holder.view.tvTag1.setVisibility(View.GONE);
        holder.view.tvTag2.setVisibility(View.GONE);
        holder.view.tvTag3.setVisibility(View.GONE);
        ArrayList<TextView> textViews = new ArrayList<>();
        textViews.add(holder.view.tvTag1);
        textViews.add(holder.view.tvTag2);
        textViews.add(holder.view.tvTag3);
        List<String> classList = recommendBean.getClassArr();
        // A null or empty class list leaves all three tags hidden; with more than three entries
        // only the first three are shown and the rest are skipped. For example, ["A", "B"] fills
        // and shows tvTag1 and tvTag2 while tvTag3 stays hidden.
        if (classList != null) {
            if (classList.size() > 0) {
                for (int i = 0; i < classList.size(); i++) {
                    if (i < 3) {
                        TextView textView = textViews.get(i);
                        textView.setText(classList.get(i));
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return recommend.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ItemHomeListBoss1Binding view;
        private int position = 0;

        VH(ItemHomeListBoss1Binding itemHomeListBoss1Binding) {
            super(itemHomeListBoss1Binding.getRoot());
            view = itemHomeListBoss1Binding;
            itemHomeListBoss1Binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is final and set once in the constructor; it is called with the
                    // card view and the last bound position.
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
