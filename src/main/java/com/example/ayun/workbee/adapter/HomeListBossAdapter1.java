/*
 * Binds a list of recruitment entries kept as raw JSON. Each bind parses the element at that
 * position into HomeBossList1Bean with the adapter's single Gson instance. It then loads the image
 * through Glide with center-crop and 3dp rounded corners, and fills name, seniority, introduction,
 * sex, age, up to three category tags and distance. Optional fields hide their view when absent
 * instead of leaving blank space. The row index is stored in the holder on each bind, and a row
 * click passes it to the constructor's listener.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.HomeBossList1Bean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss1Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求广场-列表-招聘-大图
 */
public class HomeListBossAdapter1 extends RecyclerView.Adapter  {


    public HomeListBossAdapter1(ArrayList<JsonElement> bossList1, OnItemClickListener onItemClickListener) {
        this.bossList1 = bossList1;
        this.onItemClickListener = onItemClickListener;
        // One Gson is created with the adapter and reused for every bind.
        gson = new Gson();
    }

    ArrayList<JsonElement> bossList1;
    OnItemClickListener onItemClickListener;
    Gson gson;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeListBoss1Binding view = ItemHomeListBoss1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        vh.setPosition(position);
        JsonElement jsonElement = bossList1.get(position);
        // Parsing runs on every bind, so scrolling back to a row parses its JSON again.
        HomeBossList1Bean homeBossList1Bean = gson.fromJson(jsonElement, HomeBossList1Bean.class);

        int dp2px = ViewUtils.dp2px(3);
        RoundedCorners roundedCorners = new RoundedCorners(dp2px);
        // Glide's into cancels any earlier request on the same ImageView, so a recycled row does
        // not show the previous entry's image; the placeholder covers the loading time.
        Glide.with(vh.view.ivHead).load(homeBossList1Bean.getImage()).placeholder(R.mipmap.image).transform(new CenterCrop(), roundedCorners).into(vh.view.ivHead);

        vh.view.tvName.setText(homeBossList1Bean.getName());
        String sex = homeBossList1Bean.getSex();
        String seniority = homeBossList1Bean.getSeniority();
        String introduction = homeBossList1Bean.getIntroduction();
        int old = homeBossList1Bean.getOld();

        // Each optional field sets both its text and its visibility, because a recycled holder may
        // still carry another entry's state.
        if (!TextUtils.isEmpty(seniority)) {
            vh.view.tvWorkTime.setText(seniority);
            vh.view.tvWorkTime.setVisibility(View.VISIBLE);
        }else {
            vh.view.tvWorkTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(introduction)) {
            vh.view.tvDesc.setText(introduction);
            vh.view.tvDesc.setVisibility(View.VISIBLE);
        }else {
            vh.view.tvDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(sex)) {
            vh.view.tvSex.setText(sex);
            vh.view.tvSex.setVisibility(View.VISIBLE);
        }else {

            vh.view.tvSex.setVisibility(View.GONE);
        }

        // An age of 0 counts as unknown and is hidden; 35 shows as "35岁".
        if (old!=0){
            vh.view.tvAge.setText(old + "岁");
            vh.view.tvAge.setVisibility(View.VISIBLE);
        }else {
            vh.view.tvAge.setVisibility(View.GONE);
        }


        // All three tags are hidden first so tags from a previously bound entry do not linger.
        vh.view.tvTag1.setVisibility(View.GONE);
        vh.view.tvTag2.setVisibility(View.GONE);
        vh.view.tvTag3.setVisibility(View.GONE);
        List<TextView> list = new ArrayList<>();
        list.add(vh.view.tvTag1);
        list.add(vh.view.tvTag2);
        list.add(vh.view.tvTag3);
        List<String> classArr = homeBossList1Bean.getClassArr();
        if (classArr!=null&&classArr.size()>0){
            // Shows at most three tags in order: five categories show the first three, and two
            // categories leave tvTag3 hidden.
            for (int index = 0; index < classArr.size()&&index<3; index++) {
                TextView s = list.get(index);
                s.setText(classArr.get(index));
                s.setVisibility(View.VISIBLE);
            }
        }

        double distance = homeBossList1Bean.getDistance();
        // Divided by 1000 and labelled km with one decimal, e.g. 1500 becomes "1.5km"; zero or
        // negative values hide the view.
        if (distance>0){
            vh.view.tvDistance.setVisibility(View.VISIBLE);
            vh.view.tvDistance.setText(String.format("%.1fkm",distance/1000));
        }else {
            vh.view.tvDistance.setVisibility(View.GONE);
        }
    }




    @Override
    public int getItemCount() {
        return bossList1.size();
    }


    private class VH extends RecyclerView.ViewHolder {
        ItemHomeListBoss1Binding view;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        VH(ItemHomeListBoss1Binding view) {
            super(view.getRoot());
            this.view = view;
            view.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }
    }
}
