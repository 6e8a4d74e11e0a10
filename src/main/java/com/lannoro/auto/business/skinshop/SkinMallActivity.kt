/*
 * Builds a ListView that fills the screen and posts one QuerySkinApi request for page 1 with
 * PAGE_SIZE rows, tagged with the user type and this device's ID. On success the list shows one
 * name per returned row. On failure the error is logged and shown as a tip, and the list stays
 * empty.
 */
package com.lannoro.auto.business.skinshop

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.lannoro.auto.config.GlobalProperty
import com.lannoro.auto.framework.utils.TipsToast
import com.lannoro.auto.http.ResponseData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.lannoro.vis.applications.eaglauncher.test.QuerySkinApi
import com.lannoro.vis.utils.EagDevice
import timber.log.Timber

/**
 * 皮肤商城: the first page of skins the skin server offers, listed by name.
 */
class SkinMallActivity : AppCompatActivity() {
    lateinit var skinList: ListView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skinList = ListView(this)
        setContentView(skinList)
        val api = QuerySkinApi()
            .setUserType(GlobalProperty.AUTO_USER_TYPE)
            .setEagCode(EagDevice.getDeviceId(this))
            .setPagNum(1)
            .setPagSize(PAGE_SIZE)
        EasyHttp.post(this).api(api).request(object : OnHttpListener<ResponseData<QuerySkinApi.SkinRowListData>> {
            override fun onHttpSuccess(result: ResponseData<QuerySkinApi.SkinRowListData>) {
                // A missing data or rowList gives an empty list; a row whose productName is empty
                // shows its themeName instead.
                val names = result.data?.rowList?.map { it.productName.ifEmpty { it.themeName } } ?: emptyList()
                // The dark overlay gives the names light text on the app's dark wallpaper.
                val onWallpaper = ContextThemeWrapper(this@SkinMallActivity, androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark)
                skinList.adapter = ArrayAdapter(onWallpaper, android.R.layout.simple_list_item_1, names)
            }

            override fun onHttpFail(e: Throwable?) {
                Timber.tag("SkinMall").e("皮肤列表获取失败 e : ${e?.message}")
                // A null exception or message still shows a tip, just with no text.
                TipsToast.showTips(e?.message ?: "")
            }
        })
    }

    companion object {
        /**
         * Rows asked for in the single page-1 request.
         */
        const val PAGE_SIZE = 20
    }
}
