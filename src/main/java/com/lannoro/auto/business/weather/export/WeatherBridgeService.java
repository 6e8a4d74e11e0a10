/*
 * Abstract ServiceX base for the weather bridge; get() returns the service registered under
 * IWeatherBridge.SERVICE_NAME, cast to IWeatherBridge.
 */
package com.lannoro.auto.business.weather.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

/**
 * 天气桥接
 */
public abstract class WeatherBridgeService extends ServiceX implements IWeatherBridge {

    public static IWeatherBridge get() throws NoServiceException {
        return (IWeatherBridge)getService(IWeatherBridge.SERVICE_NAME);
    }
}
