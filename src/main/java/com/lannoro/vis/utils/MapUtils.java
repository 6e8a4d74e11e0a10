/*
 * Sends a destination or a keyword search to the first installed map app it finds, trying the apps
 * in a fixed order. The order for a destination is amapauto, amap, baiduMap, tencentMap, googleMap
 * and then navigation. A keyword search goes from amapautoKeywords to baiduMapKeywords. Each
 * lookup, launch, broadcast and service start uses the static context, so it must be set before
 * any call. In every latlng array, index 0 is the latitude and index 1 is the longitude. The Baidu
 * car packages get JSON commands through sendRequest. When such a package must be launched first,
 * the command is delayed on the shared mTimer. The last methods only forward single calls to UI
 * and permission APIs.
 */
package com.lannoro.vis.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.lannoro.vis.car.EagvisApplication;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MapUtils {

    /**
     * Every method reads this field and none of them sets it, so it must be assigned before the
     * first call or each lookup fails.
     */
    public static Context context;

    /**
     * baiduMap and baiduMapKeywords share this timer, so a search request also cancels a pending
     * navigation request, and the other way round.
     */
    public static Timer mTimer;
    public static TimerTask mTimerTask;
    static final Handler mHandler = new MapLaunchHandler();


    /**
     * Opens the amap app through its URI scheme, with lat and lon taken from latlng[0] and
     * latlng[1]. A URI parse failure is only printed and no other provider is tried. If the
     * package is missing, the request goes on to baiduMap.
     */
    public static void amap(String poiname, double[] latlng) {

        if (isAvilible("com.autonavi.minimap")) {
            try {
                // Example: poiname "A B" with latlng {31.2, 121.5} gives
                // poiname=A%20B&lat=31.2&lon=121.5&dev=0, because Uri.encode turns the space into
                // %20.
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用&poiname=" + Uri.encode(poiname) + "&lat=" + latlng[0] + "&lon=" + latlng[1] + "&dev=0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            baiduMap(poiname, latlng);
        }
    }

    /**
     * Prefers the auto package, then the mirror package. Either one is driven by open-control
     * commands. Failing both, it tries the phone Baidu app through an intent URI and then
     * tencentMap.
     */
    public static void baiduMap(String poiname, double[] latlng) {

        String baiduDao = "com.baidu.BaiduMap.mirror";
        try {
            if (isAvilible("com.baidu.BaiduMap.auto")) {
                baiduDao = "com.baidu.BaiduMap.auto";
            } else if (isAvilible("com.baidu.BaiduMap.mirror")) {
                baiduDao = "com.baidu.BaiduMap.mirror";
            } else {
                // Only this branch converts the coordinates to BD09, for the Baidu URI alone.
                double[] latlng2 = CoordinateConvertUtil.gcj2BD09(latlng[0], latlng[1]);
                if (isAvilible("com.baidu.BaiduMap")) {
                    try {
                        // The URI gives the converted coordinates as latitude,longitude, followed
                        // by the encoded name, driving mode and a fixed region value.
                        Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + latlng2[0]
                                + "," + latlng2[1] + "|name:" + Uri.encode(poiname) + "&mode=driving&region="
                                + "上海" + "&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {
                    // Tencent gets the original, unconverted latlng, not latlng2.
                    tencentMap(poiname, latlng);
                }
                // Returning here means the launch-or-command code below runs only for the auto or
                // mirror package.
                return;
            }
            // isBackground is false both when the app is not running and when it is already in
            // front. Either way it is launched again and the navigation command waits 3000 ms on a
            // Timer thread; a newer request cancels the timer of the one before, so one thread at
            // most is kept.
            if (!isBackground(baiduDao)) {
                startApp(baiduDao);
                // 延迟调用百度地图导航
                if (mTimer != null) mTimer.cancel();
                mTimer = new Timer();
                mTimer.schedule(new NavigateToLocationTask(baiduDao, latlng, poiname), 3000);

            } else {
                try {
                    // enterApp goes out with null params, before navToLoc carries the longitude,
                    // latitude, destName and prefer 0 to the process that is already running.
                    sendRequest(baiduDao, "enterApp", null);
                    JSONObject jobj = new JSONObject();
                    jobj.put("longitude", latlng[1]);
                    jobj.put("latitude", latlng[0]);
                    jobj.put("destName", poiname);
                    jobj.put("prefer", 0);
                    sendRequest(baiduDao, "navToLoc", jobj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any exception from the lookups, the launch or the scheduling is printed here and
            // swallowed, so the caller is never told the request failed.
            e.printStackTrace();
        }
    }


    /**
     * Only the auto and mirror Baidu packages are tried, and no other provider follows them. The
     * search key goes out through the same launch-then-delay or direct-send choice as baiduMap.
     */
    public static void baiduMapKeywords(String keywords) {

        String baiduDao = "com.baidu.BaiduMap.mirror";
        try {
            if (isAvilible("com.baidu.BaiduMap.auto")) {
                baiduDao = "com.baidu.BaiduMap.auto";
            } else if (isAvilible("com.baidu.BaiduMap.mirror")) {
                baiduDao = "com.baidu.BaiduMap.mirror";
            } else {
                baiduDao = "";
            }
            if (!isBackground(baiduDao)) {
                startApp(baiduDao);
                // 调用百度地图关键字搜索
                if (mTimer != null) mTimer.cancel();
                mTimer = new Timer();
                mTimer.schedule(new SearchKeywordNaviTask(baiduDao, keywords), 3000);
            } else {
                try {
                    JSONObject jobj = new JSONObject();
                    jobj.put("searchKey", keywords);
                    // A single command is sent. Unlike baiduMap, no enterApp request goes before
                    // it.
                    sendRequest(baiduDao, "naviToLocByKeyWorld", jobj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * If neither package is present, control passes to googleMap.
     */
    public static void tencentMap(String poiname, double[] latlng) {

        // The wecarnavi package is reached by a custom action carrying a Tnavi routePlan URI, with
        // the coordinates given as latitude,longitude.
        if (isAvilible("com.tencent.wecarnavi")) {
            Intent intent = new Intent("com.tencent.wecar.navi.intentapi");
            Uri data = Uri.parse("Tnavi://routePlan?start=" + latlng[0] + "," + latlng[1] + ", " + Uri.encode(poiname) + "&dest=" + latlng[0] + "," + latlng[1] + "," + Uri.encode(poiname));
            intent.setData(data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (isAvilible("com.tencent.map")) {
            // String.valueOf turns a null poiname into the text "null" before it is encoded, so
            // the to parameter is never missing.
            StringBuffer loc = new StringBuffer("qqmap://map/routeplan?type=drive&tocoord=")
                    .append(latlng[0]).append(",").append(latlng[1]).append("&to=".concat(Uri.encode(String.valueOf(poiname))));
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loc.toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            googleMap(poiname, latlng);
        }
    }


    /**
     * Only the coordinates go into the google.navigation URI, and poiname is dropped. setPackage
     * keeps the intent from resolving to any other app.
     */
    public static void googleMap(String poiname, double[] latlng) {
        if (isAvilible("com.google.android.apps.maps")) {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latlng[0] + "," + latlng[1]);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mapIntent);
        } else {
            navigation(poiname, latlng);
        }

    }

    /**
     * This is the last step of the chain and it checks for no installed app. The web URI opens in
     * whatever activity handles http links.
     */
    public static void navigation(String poiname, double[] latlng) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        StringBuilder stringBuilder = new StringBuilder(200);
        stringBuilder.append("http://uri.amap.com/navigation?to=");
        // This URI takes longitude first. For latlng {31.2, 121.5} it produces to=121.5,31.2,name,
        // the reverse of the other providers.
        stringBuilder.append(latlng[1]).append(",").append(latlng[0]).append(",").append(Uri.encode(poiname));
        stringBuilder.append("&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        intent.setData(Uri.parse(stringBuilder.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Prefers amapauto over amapautolite. It opens the chosen package's UsbFillActivity, then
     * broadcasts a route request with KEY_TYPE 10039, LON from latlng[1] and LAT from latlng[0].
     * If neither package is installed, it falls back to amap.
     */
    public static void amapauto(String poiname, double[] latlng) {

        String gaodeDao = "com.autonavi.amapauto";

        if (isAvilible("com.autonavi.amapauto")) {
            gaodeDao = "com.autonavi.amapauto";
        } else if (isAvilible("com.autonavi.amapautolite")) {
            gaodeDao = "com.autonavi.amapautolite";
        } else
            gaodeDao = "";
        if (!"".equals(gaodeDao)) {
            // 启动应用
            Intent guide = new Intent();
            guide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            guide.setComponent(EagvisApplication.getInstance().convertComponetName2(gaodeDao,
                    "com.autonavi.auto.remote.fill.UsbFillActivity"));
            context.startActivity(guide);

            // The calling thread blocks for 2000 ms only when the process exists but is not in the
            // foreground. A process that is not running, or one already in front, gets the
            // broadcast at once.
            if (isBackground(gaodeDao)) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // 导航
            Intent intent2 = new Intent();
            intent2.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
            intent2.putExtra("KEY_TYPE", 10039);
            intent2.putExtra("POINAME", poiname);
            intent2.putExtra("LON", latlng[1]);
            intent2.putExtra("LAT", latlng[0]);
            intent2.putExtra("DEV", 0);  //规划路线类型
            intent2.putExtra("SOURCE_APP", "示例应用");
            context.sendBroadcast(intent2);

            EagLog.e("地图测试", "地图发送成功");
        } else {
            amap(poiname, latlng);
        }

    }

    /**
     * Launches and waits in the same way as amapauto, then broadcasts a keyword search with
     * KEY_TYPE 10036. Without either amap auto package, the search goes to baiduMapKeywords.
     */
    public static void amapautoKeywords(String keywords) {
        String gaodeDao = "com.autonavi.amapauto";

        if (isAvilible("com.autonavi.amapauto")) {
            gaodeDao = "com.autonavi.amapauto";
        } else if (isAvilible("com.autonavi.amapautolite")) {
            gaodeDao = "com.autonavi.amapautolite";
        } else
            gaodeDao = "";
        if (!"".equals(gaodeDao)) {
            // 启动应用
            Intent guide = new Intent();
            guide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            guide.setComponent(EagvisApplication.getInstance().convertComponetName2(gaodeDao,
                    "com.autonavi.auto.remote.fill.UsbFillActivity"));
            context.startActivity(guide);

            if (isBackground(gaodeDao)) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // 关键字搜索
            Intent intent2 = new Intent();            //定义Intent
            intent2.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");            //设置Action
            intent2.putExtra("KEY_TYPE", 10036);            //设置请求标志
            intent2.putExtra("KEYWORDS", keywords);            //设置搜索关键字
            intent2.putExtra("SOURCE_APP", "示例应用");            //设置app参数
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.sendBroadcast(intent2);            //发送广播
            EagLog.e("地图测试", "搜索地址发送成功");

        } else {
            baiduMapKeywords(keywords);
        }

    }


    /**
     * 判断地图软件是否已经安装
     */
    public static boolean isAvilible(String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> pName = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // 判断pName中是否有安装该程序
        return pName.contains(packageName);
    }

    /**
     * 看当前地图应用是否在前台
     */
    public static int getAppSatus(String pageName) {

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获得当前任务队列前20项
        List<RunningTaskInfo> tasks = am.getRunningTasks(20);
        // 判断程序是否在栈顶
        String temp = tasks.get(0).topActivity.getPackageName();
        if (temp.equals(pageName)) {
            return 1;
        } else {
            for (RunningTaskInfo task : tasks) {
                // 判断程序是否在栈里
                if (task.topActivity.getPackageName().equals(pageName)) {
                    return 2;
                }
            }
            return 3;// 栈里找不到，返回3
        }

    }

    /**
     * 判断指定进程是否在后台运行
     *
     * @param packageName 进程名
     * @return 进程存在且不在前台时返回true
     */
    public static boolean isBackground(String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // The first process whose name matches decides the result. A package whose process name
        // differs from its package name is never matched and counts as not in the background.
        for (RunningAppProcessInfo appProcess : appProcesses) {

            if (appProcess.processName.equals(packageName)) {
                if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    return true;
                } else {

                    return false;
                }
            }
        }
        // No running process has this name. That gives the same false as a foreground process, so
        // callers cannot tell the two apart.
        return false;
    }


    /**
     * These constants form the intent sent to the Baidu open-control service: an action, a service
     * class, extra keys, a caller package and a version.
     */
    private final static String REQUEST_ACTION = "com.baidu.baidumaps.opencontrol.ACTION.REQUEST";
    private final static String SDK_SERVICE_CLASS = "com.baidu.mapframework.opencontrol.service.OpenControlService";
    private final static String KEY_CALLER_PACK_NAME = "com.baidu.testDemon.opencontrol";
    private final static String SERVICE_KEY_ACTION = "content";
    private final static String SERVICE_KEY_PACKAGE_NAME = "package_name";
    private final static String SERVICE_KEY_TRANSACTION = "transaction";
    private final static String KEY_FUNCTION = "method";
    private final static String KEY_PARAMS = "param";
    private final static String SERVICE_KEY_SDK_VERSION = "version";
    private final static String SDK_VERSION = "1.0.0";

    private static final String BAIDU_MAP_PACKAGE_AUTO = "com.baidu.BaiduMap.auto";
    private static final String BAIDU_MAP_PACKAGE_MIRROR = "com.baidu.BaiduMap.mirror";


    /**
     * 对百度地图发送指令
     *
     * @param packageName
     * @param function
     * @param params
     */
    public static void sendRequest(String packageName, String function, JSONObject params) throws JSONException {

        JSONObject content = new JSONObject();
        content.put(KEY_FUNCTION, function);
        content.put(KEY_PARAMS, params);
        String jsonStr = content.toString();

        Intent intent = new Intent();
        intent.setAction(REQUEST_ACTION);
        intent.setPackage(packageName);
        // setClassName names the service explicitly, so startService targets exactly that class in
        // the chosen package.
        intent.setClassName(packageName, SDK_SERVICE_CLASS);
        intent.putExtra(SERVICE_KEY_PACKAGE_NAME, KEY_CALLER_PACK_NAME);
        intent.putExtra(SERVICE_KEY_SDK_VERSION, SDK_VERSION);
        intent.putExtra(SERVICE_KEY_ACTION, jsonStr);
        intent.putExtra(SERVICE_KEY_TRANSACTION, "t" + System.currentTimeMillis() + function);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);

    }


    /**
     * 打开百度地图
     *
     * @param packageName
     */
    private static void startApp(String packageName) {

        ResolveInfo resolveInfo2 = PackagerInfo.queryApp(context, packageName);
        // 这个就是我们要找的包名
        String pkgName = resolveInfo2.activityInfo.packageName;
        // 这个就是我们要找的该主Activity的类名
        String className = resolveInfo2.activityInfo.name;
        ComponentName cn = new ComponentName(pkgName, className);
        Intent intent = new Intent();
        intent.setComponent(cn);
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Each method below forwards one call to the given activity, view or material component, with no
     * API-level check. Callers must only reach them where the method exists: the multi-window and
     * picture-in-picture queries need API 24, and setKeyboardNavigationCluster needs 26.
     */
    public static boolean isActivityInMultiWindow(FragmentActivity fragmentActivity) {
        return fragmentActivity.isInMultiWindowMode();
    }

    public static boolean isActivityInPictureInPicture(FragmentActivity fragmentActivity) {
        return fragmentActivity.isInPictureInPictureMode();
    }

    public static int getButtonTextAlignment(MaterialButton materialButton) {
        return materialButton.getTextAlignment();
    }

    public static ViewOutlineProvider getAppBarOutlineProvider(AppBarLayout appBarLayout) {
        return appBarLayout.getOutlineProvider();
    }

    public static void setAppBarKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static void setAppBarTouchscreenBlocksFocus(AppBarLayout appBarLayout, boolean blocksFocus) {
        appBarLayout.setTouchscreenBlocksFocus(blocksFocus);
    }

    public static void setBottomBarAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    public static void setBottomBarSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    public static void setCardClipToOutline(MaterialCardView materialCardView, boolean clipToOutline) {
        materialCardView.setClipToOutline(clipToOutline);
    }

    /**
     * The result comes from the activity's own permission state. It is true when the user has
     * denied the permission before without choosing not to be asked again.
     */
    public static boolean shouldShowPermissionRationale(UtilsTransActivity utilsTransActivity, String permission) {
        return utilsTransActivity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Results come back to this activity's onRequestPermissionsResult with the same requestCode.
     */
    public static void requestActivityPermissions(UtilsTransActivity utilsTransActivity, String[] permissions, int requestCode) {
        utilsTransActivity.requestPermissions(permissions, requestCode);
    }
}
