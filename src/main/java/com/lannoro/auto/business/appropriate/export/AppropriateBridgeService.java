/*
 * Gives callers a static lookup that fetches the IAppropriateBridge implementation registered with
 * ServiceX under the interface's service name.
 */
package com.lannoro.auto.business.appropriate.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

public abstract class AppropriateBridgeService extends ServiceX implements IAppropriateBridge {
    public static IAppropriateBridge get() throws NoServiceException {
        return (IAppropriateBridge) getService(IAppropriateBridge.SERVICE_NAME);
    }
}
