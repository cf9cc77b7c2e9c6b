package com.example.ayun.workbee.utils;

import android.os.Build;
import android.widget.NumberPicker;

public class PickerUtils {
    /** A thin divider between the picker's rows. */
    public static void setNumberPickerDividerHeight(NumberPicker picker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setSelectionDividerHeight(1);
        }
    }
}
