/*
 * Shows a paged grid of apps and starts the one the user taps. initView reads two boolean extras,
 * asks the view model for the app list split into pages, and installs a fresh banner adapter on
 * every emission; each banner page is a five-column grid. A tap first closes this screen. It then
 * either routes a local entry to an in-app page through a bridge service, or starts the installed
 * package's launcher activity.
 */
package com.lannoro.auto.business.appropriate

import android.app.ActivityOptions
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lannoro.auto.business.about.export.AboutBridgeService
import com.lannoro.auto.business.appropriate.ui.R
import com.lannoro.auto.business.appropriate.ui.databinding.HomeAppListActivityBinding
import com.lannoro.auto.business.skinshop.export.SkinBridgeService
import com.lannoro.auto.framework.base.BaseMvvmActivity
import com.lannoro.auto.xxutils.xbean.ApType
import com.lannoro.auto.xxutils.xbean.ELAppInfoData
import com.lannoro.vis.applications.eaglauncher.export.MainInApService
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.launch
import timber.log.Timber

class AppropriateListActivity : BaseMvvmActivity<HomeAppListActivityBinding,BoardAppViewModel>() {

    /**
     * Looked up lazily, so the first access must come after the content view is set, and the
     * observer is its only user. If the layout has no view with this id, it stays null and no
     * pages are shown.
     */
    private val banner: Banner<List<ELAppInfoData>, BoardAppListViewBannerAdapter>? by lazy {
        findViewById(R.id.banner)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Any click that reaches the root layout closes the screen.
        mBinding.homeLayout.setOnClickListener {
            finish()
        }
        // Missing extras default to true and false, and both are passed unchanged to the view
        // model.
        val isShowLocalApp = intent.getBooleanExtra(IS_SHOW_LOCAL_APP,true)
        val isShowLocalAppOnlyLocalLayoutSetting =
            intent.getBooleanExtra(IS_SHOW_LOCAL_APP_ONLY_LAYOUT_SETTING,false)
        mViewModel.findInstallAppList(isShowLocalApp, isShowLocalAppOnlyLocalLayoutSetting)
            .observe(this) { list ->
                Timber.tag("JKAppList--->").i("安装的应用列表分页总数:"+list.size)
                // Each emission replaces the adapter, so a changed list rebuilds every page and
                // drops the earlier adapter and its callback.
                banner?.apply {
                    //设置适配器
                    setAdapter(BoardAppListViewBannerAdapter(list).apply {
                        onItemClickCallback = { app ->
                            lifecycleScope.launch {
                                // finish only asks for the close, so the steps below still run in
                                // this coroutine and still use this activity as their context.
                                finish()
                                val packageName = app.appPackage
                                // Local entries are never started as packages. The two known types
                                // open their pages. For any other type, only the setting-center
                                // entry, matched by its exact name, does something; the rest just
                                // close this screen.
                                if (app.isLocalApp){
                                    when(app.apType){
                                        ApType.AP_ABOUT_US_TYPE->{
                                            AboutBridgeService.get().callAboutUsPage(this@AppropriateListActivity)
                                        }
                                        ApType.AP_SKIN_MALL_TYPE->{
                                            SkinBridgeService.get().callSkinMallPage(this@AppropriateListActivity)
                                        }
                                        else ->{
                                            if (app.appName == "鹰信设置"){
                                                // 调转进入 鹰信设置中心
                                                MainInApService.get().openLayoutSettingCenter(this@AppropriateListActivity)
                                            }
                                        }
                                    }
                                    return@launch
                                }
                                // setLaunchDisplayId needs API 26. From there on the app is sent
                                // to display 0, while older releases use the default display. An
                                // app removed meanwhile, or without a launcher activity, is not
                                // started.
                                val launchIntent = packageManager?.getLaunchIntentForPackage(packageName) ?: return@launch
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val options = ActivityOptions.makeBasic()
                                    //设置launchDisplayId
                                    options.setLaunchDisplayId(0)
                                    startActivity(launchIntent,options.toBundle())
                                }else{
                                    startActivity(launchIntent)
                                }
                            }
                        }
                    }, false)
                    //设置指示器
                    setIndicator(CircleIndicator(this@AppropriateListActivity))

                    isAutoLoop(false)
                    // 或者单独设置宽高
                    setIndicatorWidth(10,10)
                    setIndicatorHeight(10)
                    // 设置选中颜色
                    setIndicatorSelectedColor(Color.parseColor("#FF00F7FA"))
                    // 设置未选中颜色
                    setIndicatorNormalColor(Color.parseColor("#FF616A95"))
                    // 设置不可拖拽
                    setEnabled(false)

                }
            }

    }

    companion object{
        /**
         * These are the extra keys read in initView, so callers must put their booleans under
         * these exact strings.
         */
        const val IS_SHOW_LOCAL_APP = "isShowLocalAPPKey"
        const val IS_SHOW_LOCAL_APP_ONLY_LAYOUT_SETTING = "isOnlyShowLocalLayoutSetting"
    }
}
