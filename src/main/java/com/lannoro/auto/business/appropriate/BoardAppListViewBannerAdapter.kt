/*
 * Turns a list of pages into banner pages, each a five-column grid backed by its own list adapter.
 * The edit flag and click callback are copied into a new list adapter on every bind, so later
 * changes reach only pages bound afterwards.
 */
package com.lannoro.auto.business.appropriate

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.youth.banner.adapter.BannerAdapter

class BoardAppListViewBannerAdapter(private val appInfoList: List<List<ELAppInfoData>>)
    : BannerAdapter<List<ELAppInfoData>, BoardAppListViewPagerHolder>(appInfoList) {
    var onItemClickCallback = { app: ELAppInfoData ->

    }
    var isOpenEdit : Boolean = false

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BoardAppListViewPagerHolder {
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 可添加你的自定义配置
            layoutManager = GridLayoutManager(parent.context, 5)
        }
        return BoardAppListViewPagerHolder(recyclerView)
    }

    override fun onBindView(
        holder: BoardAppListViewPagerHolder,
        data: List<ELAppInfoData>,
        position: Int,
        size: Int
    ) {
        // The page is read from appInfoList by position, not from the data argument.
        val dataSource = appInfoList[position]
        val recyclerView = holder.recyclerView
        // A fresh list adapter replaces any earlier one on this recycled grid each time the page
        // is bound.
        val adapter = BoardAppListAdapter().apply {
            items = dataSource
            isOpenEdit = this@BoardAppListViewBannerAdapter.isOpenEdit
            onItemClickCallback = this@BoardAppListViewBannerAdapter.onItemClickCallback
        }
        recyclerView.adapter = adapter
    }

    override fun getItemCount(): Int {
        return appInfoList.size
    }
}
