/*
 * Turns each raw JSON element of a project list into a row. Every bind parses the element into a
 * ProjectDetailItemBean with Gson and fills the title, salary, an info line and a description. Row
 * clicks go to the supplied OnItemClickListener with the bound position.
 */
package com.example.ayun.workbee.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.ayun.workbee.bean.ProjectDetailItemBean
import com.example.ayun.workbee.databinding.ProjectVpListLayoutBinding
import com.example.ayun.workbee.i.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonElement

class BossProjectListAdapter(private val list: List<JsonElement>, private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<BossProjectListAdapter.VH>() {
    inner class VH(val inflate: ProjectVpListLayoutBinding) : RecyclerView.ViewHolder(inflate.root)

    private val gson = Gson()

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): VH {
        val binding = ProjectVpListLayoutBinding.inflate(LayoutInflater.from(p0.context), p0, false)

        return VH(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val element = list[position]
        // Parsing happens on every bind, so scrolling back to a row parses its JSON again.
        val bean = gson.fromJson<ProjectDetailItemBean>(element, ProjectDetailItemBean::class.java)
        val class_name: String = bean.class_name
        vh.inflate.tvTitle.text = class_name

        val salary_text: String = bean.salary_text
        if (!TextUtils.isEmpty(salary_text)) {
            vh.inflate.tvPrice.visibility = View.VISIBLE
            vh.inflate.tvPrice.text = salary_text
        } else {
            vh.inflate.tvPrice.visibility = View.GONE
        }

        // info is built from two optional parts: with only work years it reads 工龄: plus the years,
        // with only education it starts with a space, and with both the space joins them.
        var info=""
        val education_text: String = bean.education_text

        val empiric: String = bean.empiric_text
        if (!TextUtils.isEmpty(empiric)){
            info="工龄:"+empiric
        }
        if (!TextUtils.isEmpty(education_text)){
            info=info+ " 学历:"+education_text
        }
        var description: String = bean.description
        if (TextUtils.isEmpty(description)){
            description="暂无描述"
        }
        // When info is empty the description moves up into tvInfo and tvDesc is hidden, so tvInfo
        // is not left empty.
        if (!TextUtils.isEmpty(info)){
            vh.inflate.tvInfo.text=info
            vh.inflate.tvDesc.text=description
            vh.inflate.tvDesc.visibility=View.VISIBLE
        } else{
            vh.inflate.tvInfo.text=description
            vh.inflate.tvDesc.visibility=View.GONE
        }

        vh.inflate.root.setOnClickListener {
            onItemClickListener.onItemClick(it, position)
        }
    }


}
