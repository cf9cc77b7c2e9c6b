/*
 * Binds MessageBean items to rows that show title, content, time and a read-state icon. Row taps
 * go to an OnItemClickListener with the row's index. onBindViewHolder writes every view on every
 * bind, including blanking missing text. This matters because holders are reused and would
 * otherwise keep an older message's values. The index the listener reports is the one saved in the
 * holder at its last bind.
 */
package com.example.ayun.workbee.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.bean.MessageBean;
import com.example.ayun.workbee.databinding.MessageListItemLayoutBinding;
import com.example.ayun.workbee.i.OnItemClickListener;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.VH> {

    private OnItemClickListener onItemClickListener;
    private List<MessageBean> list;

    public MessageAdapter(List<MessageBean> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageListItemLayoutBinding inflate = MessageListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        VH vh = new VH(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Saves the index for the click listener built in the holder's constructor.
        holder.setPosition(position);
        MessageBean messageBean = list.get(position);
        String msg = messageBean.getContent();
        String time = messageBean.getTime();
        String title = messageBean.getTitle();

        // Null or empty values clear their view.
        if (!TextUtils.isEmpty(msg))
            holder.inflate.tvDesc.setText(msg);
        else
            holder.inflate.tvDesc.setText("");
        if (!TextUtils.isEmpty(time))
            holder.inflate.tvTime.setText(time);
        else
            holder.inflate.tvTime.setText("");
        if (!TextUtils.isEmpty(title))
            holder.inflate.tvTitle.setText(title);
        else
            holder.inflate.tvTitle.setText("");
        // A read value of exactly 1 picks ic_message_tip. Any other value, 0 or otherwise, picks
        // ic_message_h. Both branches set an icon, so a reused row never keeps the previous
        // message's icon.
        if (messageBean.getRead() == 1) {
            holder.inflate.ivTip.setImageResource(R.mipmap.ic_message_tip);
        } else {
            holder.inflate.ivTip.setImageResource(R.mipmap.ic_message_h);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VH extends RecyclerView.ViewHolder {

        /**
         * Stays 0 until the holder's first bind.
         */
        private int position = 0;
        private MessageListItemLayoutBinding inflate;

        public VH(MessageListItemLayoutBinding inflate) {
            super(inflate.getRoot());
            this.inflate = inflate;


            // One listener per holder, attached at creation. It passes the stored index, not a
            // freshly computed one.
            inflate.getRoot().setOnClickListener(new View.OnClickListener() {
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
