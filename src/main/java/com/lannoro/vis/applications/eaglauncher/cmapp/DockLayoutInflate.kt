/*
 * Builds the launcher's dock in one of two modes, chosen by LayoutConfig's layout setting: inline
 * inside the home layout, or as a swipe-out drawer on one screen edge. inflateDockLayout must run
 * first. It picks the landscape or portrait layout variant, stores the dock in dockView and, in
 * drawer mode, wires a SmartSwipe DrawerConsumer whose listener toggles the edge handle and the
 * indicator view. initViewAndData then reads dockView to bind the common-apps RecyclerView to a
 * lazily built adapter and to hook up the home, PiP and widget menu buttons. The two calls share
 * dockView and itemAdapter, and inflateDockLayout returns this so they can be chained.
 */
package com.lannoro.vis.applications.eaglauncher.cmapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.consumer.DrawerConsumer
import com.billy.android.swipe.listener.SimpleSwipeListener
import com.lannoro.auto.business.appropriate.export.AppropriateBridgeService
import com.lannoro.auto.business.appsel.export.AppSelectBridgeService
import com.lannoro.auto.framework.ext.DisplayUtil
import com.blankj.utilcode.util.Utils
import com.lannoro.vis.applications.eaglauncher.FeatureCom
import com.lannoro.vis.applications.eaglauncher.R
import com.lannoro.vis.applications.eaglauncher.layout.DockOrientation
import com.lannoro.vis.applications.eaglauncher.layout.LayoutConfig

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * isLandSpace picks the landscape (landspace) or portrait (proit) layout variants and is also
 * handed straight to the adapter.
 */
class DockLayoutInflate(private val isLandSpace: Boolean) {
    /**
     * Starts as the constructor flag; inflateDockLayout publishes this value to LayoutConfig and
     * uses it to choose every layout resource.
     */
    private var _isScreenMode: Boolean = isLandSpace
    /**
     * Null until inflateDockLayout sets it. initViewAndData and the swipe callbacks both depend on
     * it, so inflateDockLayout has to be called first.
     */
    private var dockView: View? = null
    /**
     * The default list is taken once at construction; the lazy adapter below wraps this list as it
     * stands when first used.
     */
    private var comAppItems: List<AppData> = FeatureCom.getDefaultComAppList()
    /**
     * Built on first access, which happens in initViewAndData. It uses the constructor flag
     * isLandSpace, not _isScreenMode.
     */
    private val itemAdapter: CommonApplicationsAdapter by lazy {
        CommonApplicationsAdapter(comAppItems, isLandSpace)
    }
    /**
     * Public so callers can reach the list after initViewAndData. It stays null if
     * inflateDockLayout has not run or the dock layout has no editAppRecyclerView.
     */
    var commonUseAppRecyclerView: RecyclerView? = null

