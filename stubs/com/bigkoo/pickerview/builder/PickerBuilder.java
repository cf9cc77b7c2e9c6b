// Small replacement of the picker library, written for this project from its callers.
package com.bigkoo.pickerview.builder;

import android.content.Context;

/** Settings both pickers share; the picker views read the public fields. Looks are left to the platform. */
@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    public final Context context;
    public String title, submitText, cancelText;
    public boolean outSideCancelable = true, dialog = true;

    PickerBuilder(Context context) {
        this.context = context;
        submitText = context.getString(android.R.string.ok);
        cancelText = context.getString(android.R.string.cancel);
    }

    public B setTitleText(String text) {
        title = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        submitText = text;
        return (B) this;
    }

    public B setCancelText(String text) {
        cancelText = text;
        return (B) this;
    }

    public B setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return (B) this;
    }

    /** false shows the picker at the bottom of the screen, true centred. */
    public B isDialog(boolean centred) {
        dialog = centred;
        return (B) this;
    }

    // The looks below are accepted and not applied.
    public B setSubCalSize(int size) { return (B) this; }
    public B setTitleSize(int size) { return (B) this; }
    public B setContentTextSize(int size) { return (B) this; }
    public B setTitleColor(int color) { return (B) this; }
    public B setSubmitColor(int color) { return (B) this; }
    public B setCancelColor(int color) { return (B) this; }
    public B setTitleBgColor(int color) { return (B) this; }
    public B setBgColor(int color) { return (B) this; }
    public B setDividerColor(int color) { return (B) this; }
    public B isCenterLabel(boolean centerOnly) { return (B) this; }
    public B setLineSpacingMultiplier(float multiplier) { return (B) this; }
    public B setItemVisibleCount(int count) { return (B) this; }
}
