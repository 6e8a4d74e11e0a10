/*
 * Exposes a page's grid; the item view must be a RecyclerView, or the cast fails.
 */
package com.lannoro.auto.business.appropriate

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BoardAppListViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val recyclerView = itemView as RecyclerView
}
