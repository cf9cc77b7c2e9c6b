/*
 * Renders a user's work entries as rows showing name, time span, occupation with category, and
 * description. The two constructors differ only in the visible flag, which controls a right-hand
 * arrow icon. Each bind stores the row index in the holder. The holder's click listener, attached
 * only when a listener was supplied, reports that index.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.bean.UserHomeBean;
import com.example.ayun.workbee.databinding.HomeCommonListItemBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class HomeCommonAdapter extends RecyclerView.Adapter<HomeCommonAdapter.VH> {
    List<UserHomeBean.WorkBean> list;
    /**
     * Defaults to false, so the two-argument constructor leaves the arrow hidden.
     */
    private boolean visible = false;
    OnItemClickListener onItemClickListener;

    public HomeCommonAdapter(List<UserHomeBean.WorkBean> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    public HomeCommonAdapter(List<UserHomeBean.WorkBean> list, OnItemClickListener onItemClickListener, boolean visible) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        this.visible = visible;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        HomeCommonListItemBinding inflate = HomeCommonListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        UserHomeBean.WorkBean workBean = list.get(i);
        vh.setPosition(i);
        if (visible) {
            vh.inflate.ivRight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE keeps the icon's space, so the row lays out the same with
            // or without the arrow.
            vh.inflate.ivRight.setVisibility(View.INVISIBLE);
        }
        vh.inflate.tvName.setText(workBean.getName());
        String time = workBean.getStart_time();
        // Builds the span from start and end: end "0" gives start plus "至今" ("2018" becomes
        // "2018至今"); end "2020" gives "2018至2020"; an empty end leaves "2018".
        if (!TextUtils.isEmpty(workBean.getEnd_time())) {
            if (workBean.getEnd_time().equals("0")) {
                time = time + "至今";
            } else {
                time = time + "至" + workBean.getEnd_time();
            }
        }
        vh.inflate.tvTime.setText(time);
        String classifyName = workBean.getClassify_name();
        String vocational = workBean.getVocational();
        String info = "";
        // Vocational and category are joined by two spaces, e.g. "A  B"; without vocational only
        // the category is shown.
        if (!TextUtils.isEmpty(vocational)) {
            info = vocational + "  " + classifyName;
        } else {
            info = classifyName;
        }
        vh.inflate.tvInfo.setText(info);
        String desc = workBean.getDescription();
        if (TextUtils.isEmpty(desc)) {
            vh.inflate.tvDesc.setText("暂无描述");
        } else {
            vh.inflate.tvDesc.setText(desc);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {
        private HomeCommonListItemBinding inflate;
        private int position;

        public VH(HomeCommonListItemBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;
            // The adapter's listener is read when each holder is created, so holders built while
            // it is null never get a click handler.
            if (onItemClickListener != null) {
                inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(view, position);
                    }
                });
            }

        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
