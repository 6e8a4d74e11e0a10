package com.lannoro.auto.business.about.export;

import android.content.Context;

/**
 * 关于我们桥接
 */
public interface IAboutBridge {

    /**
     * The fully qualified interface name is the key AboutBridgeService.get() looks the
     * implementation up by.
     */
    String SERVICE_NAME = IAboutBridge.class.getName();

    /**
     * 打开关于我们
     */
    void callAboutUsPage(Context context);
}
