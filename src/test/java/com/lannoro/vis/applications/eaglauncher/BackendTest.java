/*
 * Runs the app's backend requests against a BackendStandIn that each test starts from
 * stubs/standin/backend-data.json and stops afterwards. Tests read back what it recorded (bound
 * channels, registered devices, update checks, crash reports), and several stop it partway through
 * to drive the failure path. A Timber tree planted before each test copies every log line into
 * logs, so tests can wait on messages written by background work. Kotlin suspend functions are
 * called through runBlocking, and asynchronous results are awaited with TestApps.waitFor.
 */
package com.lannoro.vis.applications.eaglauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Environment;
import android.util.Log;
import android.widget.ListAdapter;

import com.lannoro.auto.business.skinshop.SkinMallActivity;
import com.lannoro.auto.framework.http.WebSpi;
import com.lannoro.auto.http.webservice.XWebService;
import com.lannoro.net.webservice.WbsCallBack;
import com.lannoro.net.webservice.WebserviceException;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.CrashManager;
import com.lannoro.vis.utils.EagDevice;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendStandIn;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;
import com.lannoro.vis.car.UpdateChecker;

/** The app's requests against the backend stand-in, which each test starts itself. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Timber may log from other threads, hence the synchronized list; iterating it still needs the
     * list's own lock, which logged takes.
     */
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /**
     * A nanoTime suffix gives each test its own crash directory under target/standin, so reports
     * from earlier tests are not counted.
     */
    private final File crashDir = new File("target/standin/test-crash-reports-" + System.nanoTime());
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(new File("stubs/standin/backend-data.json"), crashDir).start();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(tag + ": " + message);
            }
        });
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Uprooting after each test stops trees planted by earlier tests from adding lines to
        // lists nobody reads.
        Timber.uprootAll();
    }

    private boolean logged(String text) {
        synchronized (logs) {
            return logs.stream().anyMatch(line -> line.contains(text));
        }
    }

    /** Binds the channel as the home screen does, with a callback, and returns the outcome. */
    private static boolean bindChannel(MainActivityV2 owner) throws InterruptedException {
        // The callback may fire after runBlocking returns, so the outcome is polled until the
        // callback has added its value.
        List<Boolean> outcome = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ChannelUtils.INSTANCE.bindChannel(owner, bound -> {
            outcome.add(bound);
            return Unit.INSTANCE;
        }, continuation));
        TestApps.waitFor(() -> !outcome.isEmpty());
        return outcome.get(0);
    }

    @Test
    public void homeScreenBindsTheChannelAndFailureIsOnlyLogged() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // Setting up the home screen binds the channel by itself, and the logged message confirms
        // that first upload, which is the entry at index 0 checked below.
        TestApps.waitFor(() -> logged("渠道上传成功"));
        assertTrue(bindChannel(home));
        Map<String, String> channel = backend.boundChannels.get(0);
        assertEquals(EagDevice.getDeviceId(RuntimeEnvironment.getApplication()), channel.get("deviceId"));
        assertEquals("1111", channel.get("channelInviteCode"));
        assertEquals("YOUR_CHANNEL_MANAGE_INVITE_CODE", channel.get("channelManageInviteCode"));

        // With the server stopped, a new home screen must still set up and only log the connection
        // failure, and a direct bind then reports false.
        backend.stop();
        Robolectric.buildActivity(MainActivityV2.class).setup();
        TestApps.waitFor(() -> logged("渠道上传失败 e : 服务器连接异常"));
        assertFalse(bindChannel(home));
    }

    @Test
    public void deviceRegistrationRoundTripsWithItsSessionCookieAndErrorCodes() throws Exception {
        Robolectric.buildActivity(MainActivityV2.class).setup();
        // Starting the home screen registers the device, and its record is the first one the
        // server keeps.
        TestApps.waitFor(() -> logged("设备唯一id 被激活登记成功"));
        Map<String, String> device = backend.registeredDevices.get(0);
        assertEquals("000000000", device.get("deptKey"));
        assertEquals("1.0", device.get("appVersion"));
        assertTrue(device.get("deviceInfo").contains("型号"));

        Map<String, Object> params = new HashMap<>();
        params.put("uniqueIdentifier", "unit-2");
        // A direct synchronous call: the server answers with respCode 200, records a JSESSIONID
        // cookie from the request and keeps this device as its second record.
        Object reply = XWebService.requestSync(XWebService.buildServiceBody("preloadRegister", params, WebSpi.VEHICLE));
        assertTrue(reply.toString().contains("\"respCode\":\"200\""));
        assertTrue(backend.cookiesReceived.get(0).startsWith("JSESSIONID="));
        assertEquals("unit-2", backend.registeredDevices.get(1).get("uniqueIdentifier"));

        // A one-cell array lets the anonymous callback write the code; 0 means no failure yet, so
        // the wait ends on the first onFailure.
        int[] failure = new int[1];
        // With an empty identifier the server refuses the registration, and the refusal arrives
        // asynchronously as error code 1002.
        params.put("uniqueIdentifier", "");
        XWebService.requestCall(XWebService.buildServiceBody("preloadRegister", params, WebSpi.VEHICLE), new WbsCallBack() {
            @Override
            public void onSucceed(Object response) {
            }

            @Override
            public void onFailure(int errCode, String message) {
                failure[0] = errCode;
            }
        });
        TestApps.waitFor(() -> failure[0] != 0);
        assertEquals(1002, failure[0]);
        // An unknown method name gives 8000 and, once the server is stopped, the connection
        // failure gives 4000; requestSync throws both as WebserviceException.
        assertEquals(8000, errorOf(() -> XWebService.requestSync(XWebService.buildServiceBody("noSuchMethod", params, WebSpi.VEHICLE))));
        backend.stop();
        assertEquals(4000, errorOf(() -> XWebService.requestSync(XWebService.buildServiceBody("preloadRegister", params, WebSpi.VEHICLE))));
    }

    interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the error code of the WebserviceException the call throws. A call that completes
     * fails the test, and the final return only satisfies the compiler; other exception types
     * propagate to the test.
     */
    private static int errorOf(Call call) throws Exception {
        try {
            call.run();
        } catch (WebserviceException e) {
            return e.getErrorCode();
        }
        fail("no error");
        return 0;
    }

    @Test
    public void updateCheckNotifiesOnlyWhenANewerVersionIsOffered() throws Exception {
        EagvisApplication app = (EagvisApplication) RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        new UpdateChecker(app).run();
        // The last recorded check holds the version this app sends: code "1" and name "1.0".
        Map<String, String> check = backend.updateChecks.get(backend.updateChecks.size() - 1);
        assertEquals("1", check.get("VERSIONCODE"));
        assertEquals("1.0", check.get("VERSIONNAME"));
        // Notification 2017 is posted because the data file offers a newer version; its content
        // intent must be immutable and aimed at the package named below.
        Notification notification = shadowOf(notifications).getNotification(2017);
        assertNotNull(notification);
        assertEquals("更新 Eagvis ...", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        assertEquals("com.lannoro.vis.services.applicationservice", shadowOf(notification.contentIntent).getSavedIntent().getPackage());

        backend.stop();
        // A fresh server serves a copy of the data file with the offered code lowered from 2 to 1,
        // equal to the code sent. The directory is created first because nothing may have been
        // written into it yet.
        File older = new File(crashDir, "older.json");
        crashDir.mkdirs();
        Files.write(older.toPath(), Files.readString(new File("stubs/standin/backend-data.json").toPath())
                .replace("\"code\": 2", "\"code\": 1").getBytes(StandardCharsets.UTF_8));
        backend = new BackendStandIn(older, crashDir).start();
        // Cancelling first means a null result can only come from this second check posting
        // nothing.
        notifications.cancelAll();
        new UpdateChecker(app).run();
        assertNull(shadowOf(notifications).getNotification(2017));
    }

    @Test
    public void uncaughtExceptionIsUploadedBeforeTheProcessDiesOrSavedWhenTheServerIsDown() throws Exception {
        EagvisApplication app = (EagvisApplication) RuntimeEnvironment.getApplication();
        CrashManager crashes = CrashManager.getInstance(app);
        List<Integer> reportsWhenKilled = new ArrayList<>();
        // Replaces the handler CrashManager passes the crash on to with one that records how many
        // reports the server already holds, so the assertion proves the upload finished before
        // that hand-off.
        ReflectionHelpers.setField(crashes, "mDefaultHandler", (Thread.UncaughtExceptionHandler) (thread, ex) -> {
            try {
                reportsWhenKilled.add(backend.crashReports().size());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        crashes.uncaughtException(Thread.currentThread(), new IllegalStateException("boom", new RuntimeException("root cause")));
        // The handler ran once, with exactly one stored report at that moment.
        assertEquals(Collections.singletonList(1), reportsWhenKilled);
        String report = backend.crashReports().get(0);
        assertTrue(report, report.contains("boom") && report.contains("root cause") && report.contains("deviceMac"));

        backend.stop();
        // With the server down and external storage reported as mounted, the report is written to
        // /sdcard/eagvis_crash instead; counting the files first allows for files left by earlier
        // runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = new File("/sdcard/eagvis_crash");
        int before = saved.exists() ? saved.list().length : 0;
        crashes.uncaughtException(Thread.currentThread(), new IllegalStateException("offline"));
        assertEquals(before + 1, saved.list().length);
    }

    @Test
    public void skinMallListsTheSkinsTheServerOffers() {
        SkinMallActivity mall = Robolectric.buildActivity(SkinMallActivity.class).setup().get();
        // The skin list adapter appears only once the server's reply arrives; the data file offers
        // five skins, checked by the first and last name.
        TestApps.waitFor(() -> mall.getSkinList().getAdapter() != null);
        ListAdapter skins = mall.getSkinList().getAdapter();
        assertEquals(5, skins.getCount());
        assertEquals("星空", skins.getItem(0));
        assertEquals("沙漠", skins.getItem(4));
    }
}
