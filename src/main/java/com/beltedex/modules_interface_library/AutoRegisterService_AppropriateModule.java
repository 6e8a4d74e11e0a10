/*
 * Adds one entry to the caller's service map: the appropriate export interface's fully qualified
 * name, mapped to the AppropriateBridge class.
 */
package com.beltedex.modules_interface_library;

import com.lannoro.auto.business.appropriate.export.AppropriateBridge;
import com.beltedex.cn.api.IRegisterServiceJava;

import java.util.Map;

public class AutoRegisterService_AppropriateModule implements IRegisterServiceJava {
    @Override
    public void registerService(Map<String, Class> service) {

        // The key is a plain string, so a put under an existing key replaces that entry.
        service.put("com.lannoro.auto.business.appropriate.export.IAppropriateBridge", AppropriateBridge.class);

    }
}
