/*
 * Shows four moment categories and opens MomentsDetailsActivity for the tapped one, passing its
 * number from 1 to 4 as the "type" extra so the details screen can pick its title.
 */
package com.example.ayun.workbee.ui.home.worker.moments

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.ayun.workbee.R
import com.example.ayun.workbee.base.BaseActivity
import com.example.ayun.workbee.databinding.ActivityMomentsBinding
import com.example.ayun.workbee.utils.StatusBarUtil

class MomentsActivity:BaseActivity() {
    private lateinit var inflate: ActivityMomentsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflate = ActivityMomentsBinding.inflate(layoutInflater)
        setContentView(inflate.root)

        StatusBarUtil.setFullBlackword(this)
    }

    fun onClickFinish(view: View) {
        finish()
    }

    fun onItemClick(view: View) {
        // Stays 0 if the tapped view is none of the four rows, so the details screen then receives
        // 0 and shows no category title.
        var type=0
        when (view.id) {
            R.id.ll_moment_1 ->{
                type=1
            } R.id.ll_moment_2 ->{
                type=2
            } R.id.ll_moment_3 ->{
                type=3
            } R.id.ll_moment_4 ->{
                type=4
            }

        }
        val intent = Intent(this, MomentsDetailsActivity::class.java)
        intent.putExtra("type",type)
        startActivity(intent)
    }

}
