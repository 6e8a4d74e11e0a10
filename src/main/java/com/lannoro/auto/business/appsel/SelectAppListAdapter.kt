/*
 * Binds ELAppInfoData items into icon-and-name rows for the app picker, on top of
 * BaseQuickAdapter, which holds the list and supplies item clicks and getItem. onCreateViewHolder
 * inflates the item layout, ItemVH finds its two views once, and onBindViewHolder copies each
 * item's icon and name into them.
 */
package com.lannoro.auto.business.appsel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.lannoro.auto.business.select.app.dialog.ui.R
import com.lannoro.auto.xxutils.xbean.ELAppInfoData

class SelectAppListAdapter(datas: MutableList<ELAppInfoData>) :
    BaseQuickAdapter<ELAppInfoData, SelectAppListAdapter.ItemVH>(datas) {
    /**
     * For a null item, the holder keeps whatever icon and name it showed from an earlier binding.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: ELAppInfoData?) {
        item?.let {
            holder.ivAppIcon.setImageDrawable(it.icon)
            holder.tvAppName.text = it.appName
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        val v = LayoutInflater.from(context).inflate(R.layout.item_select_app, parent, false)
        return ItemVH(v)
    }

    /**
     * Both views are found once when the holder is created, so binding does no lookups.
     */
    class ItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAppIcon: ImageView = itemView.findViewById(R.id.ivAppIcon)
        val tvAppName: TextView = itemView.findViewById(R.id.tvAppName)
    }
}
