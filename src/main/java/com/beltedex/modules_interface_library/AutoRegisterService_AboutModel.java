/*
 * Registrar found by ServiceHelper through ServiceLoader; it adds the about bridge to the shared
 * service map.
 */
package com.beltedex.modules_interface_library;

import com.lannoro.auto.business.about.export.AboutBridge;
import com.beltedex.cn.api.IRegisterServiceJava;

import java.util.Map;

public class AutoRegisterService_AboutModel implements IRegisterServiceJava {
    @Override
    public void registerService(Map<String, Class> service) {

        // Key must equal IAboutBridge.SERVICE_NAME; a repeated key replaces the earlier class.
        service.put("com.lannoro.auto.business.about.export.IAboutBridge", AboutBridge.class);

    }
}
