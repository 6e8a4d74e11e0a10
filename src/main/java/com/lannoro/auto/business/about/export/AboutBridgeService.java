/*
 * Lookup point for the about bridge: get() fetches whatever is registered under
 * IAboutBridge.SERVICE_NAME and casts it.
 */
package com.lannoro.auto.business.about.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

/**
 * 关于我们桥接
 */
public abstract class AboutBridgeService extends ServiceX implements IAboutBridge {

    public static IAboutBridge get() throws NoServiceException {
        return (IAboutBridge) getService(IAboutBridge.SERVICE_NAME);
    }
}
