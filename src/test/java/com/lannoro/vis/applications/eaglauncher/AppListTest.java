/*
 * Drives the app list screen that AppropriateBridgeService opens from the home screen, and checks
 * its pages, its taps and the installed-app query behind it. open runs a bridge call on a freshly
 * set-up MainActivityV2 and takes the intent that call started. It builds AppropriateListActivity
 * from that intent and waits for the banner adapter, which pages and tap both read. Each test
 * installs its apps through TestApps before opening a list, so every list shows those packages
 * plus the local entries the chosen bridge call adds. The last test skips the screen and calls
 * BoardAppService.queryInstallApps directly against shadowed storage and usage managers.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lannoro.auto.business.appropriate.AppropriateListActivity;
import com.lannoro.auto.business.appropriate.export.AppropriateBridgeService;
import com.lannoro.auto.business.skinshop.SkinMallActivity;
import com.lannoro.auto.business.service.appropriate.AppManageCommon;
import com.lannoro.auto.config.GlobalProperty;
import com.lannoro.auto.xxutils.xbean.ELAppInfoData;
import com.lannoro.vis.applications.eaglauncher.setting.LayoutSettingActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    /** The app list screen opened by the bridge call, from the home screen. */
    interface BridgeCall {
        void on(MainActivityV2 home) throws Exception;
    }

    /**
     * The list is built from the intent the bridge call started on the home screen. It is returned
     * only after its banner has an adapter, because the page data arrives after setup and pages or
     * tap would otherwise find no adapter.
     */
    private static AppropriateListActivity open(BridgeCall call) throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        call.on(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AppropriateListActivity list = Robolectric.buildActivity(AppropriateListActivity.class, intent).setup().get();
        TestApps.waitFor(() -> banner(list).getAdapter() != null);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Banner<?, ?> banner(AppropriateListActivity list) {
        return list.findViewById(com.lannoro.auto.business.appropriate.ui.R.id.banner);
    }

    /** The labels of each page. */
    @SuppressWarnings("unchecked")
    private static List<List<String>> pages(AppropriateListActivity list) {
        List<List<String>> pages = new ArrayList<>();
        // The banner keeps one List<ELAppInfoData> per page, and getRealCount and getRealData read
        // those data pages directly rather than the adapter's view positions.
        com.youth.banner.adapter.BannerAdapter<List<ELAppInfoData>, ?> adapter =
                (com.youth.banner.adapter.BannerAdapter<List<ELAppInfoData>, ?>) banner(list).getAdapter();
        for (int p = 0; p < adapter.getRealCount(); p++) {
            List<String> labels = new ArrayList<>();
            for (ELAppInfoData app : adapter.getRealData(p)) {
                labels.add(app.getAppName());
            }
            pages.add(labels);
        }
        return pages;
    }

    /**
     * Installs com.example.appa to com.example.appt, labelled App A to App T: the char arithmetic
     * gives 'a'+0 = 'a' and 'a'+19 = 't'.
     */
    private static void installTwenty() {
        for (int i = 0; i < 20; i++) {
            TestApps.install("com.example.app" + (char) ('a' + i), "App " + (char) ('A' + i));
        }
    }

    @Test
    public void listsPagesOfAppsWithTheLocalEntriesEachCallChooses() throws Exception {
        // Twenty apps plus About make 21 installed entries.
        installTwenty();
        TestApps.install(GlobalProperty.ABOUT_US_PACKAGE_NAME, "About");
        List<List<String>> home = pages(open(a -> AppropriateBridgeService.get().callAppListPageWithLayoutSettingLocalApp(a)));
        // With the layout-setting entry added first, the 22 labels split as 15 on page one and 7
        // on page two, so a page holds 15.
        assertEquals(2, home.size());
        assertEquals(15, home.get(0).size());
        assertEquals(7, home.get(1).size());
        assertEquals("鹰信设置", home.get(0).get(0));

        // This call puts two local entries ahead of the apps, so the 23 labels split as 15 plus 8.
        List<List<String>> all = pages(open(a -> AppropriateBridgeService.get().callAppropriateListPage(a)));
        assertEquals("皮肤商城", all.get(0).get(0));
        assertEquals("车机设置", all.get(0).get(1));
        assertEquals(8, all.get(1).size());
        // Without local entries only the 21 installed apps remain, and the first label may be any
        // of them depending on the list's order.
        List<List<String>> none = pages(open(a -> AppropriateBridgeService.get().callAppropriateListPageWithNoLocalApp(a)));
        assertEquals(21, none.get(0).size() + none.get(1).size());
        assertTrue(none.get(0).get(0).startsWith("App ") || none.get(0).get(0).equals("About"));
    }

    private static void tap(AppropriateListActivity list, String label) {
        // The banner's ViewPager2 holds its RecyclerView as child 0, and item 0 of that is the
        // first page, itself a RecyclerView of app tiles, so only labels on page one can be
        // tapped.
        RecyclerView page = (RecyclerView) TestApps.item((RecyclerView) banner(list).getViewPager2().getChildAt(0), 0);
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            View item = TestApps.item(page, i);
            if (label.equals(((TextView) item.findViewById(com.lannoro.auto.business.appropriate.ui.R.id.tvAppName)).getText().toString())) {
                item.performClick();
                // A tapped entry finishes the list, and waiting for isFinishing lets the caller
                // read the activity that tap started.
                TestApps.waitFor(list::isFinishing);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void tappingAnAppClosesTheListAndLaunchesItOnDisplayZero() throws Exception {
        ComponentName app = TestApps.install("com.example.appa", "App A");
        AppropriateListActivity list = open(a -> AppropriateBridgeService.get().callAppropriateListPageWithNoLocalApp(a));
        tap(list, "App A");
        // Apps are started for a result with an options bundle; the launch display id must be
        // present and 0, because the -1 default would fail the check.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(app, started.intent.getComponent());
        assertEquals(0, started.options.getInt("android.activity.launchDisplayId", -1));
    }

    @Test
    public void localEntriesReachTheirScreens() throws Exception {
        TestApps.install(GlobalProperty.ABOUT_US_PACKAGE_NAME, "About");
        AppropriateListActivity list = open(a -> AppropriateBridgeService.get().callAppListPageWithLayoutSettingLocalApp(a));
        tap(list, "鹰信设置");
        assertEquals(LayoutSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Each local entry is checked on a freshly opened list, since tap leaves the previous list
        // finishing.
        list = open(a -> AppropriateBridgeService.get().callAppropriateListPage(a));
        tap(list, "皮肤商城");
        assertEquals(SkinMallActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list = open(a -> AppropriateBridgeService.get().callAppropriateListPage(a));
        tap(list, "车机设置");
        // The 车机设置 entry opens the package installed as About rather than an activity of this app.
        assertEquals(GlobalProperty.ABOUT_US_PACKAGE_NAME, shadowOf(list).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void installedAppQueryCarriesSizesAndLastUse() throws Exception {
        TestApps.install("com.example.appa", "App A");
        Context context = RuntimeEnvironment.getApplication();
        // AppManageCommon keeps the managers of the first Application of this JVM.
        AppManageCommon common = AppManageCommon.INSTANCE;
        // Shadows are set up on AppManageCommon's own managers, so the query sees the primary
        // volume, the stats and the usage added here.
        StorageManager storage = common.getStorageManager();
        android.os.storage.StorageVolume volume = new StorageVolumeBuilder("internal", new File("/tmp"), "Internal",
                Process.myUserHandle(), "mounted").setIsPrimary(true).build();
        shadowOf(storage).addStorageVolume(volume);
        // Code 2 MiB, data 512 KiB and cache 512 KiB add up to 3 MiB, which the query reports as
        // "3 MB".
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "codeBytes", 2L * 1024 * 1024);
        ReflectionHelpers.setField(stats, "dataBytes", 512L * 1024);
        ReflectionHelpers.setField(stats, "cacheBytes", 512L * 1024);
        // The same stats are also registered for this test app's own package; the single-result
        // assertion shows that package is left out of the installed list.
        for (String pkg : new String[]{"com.example.appa", context.getPackageName()}) {
            shadowOf(common.getStorageStatsManager())
                    .addStorageStats(java.util.UUID.fromString(volume.getUuid()), pkg, Process.myUserHandle(), stats);
        }
        long now = System.currentTimeMillis();
        // The weekly bucket spans from now minus 100 s to now plus 100 s, and the query must
        // return its last-used time of now minus 5 s.
        shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_WEEKLY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.appa")
                        .setFirstTimeStamp(now - 100000).setLastTimeStamp(now + 100000).setLastTimeUsed(now - 5000).build());

        // queryInstallApps is a suspend function, so Java calls it inside runBlocking and passes
        // the coroutine continuation as its last argument.
        List<ELAppInfoData> apps = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> com.lannoro.auto.business.service.appropriate.BoardAppService.queryInstallApps(true, true, done));
        assertEquals(1, apps.size());
        assertEquals("3 MB", apps.get(0).getAppSize());
        assertEquals(now - 5000, apps.get(0).getLastUsageTime());
    }
}
