/*
 * Abstract ServiceX base for the skin bridge; get() fetches the service registered under
 * ISkinBridge.SERVICE_NAME and casts it to ISkinBridge.
 */
package com.lannoro.auto.business.skinshop.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

/**
 * 皮肤桥接
 */
public abstract class SkinBridgeService extends ServiceX implements ISkinBridge {

    public static ISkinBridge get() throws NoServiceException {
        return (ISkinBridge)getService(ISkinBridge.SERVICE_NAME);
    }
}
