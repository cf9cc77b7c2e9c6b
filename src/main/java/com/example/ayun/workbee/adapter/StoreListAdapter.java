/*
 * Shows store items as rows with a preview image, name, description and a red-styled price, and
 * passes row taps to a listener. Each bind stores the row position in the holder, loads the
 * preview through Glide and builds the price text through StringUtils.getSpannerString. The
 * holder's single click handler, attached at creation, reads that stored position when tapped.
 */
package com.example.ayun.workbee.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.StoreDetailBean;
import com.example.ayun.workbee.databinding.ItemHomeListBoss2Binding;
import com.example.ayun.workbee.i.OnItemClickListener;
import com.example.ayun.workbee.utils.StringUtils;
import com.example.ayun.workbee.utils.ViewUtils;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.VH> {
    List<StoreDetailBean.CatsBean.DataBean> itemList;
    OnItemClickListener onItemClickListener;

    public StoreListAdapter(List<StoreDetailBean.CatsBean.DataBean> itemList, OnItemClickListener onItemClickListener) {
        this.itemList = itemList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeListBoss2Binding binding
                = ItemHomeListBoss2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setPosition(position);

        StoreDetailBean.CatsBean.DataBean bean = itemList.get(position);

        // Only the rounded-corner transform with a 3 dp radius is applied, with no center crop,
        // and the same material image serves as both placeholder and error image.
        RoundedCorners roundedCorners = new RoundedCorners(ViewUtils.dp2px(3));

        RequestOptions mOptions = RequestOptions
                .bitmapTransform(roundedCorners)
                .placeholder(R.mipmap.ic_material)
                .error(R.mipmap.ic_material);

        Glide.with(holder.inflate.ivHead)
                .load(bean.getPreview())
                .apply(mOptions)
                .into(holder.inflate.ivHead);

        holder.inflate.tvName.setText(bean.getName());
        holder.inflate.tvDesc.setText(bean.getDescription());
        // When the price text is exactly "面议", the same string is passed as both arguments to
        // getSpannerString; otherwise the second argument is bean.getPrice(), so the two cases
        // differ only in that argument and both use the red color.
        String price_text = bean.getPrice_text();
        if (price_text.equals("面议")) {
            holder.inflate.tvPrice.setText(StringUtils.getSpannerString(price_text, price_text,
                    holder.inflate.tvPrice.getResources().getColor(R.color.red)));
        } else {
            holder.inflate.tvPrice.setText(StringUtils.getSpannerString(price_text, bean.getPrice(),
                    holder.inflate.tvPrice.getResources().getColor(R.color.red)));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    class VH extends RecyclerView.ViewHolder {

        private final ItemHomeListBoss2Binding inflate;
        private int position = 0;

        public VH(ItemHomeListBoss2Binding binding) {
            super(binding.getRoot());
            this.inflate = binding;
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time from the holder's field, which the latest
                    // bind updates, so a recycled row reports the item it currently shows.
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
