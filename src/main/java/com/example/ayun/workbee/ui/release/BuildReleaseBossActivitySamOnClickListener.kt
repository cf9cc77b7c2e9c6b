package com.example.ayun.workbee.ui.release

import android.view.View

/**
 * Adapts a Kotlin lambda to View.OnClickListener and forwards every click to it unchanged.
 */
internal class BuildReleaseBossActivitySamOnClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
