/*
 * Wraps android.util.Log so that messages are written only when the application from
 * EagvisApplication.getInstance() is debuggable. Otherwise the first call prints a one-time notice
 * under the caller's tag and sets ISNOTICE to 1. From then on isDebug returns false without
 * checking the app, so every later call writes nothing for the rest of the process.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;

public final class EagLog {

    /**
     * 0 until the notice has been printed, then 1; any positive value turns all logging off.
     */
    private static int ISNOTICE = 0;

    /**
     * 是否打印 log
     *
     * @return 生产版本不打印
     */
    private static boolean isDebug() {
        if (ISNOTICE > 0) {
            return false;
        }
        EagvisApplication app = EagvisApplication.getInstance();
        // A call made before the application instance exists counts as not debuggable, so it
        // prints the notice and silences logging even in a debuggable build.
        if (app == null) return false;
        return isApkDebugable(app);
    }

    public static void d(String tag, String msg) {
        if (isDebug())
            Log.d(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void e(String tag, String msg) {
        if (isDebug())
            Log.e(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void i(String tag, String msg) {
        if (isDebug())
            Log.i(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void v(String tag, String msg) {
        if (isDebug())
            Log.v(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void w(String tag, String msg) {
        if (isDebug())
            Log.w(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void wtf(String tag, String msg) {
        if (isDebug())
            Log.wtf(tag, createMessage(msg));
        else
            noticeLog(tag);
    }

    public static void println(String tag, String msg) {
        // Unlike the other levels, writes msg at INFO priority without passing it through
        // createMessage.
        if (isDebug())
            Log.println(Log.INFO, tag, msg);
        else
            noticeLog(tag);
    }

    private static void noticeLog(String tag) {
        if (ISNOTICE == 0) {
            Log.i(tag, "Eagvis 提醒：" + System.getProperty("line.separator") + "Eagvis 系列的所有应用，在正式版本发布时，均不显示 Log 信息。" + System.getProperty("line.separator") + "如需使用 Log 信息，请联系示例科技官方服务工程师。电话：000 000 0000；网站：vendor.example");
            ISNOTICE = 1;
        }
    }


    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is set in debuggable builds, and any exception counts as not
            // debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return false;
    }

    private static String createMessage(String msg) {
        // Returns the message unchanged.
        return msg;
    }
}
