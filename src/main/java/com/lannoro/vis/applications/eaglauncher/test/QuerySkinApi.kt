/*
 * Describes a paged product-list request for the path front/product/list and the data classes its
 * JSON reply is read into. Callers chain the setters, each storing one query value and returning
 * the same object. IRequestApi requires getApi, which supplies the relative path. SkinRowListData
 * holds one page of SkinData rows plus page and record totals, and both are Parcelable so they can
 * travel in Android bundles and intents.
 */
package com.lannoro.vis.applications.eaglauncher.test

import android.os.Parcelable
import com.hjq.http.config.IRequestApi
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class QuerySkinApi: IRequestApi {
    /**
     * Each query value stays null until its setter runs, and none is read back within this class.
     */
    private var userType: Int? = null
    private var eagCode: String? = null
    private var userId: String? = null
    private var pageNum: Int? = null
    private var pageSize: Int? = null

    /**
     * Returning this lets calls chain in one expression, e.g.
     * QuerySkinApi().setUserType(1).setPagNum(1).setPagSize(20).
     */
    fun setUserType(userType: Int): QuerySkinApi {
        this.userType = userType
        return this
    }

    fun setEagCode(code: String): QuerySkinApi {
        this.eagCode = code
        return this
    }

    fun setUserId(uid: String): QuerySkinApi{
        this.userId = uid
        return this
    }

    fun setPagNum(pageNum: Int): QuerySkinApi {
        this.pageNum = pageNum
        return this
    }

    fun setPagSize(pageSize: Int): QuerySkinApi {
        this.pageSize = pageSize
        return this
    }

    /**
     * Relative path only, with no host or query string.
     */
    override fun getApi(): String {
        return "front/product/list"
    }

    /**
     * Every property has a default, so Kotlin emits a no-argument constructor and Gson leaves
     * absent keys at 0, 0.0, false or the empty string; isBuy and isTest lack SerializedName, so
     * Gson matches them by property name.
     */
    @Parcelize
    data class SkinData(
            @SerializedName("discountExpireTime") var discountExpireTime: Long = 0,
            @SerializedName("discountPrice") var discountPrice: Double = 0.0,
            @SerializedName("id") var id: Int = 0,
            @SerializedName("originalPrice") var originalPrice: Double = 0.0,
            @SerializedName("productCode") var productCode: String = "",
            @SerializedName("productCoverImgUrl") var productCoverImgUrl: String = "", // 皮肤图片
            @SerializedName("productDetailPageUrl") var productDetailPageUrl: String = "",
            @SerializedName("productImgUrls") var productImgUrls: String = "",
            @SerializedName("productName") var productName: String = "", // 皮肤名
            @SerializedName("productSkinUrl") var productSkinUrl: String = "", // 皮肤下载地址
            @SerializedName("productStatus") var productStatus: Int = 0,
            @SerializedName("productType") var productType: Int = 0,
            @SerializedName("productVideoUrl") var productVideoUrl: String = "",
            @SerializedName("stock") var stock: Int = 0,
            @SerializedName("usePoint") var usePoint: Int = 0,
            @SerializedName("authorType") var authorType: Int = 0,
            @SerializedName("channelPrice") var channelPrice: Int = 0,
            @SerializedName("downloads") var downloads: Int = 0,
            @SerializedName("salePrice") var salePrice: Int = 0,
            @SerializedName("themeAuthor") var themeAuthor: Int = 0,
            @SerializedName("themeId") var themeId: Int = 0,
            @SerializedName("themeName") var themeName: String = "", // 皮肤名
            @SerializedName("themeUrl") var themeUrl: String = "",
            @SerializedName("themeImage") var themeImage: String = "",

            var isBuy: Int = 0,
            var isTest: Boolean = false,
    ): Parcelable

    /**
     * When the reply has no rowList key, rowList keeps its empty default and yields no rows.
     */
    @Parcelize
    data class SkinRowListData(@SerializedName("rowList")var rowList: List<SkinData> = listOf(),
                            @SerializedName("totalPage") var totalPage: Int = 0,
                            @SerializedName("totalRecord") var totalRecord: Int = 0): Parcelable
}
