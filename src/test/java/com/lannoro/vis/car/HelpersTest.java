/*
 * Exercises the car-side helpers one area per test. Map navigation and file opening are checked
 * through the intents they start or broadcast. The custom toast, cookie binding for the web view,
 * the network receiver's callbacks and the skin-change notice follow, then a range of data,
 * entity, string and byte-array utilities. Results are read back from Robolectric's shadows, where
 * started activities and broadcasts queue up in order, so each check reads right after the call
 * that produced it. Fake packages are installed and removed to steer which branch a helper takes.
 */
package com.lannoro.vis.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ShapeDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beltedex.cn.api.DataDictionary;
import com.lannoro.auto.framework.broadcast.NetWorkStateReceiver;
import com.lannoro.auto.xxutils.datastore.KSPDataStore;
import com.lannoro.foundation.lang.Stream;
import com.lannoro.foundation.utils.ArrayX;
import com.lannoro.foundation.utils.StringX;
import com.lannoro.foundation.utils.SysX;
import com.lannoro.net.EsnCookie;
import com.lannoro.net.EsnCookieMgr;
import com.lannoro.vis.applications.eaglauncher.MainActivityV2;
import com.lannoro.vis.applications.eaglauncher.export.MainInApService;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.CoordinateConvertUtil;
import com.lannoro.vis.utils.DeviceInfoPreferences;
import com.lannoro.vis.utils.EagDevice;
import com.lannoro.vis.utils.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Shadow of the application, which records the activities started and broadcasts sent from the
     * application context.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private static void install(String pkg) {
        // Registers a package that has only a name, so lookups of that package by name succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void uninstall(String pkg) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(pkg);
    }

    @Test
    public void mapNavigationGoesToTheFirstInstalledMapApp() throws Exception {
        double[] latlng = {31.2304, 121.4737};
        // With the Amap car package installed, navigation starts its UsbFillActivity. It also
        // broadcasts a route request whose KEY_TYPE is 10039 and whose LON extra holds the
        // longitude, the second element of latlng.
        install("com.autonavi.amapauto");
        MapUtils.amapauto("人民广场", latlng);
        assertEquals("com.autonavi.auto.remote.fill.UsbFillActivity", app.getNextStartedActivity().getComponent().getClassName());
        // The route request is read as the most recent broadcast.
        Intent route = app.getBroadcastIntents().get(app.getBroadcastIntents().size() - 1);
        assertEquals(10039, route.getIntExtra("KEY_TYPE", 0));
        assertEquals(121.4737, route.getDoubleExtra("LON", 0), 0);

        IntentOpenFile.openKeywords("加油站");
        // Discards the activity started by the keyword search, so the next read sees only what the
        // following call starts.
        app.getNextStartedActivity();
        Intent search = app.getBroadcastIntents().get(app.getBroadcastIntents().size() - 1);
        assertEquals("加油站", search.getStringExtra("KEYWORDS"));

        // Removing each map package in turn walks down the fallbacks. Tencent maps gets a qqmap
        // route URI with latitude first and Google maps a navigation URI. With none of them
        // installed, a plain ACTION_VIEW is started.
        uninstall("com.autonavi.amapauto");
        install("com.tencent.map");
        MapUtils.amapauto("人民广场", latlng);
        Intent tencent = app.getNextStartedActivity();
        assertTrue(tencent.getDataString(), tencent.getDataString().startsWith("qqmap://map/routeplan?type=drive&tocoord=31.2304,121.4737&"));

        uninstall("com.tencent.map");
        install("com.google.android.apps.maps");
        MapUtils.amapauto("人民广场", latlng);
        assertEquals("google.navigation:q=31.2304,121.4737", app.getNextStartedActivity().getDataString());

        uninstall("com.google.android.apps.maps");
        MapUtils.amapauto("人民广场", latlng);
        assertEquals(Intent.ACTION_VIEW, app.getNextStartedActivity().getAction());

        // Applies the inverse of the BD-09 conversion to the result and expects the original point
        // back within 1e-5 degrees. This also shows that gcj2BD09 takes and returns latitude
        // before longitude.
        double[] bd = CoordinateConvertUtil.gcj2BD09(latlng[0], latlng[1]);
        double x = bd[1] - 0.0065;
        double y = bd[0] - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        assertEquals(latlng[0], z * Math.sin(theta), 1e-5);
        assertEquals(latlng[1], z * Math.cos(theta), 1e-5);
    }

    @Test
    public void filesOpenWithTheViewerOfTheirType() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String[][] cases = {{"song.mp3", "audio/*"}, {"clip.mp4", "video/*"}, {"photo.JPG", "image/*"}, {"notes.xyz", "*/*"}};
        for (String[] c : cases) {
            File file = new File(dir, c[0]);
            // One byte is written so the file exists; a missing file starts nothing, as checked
            // below.
            Files.write(file.toPath(), new byte[]{1});
            IntentOpenFile.open(activity, file.getAbsolutePath());
            // The started intent may be a chooser, so the viewer intent is unwrapped before its
            // type and content URI are checked.
            Intent intent = viewer(shadowOf(activity).getNextStartedActivity());
            assertEquals(c[1], intent.getType());
            // The file is shared through the app's FileProvider as a content URI, with read
            // permission granted to the viewer.
            assertEquals("content", intent.getData().getScheme());
            assertEquals("com.lannoro.vis.applications.eaglauncher.fileprovider", intent.getData().getAuthority());
            assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
        // Opening without an activity starts from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        IntentOpenFile.open(new File(dir, "song.mp3").getAbsolutePath());
        assertTrue((app.getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        IntentOpenFile.open(activity, new File(dir, "missing.pdf").getAbsolutePath());
        assertNull(shadowOf(activity).getNextStartedActivity());
        IntentOpenFile.openUrl(activity, "http://vendor.example/help");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://vendor.example/help", page.getDataString());
    }

    /** The intent a chooser wraps, or the intent itself. */
    private static Intent viewer(Intent intent) {
        // Returns the EXTRA_INTENT of an ACTION_CHOOSER intent, or any other intent unchanged.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void toastShowsTheTextOnTheRoundedBackground() {
        // The toast's view is a LinearLayout whose first child shows the text and whose background
        // is a ShapeDrawable drawing a ToastBackgroundShape.
        EagvisApplication.EagToast("已连接", Toast.LENGTH_LONG);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        LinearLayout view = (LinearLayout) toast.getView();
        assertEquals("已连接", ((TextView) view.getChildAt(0)).getText().toString());
        assertTrue(((ShapeDrawable) view.getBackground()).getShape() instanceof ToastBackgroundShape);
    }

    @Test
    public void cookiesAreBoundForTheWebView() {
        // toArrayForPhp renders the Java session cookie as PHPSESSID with the same value, and that
        // is what the cookie manager then holds for the URL.
        EsnCookie session = new EsnCookie("JSESSIONID=abc; Path=/");
        EsnCookieMgr.bind(RuntimeEnvironment.getApplication(), "http://vendor.example/", session.toArrayForPhp());
        assertTrue(CookieManager.getInstance().getCookie("http://vendor.example/").contains("PHPSESSID=abc"));
        // Binding an empty array is accepted. Converting the PHP form back yields the original
        // cookie string unchanged.
        EsnCookieMgr.bind(RuntimeEnvironment.getApplication(), "http://vendor.example/", new String[0]);
        assertEquals("JSESSIONID=abc; Path=/", new EsnCookie(session.getPhpCookie()).getJavaCookie());
    }

    @Test
    public void networkReceiverHearsConnectedAndDisconnected() {
        List<String> heard = new ArrayList<>();
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        receiver.setNetChangeListener(new NetWorkStateReceiver.NetChangeListener() {
            public void WifiAndMobileConnected() {
            }

            public void WifiConnectedButMobileUnConnected() {
            }

            public void WifiUnConnectedButMobileConnected() {
            }

            public void WifiAndMobileUnConnected() {
                heard.add("down");
            }

            public void NetworkInfoConnected() {
                heard.add("up");
            }
        });
        // The receiver listens for connectivity broadcasts, and each broadcast is delivered by
        // idling the main looper.
        RuntimeEnvironment.getApplication().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Three states are sent but only two entries are added: CONNECTED gives "up" and
        // DISCONNECTED gives "down", while CONNECTING adds nothing.
        for (NetworkInfo.State state : new NetworkInfo.State[]{NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.IDLE, ConnectivityManager.TYPE_WIFI, 0, true, state);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("up", "down"), heard);
    }

    @Test
    public void skinNoticeClosesEverythingButTheHomeScreen() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // The skin notice finishes every activity except the home one and shows the tip toast with
        // the skin-change text.
        MainInApService.get().noticeSkinThemChanged();
        assertTrue(other.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals("正在换肤.....", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.lannoro.auto.framework.R.id.tip_toast_txt)).getText().toString());
    }

    @Test
    public void dataHelpersKeepAndConvertValues() throws Exception {
        // Values keep their type across put and get, and the default comes back for an absent key.
        // Removing a key with its type restores the default on the next read.
        KSPDataStore.putData("volume", 7);
        KSPDataStore.putData("name", "car");
        assertEquals(Integer.valueOf(7), KSPDataStore.getData("volume", 0));
        assertEquals("car", KSPDataStore.getData("name", ""));
        assertEquals(Boolean.TRUE, KSPDataStore.getData("absent", true));
        KSPDataStore.removeData("name", String.class);
        assertEquals("", KSPDataStore.getData("name", ""));
        KSPDataStore.putData("since", 42L);
        KSPDataStore.removeData("since", long.class);
        assertEquals(Long.valueOf(0L), KSPDataStore.getData("since", 0L));

        // The dictionary reads keys from a JSON object and ends up empty for text that is not
        // JSON. It writes nested objects and arrays back out intact.
        DataDictionary dictionary = new DataDictionary("{\"client_ip\":\"10.0.0.2\",\"client_port\":8080}");
        assertEquals("10.0.0.2", dictionary.get("client_ip"));
        assertEquals(0, new DataDictionary("not json").size());
        DataDictionary built = new DataDictionary.Builder().put("user_nick", "Li").build();
        assertEquals("Li", new JSONObject(built.toJson()).getString("user_nick"));
        DataDictionary nested = new DataDictionary("{\"client\":{\"client_ip\":\"10.0.0.3\"},\"ports\":[8080,9090]}");
        JSONObject nestedJson = new JSONObject(nested.toJson());
        assertEquals("10.0.0.3", nestedJson.getJSONObject("client").getString("client_ip"));
        assertEquals(9090, nestedJson.getJSONArray("ports").getInt(1));
        // GsonTypeToken reports Object as its type.
        assertEquals(Object.class, new com.lannoro.vis.utils.GsonTypeToken().getType());

        // An entity written to JSON and read back through setDeclaredFields keeps its IP and port.
        ClientEntity client = new ClientEntity();
        client.setClientIp("10.0.0.9");
        client.setClientPort(9000);
        ClientEntity copy = new ClientEntity();
        copy.setDeclaredFields(client.toJsonObject());
        assertEquals("10.0.0.9", copy.getClientIp());
        assertEquals(9000, copy.getClientPort());

        MessageHeaderEntity header = new MessageHeaderEntity();
        header.setCommandText("config");
        header.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        // The id is read twice with a pause in between, so an id regenerated from the clock on
        // each call would differ.
        String id = header.getId();
        Thread.sleep(5);
        assertEquals(id, header.getId());
        // Parsing tolerates a missing client_app_id and an unknown file_category, and the known
        // fields and the id still come through.
        JSONObject partial = header.toJsonObject();
        partial.remove("client_app_id");
        partial.put("file_category", "NO_SUCH_CATEGORY");
        MessageHeaderEntity parsed = new MessageHeaderEntity();
        parsed.setDeclaredFields(partial);
        assertEquals("config", parsed.getCommandText());
        assertEquals(EagvisEnum.MessageBodyType.JSON, parsed.getMessageBodyType());
        assertEquals(id, parsed.getId());

        AutoDeviceEty device = new AutoDeviceEty();
        device.setId("unit-7");
        device.setAlias("Car");
        // The vehicle device saved through the preferences singleton is read back with the same
        // id.
        DeviceInfoPreferences.getInstance(RuntimeEnvironment.getApplication()).saveVehicleDevices(device);
        assertEquals("unit-7", DeviceInfoPreferences.getInstance(RuntimeEnvironment.getApplication()).getVehicleDevices().getId());

        android.app.Application application = RuntimeEnvironment.getApplication();
        String deviceId = EagDevice.getDeviceId(application);
        // The MD5 hex of "unknown" is the one id rejected here. The device id must be 32
        // characters long, differ from it and stay the same across calls.
        String unsetProperty = String.format("%032x", new java.math.BigInteger(1,
                java.security.MessageDigest.getInstance("MD5").digest("unknown".getBytes())));
        assertTrue(deviceId, deviceId.length() == 32 && !deviceId.equals(unsetProperty));
        assertEquals(deviceId, EagDevice.getDeviceId(application));

        // The number check rejects letters and the empty string. Hex parsing accepts either case
        // and prints upper case, and the extension is the part after the last dot.
        assertTrue(StringX.isNumber("2024") && !StringX.isNumber("20a4") && !StringX.isNumber(""));
        assertEquals("4F0A", StringX.bytesToHexString(StringX.hexStringToByte("4F0A")));
        assertEquals("4F0A", StringX.bytesToHexString(StringX.hexStringToByte("4f0a")));
        assertEquals("gz", StringX.getFileExtName("a.tar.gz"));
        // ANYWHERE drops every matching byte while FRONT drops only the leading run, so an array
        // of only zeros becomes empty. fillupArray pads at the front up to a length of 4.
        assertArrayEquals(new byte[]{1, 2}, ArrayX.removeSpecificByte(new byte[]{1, 0, 2, 0}, (byte) 0, ArrayX.ArrayPosition.ANYWHERE));
        assertArrayEquals(new byte[]{5, 0}, ArrayX.removeSpecificByte(new byte[]{0, 0, 5, 0}, (byte) 0, ArrayX.ArrayPosition.FRONT));
        assertArrayEquals(new byte[0], ArrayX.removeSpecificByte(new byte[]{0, 0, 0}, (byte) 0, ArrayX.ArrayPosition.FRONT));
        assertArrayEquals(new byte[]{0, 0, 7, 8}, ArrayX.fillupArray(new byte[]{7, 8}, (byte) 0, 4, ArrayX.ArrayPosition.FRONT));
        // The UUID string is 32 characters long.
        assertEquals(32, SysX.getJavaUuid().length());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stream.write reports true, and the bytes reach the wrapped stream unchanged.
        assertTrue(new Stream(out).write(new byte[]{3, 4}, true));
        assertArrayEquals(new byte[]{3, 4}, out.toByteArray());
    }
}
