// Small replacement of the picker library, written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Wheels for the fields the type asks for; the chosen date is kept inside the range. */
public class TimePickerView extends PickerDialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        this.builder = builder;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i], shift = i == 1 ? 1 : 0; // the month wheel shows 1 to 12
            WheelView wheel = wheels[i] = addWheel();
            wheel.setMaxValue(i == 0 ? (builder.end != null ? builder.end.get(field) : 2100) : date.getMaximum(field) + shift);
            wheel.setMinValue(i == 0 ? (builder.start != null ? builder.start.get(field) : 1900) : date.getMinimum(field) + shift);
            wheel.setValue(date.get(field) + shift);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    void submit(View button) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        for (int i = 0; i < FIELDS.length; i++) chosen.set(FIELDS[i], i == 2 ? 1 : wheels[i].getValue() - (i == 1 ? 1 : 0));
        // Unlike the library, whose day wheel shrinks to the chosen month, this day wheel always
        // runs 1 to 31, so an overlong day is cut to the month's last here: 31 in February 2023
        // gives 28.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.start != null && chosen.before(builder.start)) chosen = (Calendar) builder.start.clone();
        if (builder.end != null && chosen.after(builder.end)) chosen = (Calendar) builder.end.clone();
        builder.listener.onTimeSelect(chosen.getTime(), button);
    }
}
