/*
 * Reports a selected position as the only argument, with no return value.
 */
package com.example.ayun.workbee.i;

public interface OnSelectedListener {

    void onSelected(int position);
}
