/*
 * Binds a list of JSON elements to branch rows. Each bind picks one of four icons by position,
 * parses the element into a BranchItemBean with Gson, and shows its name and its address followed
 * by the detailed part. Clicks are wired once per view holder when it is created and reported
 * through onItemClickListener.
 */
package com.example.ayun.workbee.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.ayun.workbee.R
import com.example.ayun.workbee.bean.BranchItemBean
import com.example.ayun.workbee.databinding.BranchLisItemLayoutBinding
import com.example.ayun.workbee.i.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * 分包列表适配器
 */

class BranchAdapter(
    var onItemClickListener: OnItemClickListener, //显示的分包数据列表
    val list: ArrayList<JsonElement>
) : RecyclerView.Adapter<BranchAdapter.VH>() {
    inner class VH(val inflate: BranchLisItemLayoutBinding) :
        RecyclerView.ViewHolder(inflate.root) {
        /**
         * The listener reads layoutPosition when the click happens, so a recycled holder reports
         * the row it currently shows rather than the one it was created for.
         */
        init { //点击事件，在item被点击时，回调外部写好的点击事件
            inflate.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    onItemClickListener.onItemClick(it, layoutPosition)
                }

            })
        }
    }

    val gson = Gson()

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): VH {
        val binding = BranchLisItemLayoutBinding.inflate(LayoutInflater.from(p0.context), p0, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //锚点图标，按位置轮换四种
    override fun onBindViewHolder(vh: VH, p1: Int) {
        // Positions cycle through the icons by remainder: for example, position 5 gives 5 % 4 = 1
        // and the second icon.
        when (p1 % 4) {
            0 -> {
                vh.inflate.ivImage.setImageResource(R.mipmap.ic_beanch_1)
            }
            1 -> {
                vh.inflate.ivImage.setImageResource(R.mipmap.ic_beanch_2)
            }
            2 -> {
                vh.inflate.ivImage.setImageResource(R.mipmap.ic_beanch_3)
            }
            3 -> {
                vh.inflate.ivImage.setImageResource(R.mipmap.ic_beanch_4)
            }
        }
        //实体化数据
        val bean = gson.fromJson<BranchItemBean>(list[p1], BranchItemBean::class.java)
        //应用到名字上
        vh.inflate.tvName.text = bean.name
        val address: String = bean.address
        val detailed: String = bean.detailed
        // An empty detailed part adds nothing, so the text is just the address; otherwise the two
        // parts are joined with no separator.
        val sb: String = address + if (!TextUtils.isEmpty(detailed)) {
            detailed
        } else {
            ""
        }
        //位置
        vh.inflate.tvAddress.text = sb
    }
}
