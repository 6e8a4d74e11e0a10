/*
 * Abstract base for the lab bridge that adds a static get(), which fetches the implementation
 * registered with ServiceX under the interface's class name.
 */
package com.lannoro.auto.config.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

public abstract class LabInBridgeService extends ServiceX implements ILabInBridge {

    public static com.lannoro.auto.config.export.ILabInBridge get() throws NoServiceException {
       return (com.lannoro.auto.config.export.ILabInBridge) getService(ILabInBridge.SERVICE_NAME);
    }
}
