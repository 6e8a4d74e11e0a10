/*
 * Checks that the test application starts the way the device would. The application class must be
 * LannoroAutoApplication, and the bridge services it registers must be found. A service that is
 * not registered must fail with NoServiceException. The home intent must resolve to MainActivityV2
 * and build it with its dock and card weights. The checks run in order inside one test, from the
 * service lookups to the built activity.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.beltedex.cn.api.NoServiceException;
import com.beltedex.cn.api.ServiceLps;
import com.beltedex.cn.api.service.NoCacheServiceFetcher;
import com.lannoro.auto.business.appropriate.export.AppropriateBridgeService;
import com.lannoro.auto.business.weather.export.WeatherBridgeService;
import com.lannoro.auto.business.appsel.export.AppSelectBridgeService;
import com.lannoro.auto.config.export.LabInBridgeService;
import com.lannoro.vis.applications.eaglauncher.export.MainInApService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeIntentStartsTheLandscapeHomeWithItsDock() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LannoroAutoApplication);
        assertNotNull(MainInApService.get());
        assertNotNull(AppropriateBridgeService.get());
        assertNotNull(AppSelectBridgeService.get());
        assertNotNull(LabInBridgeService.get());
        // The lookup runs on a separate thread and hands its throwable back through a one-element
        // array. join makes that write visible before the assertion, which prints the caught value
        // when it is not a NoServiceException.
        Throwable[] missing = new Throwable[1];
        Thread lookup = new Thread(() -> {
            try {
                WeatherBridgeService.get();
            } catch (Throwable e) {
                missing[0] = e;
            }
        });
        lookup.start();
        lookup.join();
        assertTrue(String.valueOf(missing[0]), missing[0] instanceof NoServiceException);
        // A fetcher with no cache must call createService on each getService, so two calls give
        // two distinct objects.
        NoCacheServiceFetcher<Object> fresh = new NoCacheServiceFetcher<Object>() {
            @Override
            public Object createService() {
                return new Object();
            }
        };
        assertNotSame(fresh.getService(ServiceLps.INSTANCE), fresh.getService(ServiceLps.INSTANCE));

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        // The home intent must resolve to MainActivityV2, and the build that follows uses this
        // resolved name.
        assertEquals(MainActivityV2.class.getName(), info.activityInfo.name);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), home).setup();
        Activity activity = controller.get();
        LinearLayout dockParent = activity.findViewById(R.id.dockParentLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivHomeMenu).getVisibility());
        assertNotNull(dockParent.findViewById(R.id.editAppRecyclerView));
        // The default layout gives the task and widget cards weights of 3 and 2.
        assertEquals(3f, ((LinearLayout.LayoutParams) activity.findViewById(R.id.taskViewCard).getLayoutParams()).weight, 0f);
        assertEquals(2f, ((LinearLayout.LayoutParams) activity.findViewById(R.id.widgetViewCard).getLayoutParams()).weight, 0f);
    }
}
