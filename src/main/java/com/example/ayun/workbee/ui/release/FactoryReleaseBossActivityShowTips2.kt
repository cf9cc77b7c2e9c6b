package com.example.ayun.workbee.ui.release

import android.content.DialogInterface

/**
 * This is a stateless singleton, so one instance serves every dialog, and any button only
 * dismisses it.
 */
internal object FactoryReleaseBossActivityShowTips2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
