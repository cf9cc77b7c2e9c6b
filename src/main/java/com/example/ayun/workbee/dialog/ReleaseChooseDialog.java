/*
 * Builds a full-width dialog anchored to the bottom of the screen that lists strings in a vertical
 * RecyclerView. A tapped row's adapter position goes to an OnSelectedListener, and a cancel view
 * dismisses the dialog. The Builder holds the data list, the cancel flags and the listener.
 * create() inflates the layout, attaches an adapter that reads the builder's own list, and applies
 * the flags and window layout. Because the adapter reads that list directly, calling setData after
 * create() replaces the shown rows. Tapping a row does not itself dismiss the dialog.
 */
package com.example.ayun.workbee.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.ayun.workbee.databinding.ItemReleaseChangeDialogBinding;
import com.example.ayun.workbee.databinding.ReleaseChangeListItemLayoutBinding;
import com.example.ayun.workbee.i.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ReleaseChooseDialog extends Dialog {

    private ReleaseChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReleaseChooseDialog(Context context) {
        super(context);
    }

    static public class Builder {

        private Context context;
        /**
         * Both flags default to true, so back and outside touches close the dialog unless the
         * setters turn them off.
         */
        private boolean isCancelable = true;
        private boolean isCancelOutside = true;


        /**
         * When null, row taps do nothing.
         */
        private OnSelectedListener onItemClickListener;

        /**
         * item数据
         */
        private List<String> stringList = new ArrayList<>();


        /**
         * Holds the instance from the latest create(); each call to create() builds a new one and
         * replaces it.
         */
        private ReleaseChooseDialog dialog;

        /**
         * Null until create() runs, which is why setData checks it before notifying.
         */
        private DialogChangeReleaseAdapter adapter;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Copies into the same list object instead of replacing it, so an adapter built earlier
         * keeps reading current contents: after create(), calling setData with three strings
         * clears the old rows and shows three.
         */
        public Builder setData(List<String> stringList) {
            this.stringList.clear();
            this.stringList.addAll(stringList);
            if (adapter != null)
                adapter.notifyDataSetChanged();
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }


        public Builder setOnItemClickListener(OnSelectedListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public ReleaseChooseDialog create() {
            ItemReleaseChangeDialogBinding mBinding = ItemReleaseChangeDialogBinding.inflate(LayoutInflater.from(context), null, false);
            // The final local lets the anonymous cancel listener capture this exact instance.
            final ReleaseChooseDialog created = dialog = new ReleaseChooseDialog(context);
            mBinding.rv.setLayoutManager(new LinearLayoutManager(context));
            // Stored in the field so setData can refresh the list after the dialog exists.
            mBinding.rv.setAdapter(adapter = new DialogChangeReleaseAdapter());
            mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    created.dismiss();
                }
            });

            dialog.setContentView(mBinding.getRoot());//设置布局
            dialog.setCancelable(isCancelable); //点击物理返回键是否会取消弹窗
            dialog.setCanceledOnTouchOutside(isCancelOutside);  //点击外部是否能消失弹窗
            //设置窗体宽度
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width is the screen's full pixel width and the height wraps the list's content.
            lp.width = screenWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);  //设置弹窗弹出位置
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }

        /**
         * Keeps the item binding so binding code can reach tvName without looking views up again.
         */
        private static class VH extends RecyclerView.ViewHolder {

            ReleaseChangeListItemLayoutBinding view;

            public VH(@NonNull ReleaseChangeListItemLayoutBinding itemReleaseChangeDialogBinding) {
                super(itemReleaseChangeDialogBinding.getRoot());
                this.view = itemReleaseChangeDialogBinding;
            }
        }


        /**
         * A non-static inner class, so it reads the builder's stringList and onItemClickListener
         * directly.
         */
        private class DialogChangeReleaseAdapter extends RecyclerView.Adapter {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                ReleaseChangeListItemLayoutBinding mBinding = ReleaseChangeListItemLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new VH(mBinding);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                String str = stringList.get(i);
                ((VH) viewHolder).view.tvName.setText(str);
                // The listener is replaced on each bind. getAdapterPosition() is read at click
                // time, not the bound index i, so the reported position matches the row's current
                // place in the adapter.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onSelected(viewHolder.getAdapterPosition());
                    }
                });

            }

            @Override
            public int getItemCount() {
                // An empty list shows no rows.
                return stringList.size();
            }
        }

    }
}