    /**
     * Returns this so a caller can chain initViewAndData. The handle views for all four edges are
     * looked up up front because the handles for the sides that are not configured must be hidden.
     */
    fun inflateDockLayout(rootView: View): DockLayoutInflate {

        rootView.setBackgroundResource(R.drawable.wallpaper_dark)
        val drawerBottomLagRelayout = rootView.findViewById<RelativeLayout>(R.id.drawerLagRelayout)
        val drawerTopLagRelayout = rootView.findViewById<RelativeLayout>(R.id.drawerTopLagRelayout)
        val drawerLeftLagRelayout = rootView.findViewById<RelativeLayout>(R.id.drawerLeftLagRelayout)
        val drawerRightLagRelayout = rootView.findViewById<RelativeLayout>(R.id.drawerRightLagRelayout)
        val dockParentLayout = rootView.findViewById<LinearLayout>(R.id.dockParentLayout)
        val containerWLayout = rootView.findViewById<LinearLayout>(R.id.containerWLayout)
        // The shared LayoutConfig flag is written before getLayoutSettingConfig and the inflate
        // calls run, so they see this instance's mode.
        LayoutConfig.isLandSpaceScreen = _isScreenMode
        val layoutSettingConfig = LayoutConfig.getLayoutSettingConfig()
        // When isAwaysGone is false, the dock is inline: every edge handle is hidden and
        // LayoutConfig inflates the dock into dockParentLayout and containerWLayout with no swipe
        // drawer. When it is true, the dock is a drawer on the configured edge.
        if (!layoutSettingConfig.isAwaysGone) {
            drawerBottomLagRelayout.visibility = View.GONE
            drawerTopLagRelayout.visibility = View.GONE
            drawerLeftLagRelayout.visibility = View.GONE
            drawerRightLagRelayout.visibility = View.GONE
            dockView = LayoutConfig.inflateDockView(dockParentLayout, containerWLayout, _isScreenMode)
        } else {
            //主页底部增加间距
            val params = containerWLayout.layoutParams as RelativeLayout.LayoutParams
            // The cast requires containerWLayout to sit in a RelativeLayout; with any other parent
            // it throws ClassCastException.
            params.bottomMargin = DisplayUtil.dpToPx(20)
            containerWLayout.layoutParams = params
            // Any orientation other than the four DockOrientation sides inflates
            // nothing, so dockView keeps its previous value and no drawer view is set.
            when (layoutSettingConfig.orientation) {
                DockOrientation.BOTTOM -> {
                    // Inflating with a null parent and attachToRoot false drops the root element's
                    // XML layout params, which is why the posted block below sets them explicitly.
                    // Inflation uses the application context from Utils.getApp(), not the
                    // activity.
                    dockView = LayoutInflater.from(Utils.getApp()).inflate(if (_isScreenMode) R.layout.dock_drawer_menu_bottom_landspace else R.layout.dock_drawer_menu_bottom_proit, null, false)
                    drawerBottomLagRelayout.visibility = View.VISIBLE
                    drawerTopLagRelayout.visibility = View.GONE
                    drawerLeftLagRelayout.visibility = View.GONE
                    drawerRightLagRelayout.visibility = View.GONE
                    // Runs on the new view before it is attached, using the same config that later
                    // decides the drawer side.
                    LayoutConfig.onDockViewThreeMenuSize(dockView!!, layoutSettingConfig)
                    // post defers the block until the view is attached, so the size is read then
                    // instead of right after inflation, when a never-measured view reports 0. Top
                    // and bottom drawers get full width and a fixed height.
                    dockView?.post {
                        Timber.tag("LayoutConfig-Swipe").i("dockDrawerView : W:${dockView?.measuredWidth} ; H:${dockView?.measuredHeight}")
                        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dockView?.measuredHeight!!)
                        dockView?.layoutParams = params
                    }
                }
                DockOrientation.LEFT -> {
                    dockView = LayoutInflater.from(Utils.getApp()).inflate(if (_isScreenMode) R.layout.dock_drawer_menu_left_landspace else R.layout.dock_drawer_menu_left_proit, null, false)
                    drawerBottomLagRelayout.visibility = View.GONE
                    drawerTopLagRelayout.visibility = View.GONE
                    drawerLeftLagRelayout.visibility = View.VISIBLE
                    drawerRightLagRelayout.visibility = View.GONE
                    LayoutConfig.onDockViewThreeMenuSize(dockView!!, layoutSettingConfig)
                    dockView?.post {
                        Timber.tag("LayoutConfig-Swipe").i("dockDrawerView : W:${dockView?.measuredWidth} ; H:${dockView?.measuredHeight}")
                        // Left and right drawers swap the axes: the width is fixed to the measured
                        // width and the height matches the parent.
                        val params = FrameLayout.LayoutParams(dockView?.measuredWidth!!,ViewGroup.LayoutParams.MATCH_PARENT)
                        dockView?.layoutParams = params
                    }

                }
                DockOrientation.RIGHT -> {
                    dockView = LayoutInflater.from(Utils.getApp()).inflate(if (_isScreenMode) R.layout.dock_drawer_menu_right_landspace else R.layout.dock_drawer_mune_right_proit, null, false)
                    drawerBottomLagRelayout.visibility = View.GONE
                    drawerTopLagRelayout.visibility = View.GONE
                    drawerLeftLagRelayout.visibility = View.GONE
                    drawerRightLagRelayout.visibility = View.VISIBLE
                    LayoutConfig.onDockViewThreeMenuSize(dockView!!, layoutSettingConfig)
                    dockView?.post {
                        Timber.tag("LayoutConfig-Swipe").i("dockDrawerView : W:${dockView?.measuredWidth} ; H:${dockView?.measuredHeight}")
                        val params = FrameLayout.LayoutParams(dockView?.measuredWidth!!,ViewGroup.LayoutParams.MATCH_PARENT)
                        dockView?.layoutParams = params
                    }
                }
                DockOrientation.TOP -> {
                    dockView = LayoutInflater.from(Utils.getApp()).inflate(if (_isScreenMode) R.layout.dock_drawer_menu_top_landspace else R.layout.dock_drawer_menu_top_proit, null, false)
                    drawerBottomLagRelayout.visibility = View.GONE
                    drawerTopLagRelayout.visibility = View.VISIBLE
                    drawerLeftLagRelayout.visibility = View.GONE
                    drawerRightLagRelayout.visibility = View.GONE
                    LayoutConfig.onDockViewThreeMenuSize(dockView!!, layoutSettingConfig)
                    dockView?.post {
                        Timber.tag("LayoutConfig-Swipe").i("dockDrawerView : W:${dockView?.measuredWidth} ; H:${dockView?.measuredHeight}")
                        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dockView?.measuredHeight!!)
                        dockView?.layoutParams = params
                    }
                }
            }
            //配置主页面滑入动效
            val dockDrawerSlag = dockView?.findViewById<View>(R.id.indaterView)
            // wrap returns the SmartSwipe wrapper around rootView and addConsumer returns the
            // DrawerConsumer, so the chained setters configure the drawer. Only the side matching
            // the config receives dockView.
            SmartSwipe.wrap(rootView).addConsumer(DrawerConsumer())
                    .apply {
                        when (layoutSettingConfig.orientation) {
                            DockOrientation.BOTTOM -> {
                                setBottomDrawerView(dockView)
                            }
                            DockOrientation.LEFT -> {
                                setLeftDrawerView(dockView)
                            }
                            DockOrientation.RIGHT -> {
                                setRightDrawerView(dockView)
                            }
                            DockOrientation.TOP -> {
                                setTopDrawerView(dockView)
                            }
                        }
                    }.setScrimColor(0x2F000000)
                    .setShadowColor(-0x80000000).addListener(object : SimpleSwipeListener() {
                        // Only STATE_DRAGGING changes views here; every other state just logs and
                        // passes to super.
                        override fun onSwipeStateChanged(wrapper: SmartSwipeWrapper, consumer: SwipeConsumer, state: Int, direction: Int, progress: Float) {
                            Timber.tag("LayoutConfig-Swipe").i("onSwipeStateChanged : $state ; direction:$direction ;progress :$progress ")
                            // Dragging gets the same handling as an open drawer: the edge handle
                            // for the current side is hidden and the indicator is shown as soon as
                            // that state is reported.
                            if (state == SwipeConsumer.STATE_DRAGGING) {
                                when (layoutSettingConfig.orientation) {
                                    DockOrientation.BOTTOM -> {
                                        drawerBottomLagRelayout.visibility = View.GONE
                                    }
                                    DockOrientation.LEFT -> {
                                        drawerLeftLagRelayout.visibility = View.GONE
                                    }
                                    DockOrientation.RIGHT -> {
                                        drawerRightLagRelayout.visibility = View.GONE
                                    }
                                    DockOrientation.TOP -> {
                                        drawerTopLagRelayout.visibility = View.GONE
                                    }
                                }
                                // indaterView was looked up once from dockView before the listener
                                // was built; if that view is absent, the safe call skips it.
                                dockDrawerSlag?.visibility = View.VISIBLE
                            }
                            super.onSwipeStateChanged(wrapper, consumer, state, direction, progress)
                        }

                        // Repeats the dragging branch, so the handle is hidden and the indicator
                        // shown whenever the drawer reports opened.
                        override fun onSwipeOpened(wrapper: SmartSwipeWrapper, consumer: SwipeConsumer, direction: Int) {
                            Timber.tag("LayoutConfig-Swipe").i(" onSwipeOpened  direction:$direction  ")
                            when (layoutSettingConfig.orientation) {
                                DockOrientation.BOTTOM -> {
                                    drawerBottomLagRelayout.visibility = View.GONE
                                }
                                DockOrientation.LEFT -> {
                                    drawerLeftLagRelayout.visibility = View.GONE
                                }
                                DockOrientation.RIGHT -> {
                                    drawerRightLagRelayout.visibility = View.GONE
                                }
                                DockOrientation.TOP -> {
                                    drawerTopLagRelayout.visibility = View.GONE
                                }
                            }
                            dockDrawerSlag?.visibility = View.VISIBLE
                            super.onSwipeOpened(wrapper, consumer, direction)
                        }

                        // Undoes the open state: the configured side's handle comes back and the
                        // indicator is hidden. The other three handles stay gone, as set at
                        // inflation.
                        override fun onSwipeClosed(wrapper: SmartSwipeWrapper, consumer: SwipeConsumer, direction: Int) {
                            when (layoutSettingConfig.orientation) {
                                DockOrientation.BOTTOM -> {
                                    drawerBottomLagRelayout.visibility = View.VISIBLE
                                }
                                DockOrientation.LEFT -> {
                                    drawerLeftLagRelayout.visibility = View.VISIBLE
                                }
                                DockOrientation.RIGHT -> {
                                    drawerRightLagRelayout.visibility = View.VISIBLE
                                }
                                DockOrientation.TOP -> {
                                    drawerTopLagRelayout.visibility = View.VISIBLE
                                }
                            }
                            dockDrawerSlag?.visibility = View.GONE
                            Timber.tag("LayoutConfig-Swipe").i(" onSwipeClosed  direction:$direction  ")
                            super.onSwipeClosed(wrapper, consumer, direction)
                        }
                    })
        }
        return this
    }

    /**
     * Does nothing when dockView is null, so it must follow inflateDockLayout. onCallClosePip is
     * invoked only from the PiP and widget close callbacks below.
     */
    fun initViewAndData(activity: AppCompatActivity, onCallClosePip: (Boolean) -> Unit) {
        dockView?.let {
            commonUseAppRecyclerView = it.findViewById(R.id.editAppRecyclerView)
            commonUseAppRecyclerView?.run {
                //替换布局类型
                layoutManager = LinearLayoutManager(context, LayoutConfig.getCommonAppRecycleViewOrientation(), false)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
                // setHasStableIds throws IllegalStateException once the adapter has registered
                // observers, for example when it is already attached from an earlier call. The
                // flag is therefore set only on an adapter that has no observers yet.
                if (!itemAdapter.hasObservers()) {
                    itemAdapter.setHasStableIds(true)
                }
                // A null item animator turns off add, remove and change animations, so items
                // inserted by the add flow appear without animation.
                itemAnimator = null
                adapter = itemAdapter
            }
            // The action depends on the tapped item's addOrRemove marker, not on its position.
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                when (adapter.items[position].addOrRemove) { //判断是添加还是删除
                    // Adding inserts the chosen app at items.size - 2, just ahead of the last two
                    // entries. With 5 items it goes to index 3, and the old last two move to 4 and
                    // 5. This needs at least two items. The list then scrolls to the last
                    // position, not to the new item.
                    AppData.DockAdd -> {
                        FeatureCom.addCommonUseApp(activity) { appData ->
                            itemAdapter.add(itemAdapter.items.size - 2, appData)
                            commonUseAppRecyclerView?.scrollToPosition(adapter.itemCount - 1)
                        }
                    }
                    AppData.DockRemove -> {
                        FeatureCom.removeCommonUseApp(activity, adapter)
                    }
                    else -> {
                        // Ordinary app tiles launch by package name; a null appPkg is passed as an
                        // empty string.
                        activity.startExternalApp(adapter.items[position].appPkg ?: "")
                    }
                }
            }
            // A long press hands the position and adapter to FeatureCom.replaceCommonUseApp for
            // that slot.
            itemAdapter.setOnItemLongClickListener { adapter, view, position ->
                FeatureCom.replaceCommonUseApp(activity, position, adapter)
            }
            // Each menu button is optional: if findViewById returns null, that button's listener
            // is skipped.
            it.findViewById<ImageView>(R.id.ivHomeMenu)?.run {
                setOnClickListener {
                    //应用
                    AppropriateBridgeService.get().callAppListPageWithLayoutSettingLocalApp(activity)
                }
            }
            // PiP fills pane 1 and Widget pane 2. Closing clears that pane's stored choice, and
            // onCallClosePip (true for pane 1, false for pane 2) runs while the activity is not finishing.
            it.findViewById<ImageView>(R.id.ivPipMenu)?.run {
                // Both callbacks launch in activity.lifecycleScope, so the work is tied to the
                // activity's lifecycle. The close launch is not awaited, so onCallClosePip(true)
                // can run before closeActivityPipFragment finishes.
                setOnClickListener {
                    //画中画
                    AppSelectBridgeService.get().callAppSelectPip(activity.supportFragmentManager, { selected -> activity.lifecycleScope.launch { FeatureCom.showActivityPipFragment(activity, selected, true) } }, { activity.lifecycleScope.launch { FeatureCom.closeActivityPipFragment(activity, true) }; if (!activity.isFinishing) onCallClosePip(true) })
                }
            }
            it.findViewById<ImageView>(R.id.ivWidgetMenu)?.run {
                // Same flow as the PiP button, with false passed to both FeatureCom calls and to
                // onCallClosePip.
                setOnClickListener {
                    //挂件
                    AppSelectBridgeService.get().callAppSelectPip(activity.supportFragmentManager, { selected -> activity.lifecycleScope.launch { FeatureCom.showActivityPipFragment(activity, selected, false) } }, { activity.lifecycleScope.launch { FeatureCom.closeActivityPipFragment(activity, false) }; if (!activity.isFinishing) onCallClosePip(false) })

                }
            }
            //初始化常用应用数据
            FeatureCom.initData(activity, itemAdapter)
        }
    }
}
