/*
 * Binds AppData entries to dock tiles. Add and remove entries show fixed icons. App entries load
 * the saved PNG through Glide when appLogoLocalPath is set, and otherwise use the in-memory
 * bitmap. Every bound logo view is then sized to LayoutConfig's item size, and the orientation
 * given at construction picks the tile layout.
 */
package com.lannoro.vis.applications.eaglauncher.cmapp

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lannoro.vis.applications.eaglauncher.R
import com.lannoro.vis.applications.eaglauncher.layout.LayoutConfig

import java.io.File

class CommonApplicationsAdapter(
    data: List<AppData> = emptyList(),
    isLandScape: Boolean = true,
) : BaseQuickAdapter<AppData, QuickViewHolder>(data) {
    /**
     * Read only in onCreateViewHolder; nothing changes it after construction.
     */
    private var _isLand = isLandScape
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AppData?) {
        Log.i("JKCommon--->", " comapp size : ${items.size} ")
        item?.let { info ->
            // A logo load still pending for the app this tile showed before is cancelled, so it
            // can't land on the new item.
            Glide.with(holder.itemView.context).clear(holder.getView<ImageView>(R.id.ivAppLogo))
            if (info.addOrRemove == AppData.DockAdd || info.addOrRemove == AppData.DockRemove) {
                Log.i("JKCommon--->", " item : $item ")
                holder.setImageResource(
                    R.id.ivAppLogo,
                    if (info.addOrRemove == AppData.DockAdd) R.drawable.ic_ca_add_app else R.drawable.ic_ca_remove_app
                )
            } else {
                // Any exception while setting the logo is swallowed, so binding still reaches the
                // sizing step.
                try {
                    // The file path is tried first because entries read back from storage have no
                    // bitmap.
                    if (!TextUtils.isEmpty(item.appLogoLocalPath)) {
                        val logoImageView = holder.getView<ImageView>(R.id.ivAppLogo)
                        val imageFile = File(item.appLogoLocalPath)
                        Glide.with(logoImageView.context)
                            .load(imageFile)
                            .into(logoImageView)
                    } else {
                        holder.setImageBitmap(R.id.ivAppLogo, item.appLogo)
                    }
                } catch (e: Exception) {
                }
            }
            // Width and height get the same value, so every tile, including the add and remove
            // buttons, is square.
            val layoutParams = holder.getView<ImageView>(R.id.ivAppLogo).layoutParams
            layoutParams.height = LayoutConfig.getCommonAppItemSize()
            layoutParams.width = LayoutConfig.getCommonAppItemSize()
            holder.getView<ImageView>(R.id.ivAppLogo).layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // viewType is ignored; the layout depends only on _isLand.
        return QuickViewHolder(if (_isLand) R.layout.item_app_com else R.layout.item_app_port_com, parent)
    }
}
