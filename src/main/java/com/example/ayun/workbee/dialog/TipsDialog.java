/*
 * Builds a title-and-content dialog with a confirm view and a cancel view. By default neither the
 * back key nor an outside touch closes it. create() inflates the layout, fills in the texts and
 * wires the clicks. The confirm click calls the positive listener with which = 1 and leaves the
 * dialog open. The cancel click dismisses first, then calls the cancel listener with which = 0.
 * The content view uses LinkMovementMethod so clickable spans in the content respond to taps.
 */
package com.example.ayun.workbee.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import com.example.ayun.workbee.databinding.TipsDialogLayoutBinding;

public class TipsDialog extends Dialog {

    private TipsDialog(Context context) {
        super(context);
    }

    private TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    static public class Builder {

        private Context context;
        /**
         * Both default to false, so unless changed the dialog closes only through its buttons or
         * code.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        /**
         * Default labels and texts are used for any setter that is never called.
         */
        private CharSequence cancelText = "取消";
        private DialogInterface.OnClickListener cancelListener;
        private CharSequence positiveText = "同意";
        private DialogInterface.OnClickListener positiveListener;

        private CharSequence title = "标题";

        private CharSequence content = "内容";

        /**
         * Holds the instance from the latest create(); each call makes a new dialog.
         */
        private TipsDialog tipsDialog;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }


        /**
         * A null listener leaves the confirm view with no click handler from create(), though its
         * text is still shown.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence text) {
            this.content = text;
            return this;
        }

        public TipsDialog create() {
            TipsDialogLayoutBinding mBinding = TipsDialogLayoutBinding.inflate(LayoutInflater.from(context), null, false);
            tipsDialog = new TipsDialog(context);
            // The final local is what the anonymous click listeners capture.
            final TipsDialog dialog = tipsDialog;
            tipsDialog.setContentView(mBinding.getRoot());//设置布局
            tipsDialog.setCancelable(isCancelable); //点击物理返回键是否会取消弹窗
            tipsDialog.setCanceledOnTouchOutside(isCancelOutside);  //点击外部是否能消失弹窗

            mBinding.tvYes.setText(positiveText);
            if (positiveListener != null)
                mBinding.tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes which = 1 and does not dismiss, so the dialog stays open unless
                        // the listener closes it.
                        positiveListener.onClick(dialog, 1);
                    }
                });
            mBinding.tvCancel.setText(cancelText);
            mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the callback runs with the dialog already
                    // closing. A null cancel listener just closes it.
                    dialog.dismiss();
                    if (cancelListener != null)
                        cancelListener.onClick(dialog, 0);
                }
            });
            mBinding.tvTitle.setText(title);
            mBinding.tvContent.setText(content);

            // Makes clickable spans in the content react to taps, with a transparent highlight so
            // a tapped link shows no colored background.
            mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
            mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            return tipsDialog;
        }
    }
}
