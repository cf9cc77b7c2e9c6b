// Small replacement of the picker library, written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.PickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.List;

/** An AlertDialog holding a row of wheels; its positive button reports the choice. */
public abstract class PickerDialog {
    private final LinearLayout wheels;
    private final AlertDialog dialog;

    PickerDialog(PickerBuilder<?> builder) {
        wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(wheels)
                .setPositiveButton(builder.submitText, (d, which) -> submit(((AlertDialog) d).getButton(which)))
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (!builder.dialog) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(wheels.getContext(), null);
        wheels.addView(wheel);
        return wheel;
    }

    /** Shows the items' texts on the wheel; an empty list shows one blank item. */
    static void fill(WheelView wheel, List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        Arrays.fill(texts, "");
        for (int i = 0; i < items.size(); i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    abstract void submit(View button);

    public void show() {
        dialog.show();
    }
}
