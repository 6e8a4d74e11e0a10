/*
 * Lists the launcher activities through PackageManager, optionally without some packages, and
 * finds the launcher entry for one package. Both the filtered list and the single lookup build on
 * the unfiltered query. It also reads the app's own version name.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class PackagerInfo {

    private final static String TAG = "PackagerInfo";

    /**
     * 查询手机内所有应用
     *
     * @param context 上下文
     * @return ResolveInfo集合
     */
    @SuppressWarnings("deprecation")
    public static List getAllApp(Context context) {

        List appList = new ArrayList();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pManager = context.getPackageManager();
        appList.addAll(pManager.queryIntentActivities(intent, 0));
        return appList;
    }


    /**
     * 手机内所有的app去除指定包名的app,比如不需要包含的包名
     *
     * @param context 上下文
     * @param filters 需要过滤的包名
     * @return 集合
     */
    public static List getAllApp(Context context, String... filters) {
        List all = getAllApp(context);
        for (String filter : filters) {
            // The i-- after each removal keeps the index on the element that moved into place.
            // Example: with [a, a, b] and filter a, the first removal leaves [a, b] and the index
            // returns to 0, so the second a is removed too.
            for (int i = 0; i < all.size(); i++) {
                ResolveInfo resolveInfo = (ResolveInfo) all.get(i);
                if (resolveInfo.activityInfo.packageName.equals(filter)) {
                    all.remove(resolveInfo);
                    i--;
                }
            }
        }
        return all;
    }

    /**
     * 查询指定包名的应用信息
     *
     * @param context     上下文
     * @param packageName 应用的包名
     * @return ResolveInfo
     */
    public static ResolveInfo queryApp(Context context, String packageName) {
        List all = getAllApp(context);
        for (int i = 0; i < all.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) all.get(i);
            if (packageName.equals(resolveInfo.activityInfo.packageName))
                return resolveInfo;
        }
        return null;

    }

    /**
     * 获取应用versionName
     *
     * @param context 上下文
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {

        // getPackageInfo returns null after a lookup failure, so this dereference depends on the
        // lookup succeeding.
        return getPackageInfo(context).versionName;

    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packInfo = null;
        try {
            packInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packInfo;
    }


}
