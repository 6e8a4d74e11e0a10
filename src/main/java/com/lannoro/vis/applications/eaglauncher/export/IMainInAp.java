/*
 * Declares the service contract, published under SERVICE_NAME, for skin-change notices and for
 * opening the layout settings screen.
 */
package com.lannoro.vis.applications.eaglauncher.export;

import android.content.Context;

public interface IMainInAp {
    String SERVICE_NAME="com.lannoro.vis.applications.eaglauncher.export.IMainInAp";
    //通知换肤
    void noticeSkinThemChanged();
    //布局设置中心打开
    void openLayoutSettingCenter(Context context);
}
