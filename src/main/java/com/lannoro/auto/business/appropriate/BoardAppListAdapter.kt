/*
 * Binds one page of apps into grid cells and reports taps to a callback set by the owner.
 */
package com.lannoro.auto.business.appropriate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.lannoro.auto.business.appropriate.ui.R
import com.lannoro.auto.xxutils.xbean.ELAppInfoData

class BoardAppListAdapter : BaseQuickAdapter<ELAppInfoData, BAVHolder>() {
    var onItemClickCallback = { app: ELAppInfoData ->

    }
    /**
     * Edit mode shows the selection marker for non-system apps and lets a tap toggle their
     * selection.
     */
    var isOpenEdit : Boolean = false

    override fun onBindViewHolder(holder: BAVHolder, position: Int, item: ELAppInfoData?) {
        if (item == null) return
        holder.ivAppIcon.setImageDrawable(item.icon)
        holder.tvAppName.text = item.appName
        holder.vSelected.isSelected = item.selected
        holder.vSelected.visibility = if (isOpenEdit && !item.isSysApp) View.VISIBLE else View.GONE
        // In edit mode, a tap on a system app is ignored and reaches no callback. Any other app
        // flips its selected flag, is redrawn at the position captured at bind time, and is still
        // passed to the callback.
        holder.itemView.setOnClickListener {
            if (isOpenEdit){
                if (item.isSysApp) return@setOnClickListener
                // 选中/反选
                item.selected = !item.selected
                notifyItemChanged(position)
            }
            onItemClickCallback(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BAVHolder {
        return BAVHolder(LayoutInflater.from(context).inflate(R.layout.board_app_list_item,parent,false))
    }

}
