// Small replacement of the picker library's wheel, written for this project from its callers.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A NumberPicker whose change listener also hears values set in code, so linked wheels follow. */
public class WheelView extends NumberPicker {
    private OnValueChangeListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
        super.setOnValueChangedListener(listener);
    }

    @Override
    public void setValue(int value) {
        int old = getValue();
        super.setValue(value);
        if (listener != null && old != getValue()) listener.onValueChange(this, old, getValue());
    }
}
