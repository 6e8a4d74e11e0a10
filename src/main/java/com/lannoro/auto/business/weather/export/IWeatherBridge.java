/*
 * Declares the weather feature: opening a page, current and 15-day queries by coordinates, a query
 * by area code that runs in a caller-supplied coroutine scope with separate success and error
 * callbacks, and an image lookup.
 */
package com.lannoro.auto.business.weather.export;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 天气桥接
 */
public interface IWeatherBridge {

    /**
     * The fully qualified interface name is the key that WeatherBridgeService.get() uses to find
     * the implementation.
     */
    String SERVICE_NAME = IWeatherBridge.class.getName();

    /**
     * 显示天气页面
     */
    void callWeatherPage(Context context);
    /**
     * 查询天气
     */
    void queryWeather(double mLatitudeX, double mLongitudeY, Function1<? super String, Unit> callback);
    /**
     * 查询15天天气
     */
    void queryWeather15(double mLatitudeX, double mLongitudeY, Function1<? super String, Unit> callback);
    /**
     * 按行政区编码查询天气
     */
    void queryWeatherGD(LifecycleCoroutineScope scope, String adCode, Function1<? super String, Unit> success, Function1<? super String, Unit> error);

    /**
     * 获取天气图片
     */
    Bitmap getImageBitmap(String image);
}
