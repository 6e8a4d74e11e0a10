/*
 * Adds one entry to the caller's service map: the app-select export interface's fully qualified
 * name, mapped to the AppSelectBridge class.
 */
package com.beltedex.modules_interface_library;

import com.lannoro.auto.business.appsel.export.AppSelectBridge;
import com.beltedex.cn.api.IRegisterServiceJava;

import java.util.Map;

public class AutoRegisterService_AppSelectModel implements IRegisterServiceJava {
    @Override
    public void registerService(Map<String, Class> service) {

        // The key is a plain string, so a put under an existing key replaces that entry.
        service.put("com.lannoro.auto.business.appsel.export.IAppSelectBridge", AppSelectBridge.class);

    }
}
