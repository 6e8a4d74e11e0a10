/*
 * Lets callers fetch the IMainInAp implementation registered with ServiceX under its SERVICE_NAME
 * key.
 */
package com.lannoro.vis.applications.eaglauncher.export;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceX;

public abstract class MainInApService extends ServiceX implements IMainInAp {
    public static IMainInAp get() throws NoServiceException{
      return  (IMainInAp)getService(SERVICE_NAME);
    }
}
