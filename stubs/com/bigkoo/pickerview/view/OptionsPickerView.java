// Small replacement of the picker library, written for this project from its callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/** One wheel, or two where the second lists the items that belong to the first wheel's choice. */
public class OptionsPickerView extends PickerDialog {
    private final OptionsPickerBuilder builder;
    private final WheelView wheel1, wheel2;
    private List<? extends List<?>> items2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder);
        this.builder = builder;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setWrapSelectorWheel(builder.cyclic1);
        wheel2.setWrapSelectorWheel(builder.cyclic2);
        wheel1.setOnValueChangedListener((wheel, old, now) -> fillSecond(builder.restoreItem ? 0 : wheel2.getValue()));
    }

    public void setPicker(List<?> items) {
        setPicker(items, null);
    }

    public void setPicker(List<?> items1, List<? extends List<?>> items2) {
        this.items2 = items2;
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        fill(wheel1, items1);
        wheel1.setValue(builder.select1);
        fillSecond(builder.select2);
    }

    private void fillSecond(int select) {
        if (items2 == null) return;
        int index = wheel1.getValue();
        fill(wheel2, index < items2.size() ? items2.get(index) : Collections.emptyList());
        wheel2.setValue(select);
    }

    @Override
    void submit(View button) {
        // This stub has no third wheel and always reports 0 as the third option, unlike the
        // library, whose setPicker can take a third linked list.
        builder.listener.onOptionsSelect(wheel1.getValue(), items2 == null ? 0 : wheel2.getValue(), 0, button);
    }
}
