/*
 * Declares the skin-mall page call and the registry key its implementation is looked up by.
 */
package com.lannoro.auto.business.skinshop.export;

import android.content.Context;

/**
 * 皮肤桥接
 */
public interface ISkinBridge {

    String SERVICE_NAME = ISkinBridge.class.getName();

    /**
     * 显示皮肤商店
     */
    void callSkinMallPage(Context context);
    
}
