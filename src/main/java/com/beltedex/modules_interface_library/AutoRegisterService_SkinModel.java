/*
 * Registrar found by ServiceHelper through ServiceLoader; it adds the skin bridge to the shared
 * service map.
 */
package com.beltedex.modules_interface_library;

import com.lannoro.auto.business.skinshop.export.SkinBridge;
import com.beltedex.cn.api.IRegisterServiceJava;

import java.util.Map;

public class AutoRegisterService_SkinModel implements IRegisterServiceJava {
    @Override
    public void registerService(Map<String, Class> service) {

        // ServiceLps later builds SkinBridge through its no-argument constructor, so one must
        // exist.
        service.put("com.lannoro.auto.business.skinshop.export.ISkinBridge", SkinBridge.class);

    }
}
