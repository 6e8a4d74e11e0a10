/*
 * Places the launcher's dock on one screen edge and arranges the main content beside it, driven by
 * one layout setting kept as a JSON string in KSPDataStore. getLayoutSettingConfig reads that
 * setting on every call, and on first use builds and saves defaults that depend on
 * isLandSpaceScreen. inflateDockView sets isLandSpaceScreen first, then inflates the dock layout
 * for the stored side into the parent, pins the parent to that edge and moves the content next to
 * it, and finally sizes the three menu icons through onDockViewThreeMenuSize. The other helpers
 * turn the same setting into picture-in-picture weights, list orientation, item gaps and item
 * size, while updateLayoutConfig replaces the stored setting.
 */
package com.lannoro.vis.applications.eaglauncher.layout

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.auto.framework.ext.DisplayUtil
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import com.lannoro.auto.xxutils.datastore.KSPDataStore
import com.lannoro.vis.applications.eaglauncher.R
import com.lannoro.vis.applications.eaglauncher.setting.LayoutConfigData
import com.hjq.gson.factory.GsonFactory
import timber.log.Timber

object LayoutConfig {

    /**
     * Single key under which the whole LayoutConfigData is stored as one Gson JSON string.
     */
    private const val LAYOUT_SETTING_CONFIG = "layout_config_setting"
    /**
     * Ratio strings have the form "first:second" and are split by setPipWeight; this one is the
     * portrait default and the "3:2" below is the landscape default.
     */
    const val PIP_BT_1 = "1:1"
    const val PIP_BT_2 = "2:3"
    const val DEFAULT_PIP_BETWEEN_RADIO = "3:2"
    /**
     * Value in dp, used both as the default dock margin and as the fixed bottom margin given to
     * the content view in every branch.
     */
    const val DEFAULT_DOCK_MARGIN_TO_SCREEN = 20
    /**
     * Default icon sizes in dp: the landscape default is 60 and the portrait default is 80.
     */
    const val DEFAULT_MENU_ICON_SIZE_LANDSPACE_HORIZONTAL = 60
    const val DEFAULT_MENU_ICON_SIZE_LANDSPACE_VERTICALL = 50
    const val DEFAULT_MENU_ICON_SIZE_PROIT = 80
    /**
     * Starts true and is changed only by inflateDockView; first-run defaults and the min, max and
     * default size getters all read it.
     */
    var isLandSpaceScreen: Boolean = true
    /**
     * Returns the dock view, or null when the dock is hidden or the stored orientation is none of
     * the four sides; both dockParentView and contentView must carry RelativeLayout.LayoutParams
     * or the casts throw.
     */
    fun inflateDockView(
        dockParentView: ViewGroup,
        contentView: LinearLayout,
        isLandSpace: Boolean = true
    ): View? {
        // Has to be set before getLayoutSettingConfig so that first-run defaults match the current
        // screen.
        isLandSpaceScreen =
            isLandSpace
        var dockMenuView: View? = null
        val setData = getLayoutSettingConfig()
        val dockDirection = setData.orientation

        // Hidden dock: nothing is inflated and the content only gets the fixed bottom margin.
        if (setData.isAwaysGone) {
            val layoutParams1 = contentView.layoutParams as RelativeLayout.LayoutParams
            layoutParams1.bottomMargin = DisplayUtil.dpToPx(
                DEFAULT_DOCK_MARGIN_TO_SCREEN
            )
            contentView.layoutParams = layoutParams1
            return null
        }
        // An orientation value outside the four constants matches no branch, so no layout is
        // changed and null is returned.
        when (dockDirection) {
            DockOrientation.BOTTOM -> {

                // With attachToRoot true, LayoutInflater returns the root, so dockMenuView is
                // dockParentView itself and later findViewById calls search the whole parent.
                dockMenuView = LayoutInflater.from(
                    Utils.getApp()
                ).inflate(
                    if (isLandSpaceScreen) R.layout.dock_bottom_menu
                    else R.layout.dock_bottom_menu_protiat, dockParentView, true
                )
                //设置menu到屏幕底部距离
                val layoutParamsLaunch = dockParentView.layoutParams as
                        RelativeLayout.LayoutParams
                // dockMargin is in dp; for example, the default of 20 dp is converted to pixels
                // here.
                layoutParamsLaunch.bottomMargin = DisplayUtil.dpToPx(setData.dockMargin)
                // addRule adds to any rules already on these params without clearing them, so
                // rules set by an earlier call on the same params stay in place.
                layoutParamsLaunch.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                dockParentView.layoutParams = layoutParamsLaunch
                val layoutParams1 = contentView.layoutParams as RelativeLayout.LayoutParams
                layoutParams1.bottomMargin = DisplayUtil.dpToPx(
                    DEFAULT_DOCK_MARGIN_TO_SCREEN
                )
                // RelativeLayout resolves ABOVE against a sibling, so the view with id
                // dockParentLayout must share contentView's parent.
                layoutParams1.addRule(RelativeLayout.ABOVE, R.id.dockParentLayout)
                contentView.layoutParams = layoutParams1
                // Runs after inflation because the three icons exist only inside the layout that
                // was just inflated.
                onDockViewThreeMenuSize(dockMenuView, setData)
            }
            DockOrientation.LEFT -> {
                dockMenuView = LayoutInflater.from(
                    Utils.getApp()
                ).inflate(
                    if (isLandSpaceScreen) R.layout.dock_left_menu
                    else R.layout.dock_left_menu_prot, dockParentView, true
                )
                //左侧的L1左侧的边距
                val layoutParamsLaunch =
                    dockParentView.layoutParams as RelativeLayout.LayoutParams
                layoutParamsLaunch.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                layoutParamsLaunch.leftMargin = DisplayUtil.dpToPx(setData.dockMargin)
                dockParentView.layoutParams = layoutParamsLaunch

                //内容的变化
                val layoutParams1 = contentView.layoutParams as RelativeLayout.LayoutParams
                layoutParams1.bottomMargin = DisplayUtil.dpToPx(
                    DEFAULT_DOCK_MARGIN_TO_SCREEN
                )
                // Puts the content to the right of the dock, which is pinned to the left edge.
                layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.dockParentLayout)
                contentView.layoutParams = layoutParams1
                onDockViewThreeMenuSize(dockMenuView, setData)
            }
            DockOrientation.RIGHT -> {
                dockMenuView = LayoutInflater.from(
                    Utils.getApp()
                ).inflate(
                    if (isLandSpaceScreen) R.layout.dockl_right_menu
                    else R.layout.dock_right_menu_prot, dockParentView, true
                )
                //右侧的边距
                val layoutParamsLaunch = dockParentView.layoutParams
                        as RelativeLayout.LayoutParams
                layoutParamsLaunch.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                layoutParamsLaunch.rightMargin = DisplayUtil.dpToPx(setData.dockMargin)
                dockParentView.layoutParams = layoutParamsLaunch

                //内容的变化
                val layoutParams1 = contentView.layoutParams as RelativeLayout.LayoutParams
                layoutParams1.bottomMargin = DisplayUtil.dpToPx(
                    DEFAULT_DOCK_MARGIN_TO_SCREEN
                )
                // Puts the content to the left of the dock, which is pinned to the right edge.
                layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.dockParentLayout)
                contentView.layoutParams = layoutParams1
                onDockViewThreeMenuSize(dockMenuView, setData)
            }
            // In portrait, TOP reuses the same portrait layout as BOTTOM; only the alignment rules
            // below differ.
            DockOrientation.TOP
            -> {
                dockMenuView = LayoutInflater.from(
                    Utils.getApp()
                ).inflate(
                    if (isLandSpaceScreen) R.layout.dock_top_menu
                    else R.layout.dock_bottom_menu_protiat, dockParentView, true
                )
                //顶部的边距
                val layoutParamsLaunch =
                    dockParentView.layoutParams as RelativeLayout.LayoutParams
                layoutParamsLaunch.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                layoutParamsLaunch.topMargin = DisplayUtil.dpToPx(setData.dockMargin)
                dockParentView.layoutParams = layoutParamsLaunch

                //内容的变化
                val layoutParams1 = contentView.layoutParams as RelativeLayout.LayoutParams
                layoutParams1.bottomMargin = DisplayUtil.dpToPx(
                    DEFAULT_DOCK_MARGIN_TO_SCREEN
                )
                layoutParams1.addRule(RelativeLayout.BELOW, R.id.dockParentLayout)
                contentView.layoutParams = layoutParams1
                onDockViewThreeMenuSize(dockMenuView, setData)
            }
        }
        return dockMenuView
    }

    /***
     * 根据App的属性，设置PIP的权重
     */
    fun setPipWeight(firstPipView: FrameLayout, twoPipView: FrameLayout) {
        // A value containing ":" uses its first two parts as weights, so "3:2" gives 3f and 2f and
        // the first view gets 60%. Any other value is read as a whole-number percent for the first
        // view, so "70" gives 70 and 30. Any parse or cast failure is swallowed, which can leave
        // the first weight changed and the second one not.
        try {
            val setData = getLayoutSettingConfig()


            if (setData.pipsRation.contains(":")) {
                val nRatioList = setData.pipsRation.split(":")
                val p1 = nRatioList[0]
                val p2 = nRatioList[1]
                val param0 = firstPipView.layoutParams as LinearLayout.LayoutParams
                param0.weight = p1.toFloat()
                firstPipView.layoutParams = param0
                val param1 = twoPipView.layoutParams as LinearLayout.LayoutParams
                param1.weight = p2.toFloat()
                twoPipView.layoutParams = param1
            } else {
                Timber.tag("LayoutConfig").i("自定义比列 : ${setData.pipsRation}")
                // A non-numeric value throws NumberFormatException here, and the catch below
                // absorbs it.
                val p1 = setData.pipsRation.toInt()
                val p2 = 100 - p1
                Timber.tag("LayoutConfig").i("自定义比列分拆(Int) : p1: $p1 ; p2 : $p2")
                val param0 = firstPipView.layoutParams as LinearLayout.LayoutParams
                param0.weight = p1.toFloat()
                firstPipView.layoutParams = param0
                val param1 = twoPipView.layoutParams as LinearLayout.LayoutParams
                param1.weight = p2.toFloat()
                twoPipView.layoutParams = param1
            }
        } catch (ignore: Exception) {
        }

    }

    /**
     * Gives the three menu icons the same width and height, for example 60 dp in landscape by
     * default. The ids ivHomeMenu, ivPipMenu and ivWidgetMenu must all exist under dockView inside
     * LinearLayouts, otherwise the lookups or casts fail.
     */
    fun onDockViewThreeMenuSize(dockView: View, layouConfig: LayoutConfigData) {
        Timber.tag("LayoutConfig").i(layouConfig.toString())
        val homeMenuIv = dockView.findViewById<ImageView>(R.id.ivHomeMenu)
        val pipMenuIv = dockView.findViewById<ImageView>(R.id.ivPipMenu)
        val widgetMenuIv = dockView.findViewById<ImageView>(R.id.ivWidgetMenu)

        val homeParams = homeMenuIv.layoutParams as LinearLayout.LayoutParams
        homeParams.width = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        homeParams.height = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        homeMenuIv.layoutParams = homeParams

        val dplayPapams = pipMenuIv.layoutParams as LinearLayout.LayoutParams
        dplayPapams.width = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        dplayPapams.height = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        pipMenuIv.layoutParams = dplayPapams

        val widgetParams = widgetMenuIv.layoutParams as LinearLayout.LayoutParams
        widgetParams.width = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        widgetParams.height = DisplayUtil.dpToPx(layouConfig.dockItemIconSize)
        widgetMenuIv.layoutParams = widgetParams

    }

    /**
     * No caching: every call reads the store again. The first call with an empty store saves
     * defaults. In landscape these are BOTTOM, "3:2" and 60 dp; in portrait they are TOP, "1:1"
     * and 80 dp. Both use a 20 dp margin and a visible dock. After that save, later orientation
     * changes no longer affect the stored values.
     */
    fun getLayoutSettingConfig(): LayoutConfigData {
        val configData = KSPDataStore.getData(LAYOUT_SETTING_CONFIG, "")

        if (TextUtils.isEmpty(configData)) {
            val orientation = if (isLandSpaceScreen) {
                DockOrientation.BOTTOM
            } else {
                DockOrientation.TOP
            }

            val pipBLance =
                if (isLandSpaceScreen) DEFAULT_PIP_BETWEEN_RADIO else PIP_BT_1

            val defaultDockSize = if (isLandSpaceScreen) {
                DEFAULT_MENU_ICON_SIZE_LANDSPACE_HORIZONTAL
            } else {
                DEFAULT_MENU_ICON_SIZE_PROIT
            }

            // Arguments are passed by position, so their order must match the LayoutConfigData
            // constructor.
            val layoutData = LayoutConfigData(
                orientation,
                isLandSpaceScreen,
                false
                , pipBLance,
                DEFAULT_DOCK_MARGIN_TO_SCREEN, defaultDockSize
            )
            KSPDataStore.putData(LAYOUT_SETTING_CONFIG, GsonFactory.getSingletonGson().toJson(layoutData))
            return layoutData
        } else {
            // Gson's fromJson throws on malformed JSON, and nothing here catches it.
            return GsonFactory.getSingletonGson().fromJson(configData, LayoutConfigData::class.java)
        }
    }

    /**
     * Size bounds depend only on isLandSpaceScreen and ignore the stored setting.
     */
    fun getDockItemMinSize(): Float {
        return if (isLandSpaceScreen) 30f else 40f

    }

    fun getDockItemMaxSize(): Float {
        return if (isLandSpaceScreen) 120f else 160f
    }

    fun getDockItemDefaultSize(): Int {
        return if (isLandSpaceScreen) DEFAULT_MENU_ICON_SIZE_LANDSPACE_HORIZONTAL else DEFAULT_MENU_ICON_SIZE_PROIT
    }

    /***
     *  获取主页布局中，常用应用列表View的布局方向
     */
    fun getCommonAppRecycleViewOrientation(): Int {
        val setData = getLayoutSettingConfig()
        return when (setData.orientation) {
            DockOrientation.LEFT
            -> {
                RecyclerView.VERTICAL
            }
            DockOrientation.RIGHT -> {
                RecyclerView.VERTICAL
            }
            DockOrientation.BOTTOM -> {
                RecyclerView.HORIZONTAL
            }
            DockOrientation.TOP -> {
                RecyclerView.HORIZONTAL
            }
            else -> {
                RecyclerView.HORIZONTAL
            }
        }
    }

    /**
     * Returns 18 dp in pixels or 0. For TOP and BOTTOM the gap goes on the side asked for with
     * isRight true; for LEFT and RIGHT it goes on the side asked for with isRight false. For
     * example, BOTTOM with isRight true gives 18 dp and false gives 0, and an unknown orientation
     * always gives 0.
     */
    fun getCommonAppItemGap(isRight: Boolean): Int {
        val setData = getLayoutSettingConfig()
        return when (setData.orientation) {
            DockOrientation.LEFT
            -> {
                if (!isRight) {
                    ConvertUtils.dp2px(18f)
                } else {
                    0
                }
            }
            DockOrientation.RIGHT -> {
                if (!isRight) {
                    ConvertUtils.dp2px(18f)
                } else {
                    0
                }
            }
            DockOrientation.BOTTOM -> {
                if (isRight) {
                    ConvertUtils.dp2px(18f)
                } else {
                    0
                }
            }
            DockOrientation.TOP -> {
                if (isRight) {
                    ConvertUtils.dp2px(18f)
                } else {
                    0
                }
            }
            else -> {
                0
            }
        }
    }

    /**
     * Converts the stored dock icon size to pixels, so list items match the dock icons.
     */
    fun getCommonAppItemSize(): Int {
        val setData = getLayoutSettingConfig()
        return DisplayUtil.dpToPx(setData.dockItemIconSize)
    }

    /**
     * The setting is read fresh every time, so the next getter sees the new value, but a dock
     * already inflated keeps its layout until inflateDockView runs again.
     */
    fun updateLayoutConfig(configData: LayoutConfigData) {
        KSPDataStore.putData(LAYOUT_SETTING_CONFIG, GsonFactory.getSingletonGson().toJson(configData))
    }
}
