/*
 * Declares the bridge contract: a fixed service name used as the lookup key, plus three calls that
 * each take a Context.
 */
package com.lannoro.auto.business.appropriate.export;

import android.content.Context;

public interface IAppropriateBridge {

    /**
     * This is the key that AppropriateBridgeService.get passes to getService, and it equals the
     * interface's fully qualified name.
     */
    String SERVICE_NAME = "com.lannoro.auto.business.appropriate.export.IAppropriateBridge";

    void callAppListPageWithLayoutSettingLocalApp(Context context);

    void callAppropriateListPage(Context context);

    void callAppropriateListPageWithNoLocalApp(Context context);
}
