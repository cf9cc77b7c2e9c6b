/*
 * Wraps the views of the activity_edit_company_job layout so callers get each required child as a
 * typed, non-null field instead of looking it up by id. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves thirty-three child ids in a fixed order and
 * either returns a fully populated binding or throws on the first absent view. The private
 * constructor is reached only from bind, so every instance has all fields set and they never
 * change afterwards. The layout root must be a RelativeLayout, since bind casts it to one.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

/**
 * Implements ViewBinding, so getRoot is the view a caller hands to a window or container. The
 * binding holds only view references and attaches no listeners or state of its own.
 */
public final class ActivityEditCompanyJobBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot with its concrete
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final LinearLayout llEducation;

    @NonNull
    public final LinearLayout llExp;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final LinearLayout llPost;

    /**
     * The three NumberPicker fields are looked up in the order picker_1, picker_2, picker_3. This
     * class sets no range or value on them, so any such setup is done by the code holding the
     * binding.
     */
    @NonNull
    public final NumberPicker picker1;

    @NonNull
    public final NumberPicker picker2;

    @NonNull
    public final NumberPicker picker3;

    /**
     * Like every public field here, this is final and assigned once in the constructor, so a
     * caller can read it directly without a null check for the life of the binding.
     */
    @NonNull
    public final RelativeLayout rlContent1;

    @NonNull
    public final RelativeLayout rlContent2;

    @NonNull
    public final RelativeLayout rlContent3;

    @NonNull
    public final RelativeLayout rlNumberPickerArea;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescHint;

    @NonNull
    public final TextView tvEducationText;

    @NonNull
    public final TextView tvExpHint;

    @NonNull
    public final TextView tvExpText;

    @NonNull
    public final TextView tvMoneyHint;

    @NonNull
    public final TextView tvMoneyText;

    @NonNull
    public final TextView tvPickerConfirm;

    @NonNull
    public final TextView tvPickerHint;

    @NonNull
    public final TextView tvPickerText1;

    @NonNull
    public final TextView tvPickerText1Title;

    @NonNull
    public final TextView tvPickerText2;

    @NonNull
    public final TextView tvPickerText2Title;

    @NonNull
    public final TextView tvPickerText3;

    @NonNull
    public final TextView tvPickerText3Title;

    @NonNull
    public final TextView tvPostHint;

    @NonNull
    public final TextView tvPostName;

    @NonNull
    public final TextView tvReleaseType;

    /**
     * vPickDivider1 and vPickDivider2 are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final View vPickDivider1;

    @NonNull
    public final View vPickDivider2;

    /**
     * Private, so the only way to obtain an instance is bind. The parameter order must match the
     * argument list in bind exactly: neighbouring parameters share a type, so a swap would still
     * compile but wire the wrong view to a field.
     */
    private ActivityEditCompanyJobBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout llDesc,
        @NonNull LinearLayout llEducation,
        @NonNull LinearLayout llExp,
        @NonNull LinearLayout llMoney,
        @NonNull LinearLayout llPost,
        @NonNull NumberPicker picker1,
        @NonNull NumberPicker picker2,
        @NonNull NumberPicker picker3,
        @NonNull RelativeLayout rlContent1,
        @NonNull RelativeLayout rlContent2,
        @NonNull RelativeLayout rlContent3,
        @NonNull RelativeLayout rlNumberPickerArea,
        @NonNull TextView tvDelete,
        @NonNull TextView tvDesc,
        @NonNull TextView tvDescHint,
        @NonNull TextView tvEducationText,
        @NonNull TextView tvExpHint,
        @NonNull TextView tvExpText,
        @NonNull TextView tvMoneyHint,
        @NonNull TextView tvMoneyText,
        @NonNull TextView tvPickerConfirm,
        @NonNull TextView tvPickerHint,
        @NonNull TextView tvPickerText1,
        @NonNull TextView tvPickerText1Title,
        @NonNull TextView tvPickerText2,
        @NonNull TextView tvPickerText2Title,
        @NonNull TextView tvPickerText3,
        @NonNull TextView tvPickerText3Title,
        @NonNull TextView tvPostHint,
        @NonNull TextView tvPostName,
        @NonNull TextView tvReleaseType,
        @NonNull View vPickDivider1,
        @NonNull View vPickDivider2) {
        this.rootView = rootView;
        this.llDesc = llDesc;
        this.llEducation = llEducation;
        this.llExp = llExp;
        this.llMoney = llMoney;
        this.llPost = llPost;
        this.picker1 = picker1;
        this.picker2 = picker2;
        this.picker3 = picker3;
        this.rlContent1 = rlContent1;
        this.rlContent2 = rlContent2;
        this.rlContent3 = rlContent3;
        this.rlNumberPickerArea = rlNumberPickerArea;
        this.tvDelete = tvDelete;
        this.tvDesc = tvDesc;
        this.tvDescHint = tvDescHint;
        this.tvEducationText = tvEducationText;
        this.tvExpHint = tvExpHint;
        this.tvExpText = tvExpText;
        this.tvMoneyHint = tvMoneyHint;
        this.tvMoneyText = tvMoneyText;
        this.tvPickerConfirm = tvPickerConfirm;
        this.tvPickerHint = tvPickerHint;
        this.tvPickerText1 = tvPickerText1;
        this.tvPickerText1Title = tvPickerText1Title;
        this.tvPickerText2 = tvPickerText2;
        this.tvPickerText2Title = tvPickerText2Title;
        this.tvPickerText3 = tvPickerText3;
        this.tvPickerText3Title = tvPickerText3Title;
        this.tvPostHint = tvPostHint;
        this.tvPostName = tvPostName;
        this.tvReleaseType = tvReleaseType;
        this.vPickDivider1 = vPickDivider1;
        this.vPickDivider2 = vPickDivider2;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached and has no
     * layout params until something adds it to a container.
     */
    @NonNull
    public static ActivityEditCompanyJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because the root is added to it with
     * addView. When parent is non-null and attachToParent is false, parent is used only during
     * inflation and the root stays detached.
     */
    @NonNull
    public static ActivityEditCompanyJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root itself rather than the parent, so
        // bind always receives the view the layout describes. The parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.activity_edit_company_job, parent, false);
        // Attachment is done by hand after inflation, so the same bind call serves both the
        // attached and detached cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id surfaces here as a NullPointerException from bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Resolves each id with findViewById on rootView, which searches rootView and all its
     * descendants and returns the first match. Example: in a tree missing only tv_post_name, every
     * lookup up to tv_post_hint succeeds, the tv_post_name lookup returns null, and the method
     * throws naming that id without trying the last three.
     */
    @NonNull
    public static ActivityEditCompanyJobBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are absent only the first one in
            // this sequence is reported.
            id = R.id.ll_desc;
            LinearLayout llDesc = rootView.findViewById(id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.ll_education;
            LinearLayout llEducation = rootView.findViewById(id);
            if (llEducation == null) {
                break missingId;
            }

            id = R.id.ll_exp;
            LinearLayout llExp = rootView.findViewById(id);
            if (llExp == null) {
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

            // Each lookup is typed by assignment, so a view with this id that is not a
            // NumberPicker fails with ClassCastException rather than with the missing-view error.
            id = R.id.picker_1;
            NumberPicker picker1 = rootView.findViewById(id);
            if (picker1 == null) {
                break missingId;
            }

            id = R.id.picker_2;
            NumberPicker picker2 = rootView.findViewById(id);
            if (picker2 == null) {
                break missingId;
            }

            id = R.id.picker_3;
            NumberPicker picker3 = rootView.findViewById(id);
            if (picker3 == null) {
                break missingId;
            }

            id = R.id.rl_content_1;
            RelativeLayout rlContent1 = rootView.findViewById(id);
            if (rlContent1 == null) {
                break missingId;
            }

            id = R.id.rl_content_2;
            RelativeLayout rlContent2 = rootView.findViewById(id);
            if (rlContent2 == null) {
                break missingId;
            }

            id = R.id.rl_content_3;
            RelativeLayout rlContent3 = rootView.findViewById(id);
            if (rlContent3 == null) {
                break missingId;
            }

            id = R.id.rl_number_picker_area;
            RelativeLayout rlNumberPickerArea = rootView.findViewById(id);
            if (rlNumberPickerArea == null) {
                break missingId;
            }

            // From here on the lookups are TextViews. Each gets the same null check, and none of
            // their text is read or changed during binding.
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc_hint;
            TextView tvDescHint = rootView.findViewById(id);
            if (tvDescHint == null) {
                break missingId;
            }

            id = R.id.tv_education_text;
            TextView tvEducationText = rootView.findViewById(id);
            if (tvEducationText == null) {
                break missingId;
            }

            id = R.id.tv_exp_hint;
            TextView tvExpHint = rootView.findViewById(id);
            if (tvExpHint == null) {
                break missingId;
            }

            id = R.id.tv_exp_text;
            TextView tvExpText = rootView.findViewById(id);
            if (tvExpText == null) {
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

            id = R.id.tv_picker_confirm;
            TextView tvPickerConfirm = rootView.findViewById(id);
            if (tvPickerConfirm == null) {
                break missingId;
            }

            id = R.id.tv_picker_hint;
            TextView tvPickerHint = rootView.findViewById(id);
            if (tvPickerHint == null) {
                break missingId;
            }

            id = R.id.tv_picker_text1;
            TextView tvPickerText1 = rootView.findViewById(id);
            if (tvPickerText1 == null) {
                break missingId;
            }

            id = R.id.tv_picker_text1_title;
            TextView tvPickerText1Title = rootView.findViewById(id);
            if (tvPickerText1Title == null) {
                break missingId;
            }

            id = R.id.tv_picker_text2;
            TextView tvPickerText2 = rootView.findViewById(id);
            if (tvPickerText2 == null) {
                break missingId;
            }

            id = R.id.tv_picker_text2_title;
            TextView tvPickerText2Title = rootView.findViewById(id);
            if (tvPickerText2Title == null) {
                break missingId;
            }

            id = R.id.tv_picker_text3;
            TextView tvPickerText3 = rootView.findViewById(id);
            if (tvPickerText3 == null) {
                break missingId;
            }

            id = R.id.tv_picker_text3_title;
            TextView tvPickerText3Title = rootView.findViewById(id);
            if (tvPickerText3Title == null) {
                break missingId;
            }

            id = R.id.tv_post_hint;
            TextView tvPostHint = rootView.findViewById(id);
            if (tvPostHint == null) {
                break missingId;
            }

            id = R.id.tv_post_name;
            TextView tvPostName = rootView.findViewById(id);
            if (tvPostName == null) {
                break missingId;
            }

            id = R.id.tv_release_type;
            TextView tvReleaseType = rootView.findViewById(id);
            if (tvReleaseType == null) {
                break missingId;
            }

            // The two divider lookups assign to View, so any view type carrying these ids is
            // accepted.
            id = R.id.v_pick_divider_1;
            View vPickDivider1 = rootView.findViewById(id);
            if (vPickDivider1 == null) {
                break missingId;
            }

            id = R.id.v_pick_divider_2;
            View vPickDivider2 = rootView.findViewById(id);
            if (vPickDivider2 == null) {
                break missingId;
            }

            // Reached only when all thirty-three lookups returned non-null. The cast throws
            // ClassCastException if the layout root is any other type than RelativeLayout, even
            // though every child was found.
            return new ActivityEditCompanyJobBinding((RelativeLayout) rootView, llDesc,
                    llEducation, llExp, llMoney, llPost, picker1, picker2, picker3, rlContent1,
                    rlContent2, rlContent3, rlNumberPickerArea, tvDelete, tvDesc, tvDescHint,
                    tvEducationText, tvExpHint, tvExpText, tvMoneyHint, tvMoneyText,
                    tvPickerConfirm, tvPickerHint, tvPickerText1, tvPickerText1Title,
                    tvPickerText2, tvPickerText2Title, tvPickerText3, tvPickerText3Title,
                    tvPostHint, tvPostName, tvReleaseType, vPickDivider1, vPickDivider2);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException with a readable id, so a layout out of step with this
        // class fails at bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
