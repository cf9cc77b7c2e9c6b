/*
 * Wraps the views of the activity_edit_damand_work layout as typed, non-null fields whose root is
 * a LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * twenty ids in a fixed order and either builds the binding through the private constructor or
 * throws naming the first id it cannot find. Fields are final and set only in that constructor, so
 * a binding is complete from the moment it exists.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

/**
 * Holds references only; the class sets no text, listeners or visibility, leaving all behaviour to
 * the code that obtains it.
 */
public final class ActivityEditDamandWorkBinding implements ViewBinding {
    /**
     * Root exposed through getRoot with its concrete LinearLayout type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six LinearLayout fields come first in both the constructor and bind, ahead of the
     * fourteen TextViews.
     */
    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final LinearLayout llPost;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressText;

    @NonNull
    public final TextView tvCityHint;

    @NonNull
    public final TextView tvCityText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDescHint;

    @NonNull
    public final TextView tvDescText;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvDetailText;

    @NonNull
    public final TextView tvMoneyHint;

    @NonNull
    public final TextView tvMoneyText;

    @NonNull
    public final TextView tvPostText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this. The parameters after rootView come in runs of the same type, so
     * reordering arguments in bind would still compile but assign views to the wrong fields.
     */
    private ActivityEditDamandWorkBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout llAddress,
        @NonNull LinearLayout llCity,
        @NonNull LinearLayout llDesc,
        @NonNull LinearLayout llDetail,
        @NonNull LinearLayout llMoney,
        @NonNull LinearLayout llPost,
        @NonNull TextView tvAddress,
        @NonNull TextView tvAddressText,
        @NonNull TextView tvCityHint,
        @NonNull TextView tvCityText,
        @NonNull TextView tvConfirm,
        @NonNull TextView tvDelete,
        @NonNull TextView tvDescHint,
        @NonNull TextView tvDescText,
        @NonNull TextView tvDetail,
        @NonNull TextView tvDetailText,
        @NonNull TextView tvMoneyHint,
        @NonNull TextView tvMoneyText,
        @NonNull TextView tvPostText,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llAddress = llAddress;
        this.llCity = llCity;
        this.llDesc = llDesc;
        this.llDetail = llDetail;
        this.llMoney = llMoney;
        this.llPost = llPost;
        this.tvAddress = tvAddress;
        this.tvAddressText = tvAddressText;
        this.tvCityHint = tvCityHint;
        this.tvCityText = tvCityText;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvDescHint = tvDescHint;
        this.tvDescText = tvDescText;
        this.tvDetail = tvDetail;
        this.tvDetailText = tvDetailText;
        this.tvMoneyHint = tvMoneyHint;
        this.tvMoneyText = tvMoneyText;
        this.tvPostText = tvPostText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params; the caller must add the returned
     * root to a window or container.
     */
    @NonNull
    public static ActivityEditDamandWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityEditDamandWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root that bind expects.
        // When parent is given, it still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_edit_damand_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays there, because the addView above is
        // not undone.
        return bind(root);
    }

    /**
     * Each findViewById searches rootView and its descendants, and the first null result ends the
     * search. Example: with tv_confirm and tv_title both absent, only tv_confirm is named in the
     * error.
     */
    @NonNull
    public static ActivityEditDamandWorkBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ll_address;
            LinearLayout llAddress = rootView.findViewById(id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = rootView.findViewById(id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_desc;
            LinearLayout llDesc = rootView.findViewById(id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = rootView.findViewById(id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.ll_money;
            LinearLayout llMoney = rootView.findViewById(id);
            if (llMoney == null) {
                break missingId;
            }

            id = R.id.ll_post;
            LinearLayout llPost = rootView.findViewById(id);
            if (llPost == null) {
                break missingId;
            }

            // TextView lookups start here. A view with one of these ids that is not a TextView
            // fails with ClassCastException at the assignment, not with the missing-view message.
            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_text;
            TextView tvAddressText = rootView.findViewById(id);
            if (tvAddressText == null) {
                break missingId;
            }

            id = R.id.tv_city_hint;
            TextView tvCityHint = rootView.findViewById(id);
            if (tvCityHint == null) {
                break missingId;
            }

            id = R.id.tv_city_text;
            TextView tvCityText = rootView.findViewById(id);
            if (tvCityText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_desc_hint;
            TextView tvDescHint = rootView.findViewById(id);
            if (tvDescHint == null) {
                break missingId;
            }

            id = R.id.tv_desc_text;
            TextView tvDescText = rootView.findViewById(id);
            if (tvDescText == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_detail_text;
            TextView tvDetailText = rootView.findViewById(id);
            if (tvDetailText == null) {
                break missingId;
            }

            id = R.id.tv_money_hint;
            TextView tvMoneyHint = rootView.findViewById(id);
            if (tvMoneyHint == null) {
                break missingId;
            }

            id = R.id.tv_money_text;
            TextView tvMoneyText = rootView.findViewById(id);
            if (tvMoneyText == null) {
                break missingId;
            }

            id = R.id.tv_post_text;
            TextView tvPostText = rootView.findViewById(id);
            if (tvPostText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The cast fails with ClassCastException
            // if the layout root is not a LinearLayout.
            return new ActivityEditDamandWorkBinding((LinearLayout) rootView, llAddress, llCity,
                    llDesc, llDetail, llMoney, llPost, tvAddress, tvAddressText, tvCityHint,
                    tvCityText, tvConfirm, tvDelete, tvDescHint, tvDescText, tvDetail,
                    tvDetailText, tvMoneyHint, tvMoneyText, tvPostText, tvTitle);
        }
        // id keeps the last assigned value, and getResourceName turns it into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means the layout and this class disagree on an id, and the error appears at
        // bind time rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
