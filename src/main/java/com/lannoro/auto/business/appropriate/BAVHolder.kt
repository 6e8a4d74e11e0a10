/*
 * Holds the icon, name and selection-marker views of one grid cell, found once when the holder is
 * created so that binding can reuse them.
 */
package com.lannoro.auto.business.appropriate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.auto.business.appropriate.ui.R

class BAVHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivAppIcon = itemView.findViewById<ImageView>(R.id.ivAppIcon)
    val tvAppName = itemView.findViewById<TextView>(R.id.tvAppName)
    val vSelected = itemView.findViewById<View>(R.id.vSelected)
}
