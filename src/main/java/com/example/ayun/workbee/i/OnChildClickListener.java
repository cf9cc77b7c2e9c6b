/*
 * Reports a click on a view together with its group and child positions.
 */
package com.example.ayun.workbee.i;

import android.view.View;

public interface OnChildClickListener {

    void onChildClick(View view, int groupPosition, int childPosition);
}
