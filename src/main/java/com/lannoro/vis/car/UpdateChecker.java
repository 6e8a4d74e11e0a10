/*
 * Reads this package's label, version code, version name and process name, and sends them as query
 * parameters to the update URL. When the JSON reply holds a non-blank download address, it posts a
 * notification whose intent carries that address and the label. A failure while reading package
 * info ends the run before any request is made. Network and parse failures are swallowed, so in
 * those cases no notification appears.
 */
package com.lannoro.vis.car;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * 检测apk版本升级信息，有新版本时发出更新通知
 */
public final class UpdateChecker implements Runnable {
    final EagvisApplication application;

    public UpdateChecker(EagvisApplication application) {
        this.application = application;
    }

    /**
     * 进行网络检测 检测当前是否有新版本
     */
    @Override
    public final void run() {
        String apkValue = null;
        String appName = null;
        String apkCode = null;
        String apkVersion = null;
        try {
            PackageManager packageManager = EagvisApplication.getInstance().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(EagvisApplication.getInstance().getPackageName(), 0);
            apkValue = application.getResources().getString(packInfo.applicationInfo.labelRes);
            apkCode = Integer.toString(packInfo.versionCode);
            apkVersion = packInfo.versionName;
            String[] pac = packInfo.applicationInfo.processName.split("\\.");
            // Example: the process name "a.b.c" gives "c"; a name with no dot is used whole.
            appName = pac[pac.length - 1];  //取进程名最后一个字段作为应用名
        } catch (PackageManager.NameNotFoundException e) {
            // Returning here means no request is sent at all.
            return;
        } catch (Exception e) {
            return;
        }

        //以下获取 版本对比参数// versionCode versionName
        if (apkCode == null || apkVersion == null) {
            // Only a null versionName can reach this line, because Integer.toString never returns
            // null; both values are then replaced.
            apkCode = "0";
            apkVersion = "0.0.1";
        }
        try {
            // The values are appended as they are, so UPDATE_URL is expected to end where a
            // parameter can start, such as after '?'.
            URL updata = new URL(EagvisApplication.UPDATE_URL + "APPNAME=" + appName + "&VERSIONCODE=" + apkCode + "&VERSIONNAME=" + apkVersion);
            URLConnection connection = updata.openConnection();
            connection.setDoInput(true);
            // Both timeouts are 8000 ms, so a stalled server ends the run through the outer catch.
            connection.setReadTimeout(8000);
            connection.setConnectTimeout(8000);
            StringBuffer sb = new StringBuffer();
            // Closing the reader also closes the connection's stream, whether the read ends or fails.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line = null;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            }
            // The whole body must be one JSON object; getString throws if http or info is missing,
            // and the outer catch swallows that.
            JSONObject obj = new JSONObject(sb.toString());
            String http = obj.getString("http").trim();
            String tip = obj.getString("info");
            // An empty or all-whitespace http value means there is no update, so nothing is
            // posted.
            if (http.length() > 0) {
                // The download address and the label travel in this bundle into the notification's
                // content intent.
                JSONObject bundle = new JSONObject();
                bundle.put("UPDATE_URL", http);
                bundle.put("APPLABEL_NAME", apkValue);
                NotificationManager notificationManager = (NotificationManager) EagvisApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                        EagvisApplication.getInstance());
                mBuilder.setContentTitle("更新 Eagvis ...")
                        .setContentText(apkValue + "有新版本可下载！")
                        .setContentIntent(EagvisApplication.getInstance().getDefalutIntent(bundle))
                        .setTicker("更新 Eagvis 应用") //通知首次出现在通知栏，带上升动画效果的
                        .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                        .setPriority(Notification.PRIORITY_DEFAULT) //设置该通知优先级
                        .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                        .setOngoing(false)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                        .setDefaults(Notification.DEFAULT_VIBRATE);//使用用户默认的振动效果
                mBuilder.build().flags = Notification.FLAG_AUTO_CANCEL;  //点击通知栏的通知时自动消失
                // The id is fixed at 2017, so a later update notice replaces this one instead of
                // stacking.
                notificationManager.notify(2017, mBuilder.build()); //检测下载更新
            }
        } catch (Exception e) {
        }

    }
}
