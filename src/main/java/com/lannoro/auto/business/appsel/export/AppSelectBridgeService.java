package com.lannoro.auto.business.appsel.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

/**
 * Lookup point for the app picker bridge; callers receive the interface type.
 */
public abstract class AppSelectBridgeService extends ServiceX implements IAppSelectBridge {
    public static IAppSelectBridge get() throws NoServiceException {
        return (IAppSelectBridge) getService(IAppSelectBridge.SERVICE_NAME);
    }
}
