/*
 * Two callbacks, logout and onPreReleaseChange, taking no arguments and returning nothing.
 */
package com.example.ayun.workbee.i;

public interface HomeFragmentListener {

    void logout();
    void onPreReleaseChange();
}
