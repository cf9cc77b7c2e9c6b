/*
 * Shows the detail screen for one moment category, reading the "type" extra sent by
 * MomentsActivity and setting the title to the matching category name.
 */
package com.example.ayun.workbee.ui.home.worker.moments

import android.os.Bundle
import android.view.View
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.databinding.ActivityMomentsDetailsBinding

class MomentsDetailsActivity:BaseActivity()  {
    private lateinit var inflate: ActivityMomentsDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityMomentsDetailsBinding.inflate(layoutInflater)
        setContentView(inflate.root)
        // Defaults to 0 when the extra is missing; initView has no case for 0 or for anything
        // outside 1 to 4, so the title is left blank.
        var type=intent.getIntExtra("type",0)

        initView(type)

    }

    private fun initView(type: Int) {
        var s=""
        when (type) {
            1-> {
                s="工友互助"
            } 2-> {
                s="法律援助"
            } 3-> {
                s="技能展示"
            } 4-> {
                s="技能培训"
            }
        }
        inflate.tvTitle.text=s
    }

    fun onClickFinish(view: View) {
        finish()
    }
}
