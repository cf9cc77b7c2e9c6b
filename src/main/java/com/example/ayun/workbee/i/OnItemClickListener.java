/*
 * Reports a clicked item's view and position; the view may be null.
 */
package com.example.ayun.workbee.i;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
