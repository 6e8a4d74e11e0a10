/*
 * Application class that keeps a static instance for the rest of the app, sets up crash handling
 * and starts a background update check when it is created. It also builds component names and
 * update PendingIntents for companion services, shows a custom-styled toast and converts dip to
 * pixels. A crash report is built from the device details collected in the infos map plus the
 * exception's cause chain, then uploaded. When the upload call throws, the report is written to a
 * local file instead. Several helpers reach the application through getInstance, so they work only
 * after onCreate has run.
 */
package com.lannoro.vis.car;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ShapeDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.lannoro.vis.utils.CrashManager;
import com.lannoro.vis.utils.HttpUtils;
import com.lannoro.vis.utils.MapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EagvisApplication extends Application{
    public static final String TAG = "Eagvis2018";
    /**
     * Set in onCreate and never cleared; getInstance returns null before that.
     */
    private static EagvisApplication instance = null;
    public static  String UPDATE_URL = "https://update.example/eagvis2/index.php?";
    /**
     * Supplies the time part of crash log file names as six dash-separated fields, from year down
     * to second.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");  //定制崩溃log的命名格式

    public static EagvisApplication getInstance(){
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //突破65535的限制
        MultiDex.install(this);
    }
    /**
     * 获取版本类型
     * @return
     */
    public  String getVersionType() {
        String value = "";
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and the exception that follows is
            // caught. Every failure path therefore ends in an empty string, never null.
            value = info.metaData.getString("eagvis_version_type");
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        if (value == null) {
            value = "";
        }
        return value;
    }
    /**
     * 转换组件名：版本类型为空或为system时使用传入的包名，否则使用本应用的进程名
     * @param packageName
     * @param ClassName
     * @return
     */
    public ComponentName convertComponetName(String packageName, String ClassName) {
        String packageNameCom = packageName;
        String versionType = EagvisApplication.getInstance().getVersionType();
        // An empty or "system" type keeps the given package. Any other type, for example "test",
        // swaps in this application's process name, and the class name stays unchanged.
        if (versionType.equals("") || versionType.equals("system")) {
            String nameArray[] = ClassName.split("\\.");
            String activityName = nameArray[nameArray.length - 1];
        } else {
            packageNameCom = getApplicationInfo().processName;
        }
        ComponentName component = new ComponentName(packageNameCom, ClassName);
        return component;
    }

    public ComponentName convertComponetName2(String packageName, String ClassName) {
        ComponentName component = new ComponentName(packageName, ClassName);
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else runs, so that CrashManager and the update thread can reach
        // the application through getInstance.
        instance = this;
        MapUtils.context = this;
        //崩溃捕获
        CrashManager crashHandler = CrashManager.getInstance(this);

        checkUpdateInfo();  //子线程检测更新

    }

    //生成启动 ApplicationService 的 PendingIntent，携带更新信息
    // Immutable, and addressed to the application service's own package, so no other app can
    // receive or alter it.
    public final PendingIntent getDefalutIntent(JSONObject updateUrl){
        Intent intent=new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("com.lannoro.vis.services.applicationservice");
        intent.setPackage("com.lannoro.vis.services.applicationservice");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("UPDATE_JSONSTRING",updateUrl.toString());
        // Request code 1 with an intent that differs only in its extras makes every call return
        // the same PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras, so only the latest
        // update JSON is delivered.
        return PendingIntent.getService(EagvisApplication.getInstance(),1,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);//这里面的1是requestCode
    }


    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo() {
        try {
            //取出安装包版本名版本号
            PackageInfo pi =getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        //通过反射取出设备参数
        Field[] fields = Build.class.getDeclaredFields();//返回类中定义的所有字段(参数)（包括私有）
        for (Field field : fields) {
            try {

                //有可能是private，设置访问权限
                field.setAccessible(true);
                // Static fields are read with a null receiver. A field whose value is null throws
                // on toString; the per-field catch logs it and the loop moves on to the next
                // field.
                infos.put(field.getName(), field.get(null).toString());
                field.getName();//参数名，例如：MANUFACTURER
                String.valueOf(field.get(null));//参数值，例如：HUAWEI
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 在子线程中查询最新版本
     */
    private void checkUpdateInfo() {
        UpdateChecker checker = new UpdateChecker(this);
        // The check runs on its own thread, so onCreate returns without waiting for it.
        new Thread(checker).start(); //线程的start是执行他的run()函数

    }


    /**
     * Filled by collectDeviceInfo and read by uploadException; entries are only added or
     * overwritten, never removed.
     */
    private Map<String, String> infos = new HashMap<String, String>(); //设备参数信息

    /**
     * 发送错误报告到后台服务器
     *
     */
    private void uploadException(Throwable ex) {
        StringBuffer crashinfo  = new StringBuffer();;
        //将设备参数写入这个sb中
        for(Map.Entry<String,String> entry:infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each device entry becomes one key=value line ending in CRLF, in HashMap iteration
            // order.
            crashinfo.append(key+"="+value+"\r\n");
        }
        //获取错误信息
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        //异常写入sb
        String result = writer.toString();
        crashinfo.append(result);
        //上传的请求
        try {
            HttpUtils.getInstance()
                    .setMethodName("exceptionUpload")
                    .addProperty("vehicleNumber", "wocao")
                    .addProperty("deviceMac", EagvisApplication.getInstance().getDeviceID())
                    .addProperty("exceptionInfo", crashinfo.toString().replace("\n", "<br>"))
                    .call(new ExceptionReportCallback(this, crashinfo));
            Log.e(TAG, "提交异常信息到云端");
        }catch (Exception e){
            Log.e(TAG,"上传云端失败，写入本地");
            // Only an exception thrown while building or issuing the call reaches this local
            // fallback.
            saveExceptionInfo(crashinfo);//上传云端失败写入本地，传入sb
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param crashinfo 存储异常的StringBuffer
     */
    public final void saveExceptionInfo(StringBuffer crashinfo) {
        try {
            long timestamp = System.currentTimeMillis();
            String time = formatter.format(new Date());
            // Names take the form crash-<formatted time>-<epoch millis>.log; the millisecond part
            // keeps two reports from the same second apart.
            String fileName = "crash-" + time + "-" + timestamp + ".log";

            // Nothing is written when external storage is not mounted, and in that case the report
            // is dropped without a log.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File("/sdcard/eagvis_crash/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream("/sdcard/eagvis_crash/" + fileName);
                try {
                    // getBytes uses the platform default charset, and the finally block closes the
                    // stream even when the write fails.
                    fos.write(crashinfo.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the toast view by hand: a white 20dip label in a 32dip-high row, padded 10dip left
     * and right and 2dip top and bottom, on a ShapeDrawable background drawn by
     * ToastBackgroundShape. Needs onCreate to have run, since the context comes from getInstance.
     */
    public static void EagToast(String string, int duration) {

        Context ctx = EagvisApplication.getInstance().getApplicationContext();
        LinearLayout linearLayout = new LinearLayout(ctx);
        TextView textView = new TextView(ctx);
        textView.setText(string);
        textView.setTextColor(0xffffffff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(ctx, 32)));
        linearLayout.addView(textView);
        linearLayout.setPadding(dip2px(ctx, 10), dip2px(ctx, 2), dip2px(ctx, 10), dip2px(ctx, 2));


        ShapeDrawable backGround = new ShapeDrawable();
        backGround.setShape(new ToastBackgroundShape(linearLayout, ctx));
        linearLayout.setBackground(backGround);
        Toast toast = new Toast(ctx);
        toast.setDuration(duration);
        toast.setView(linearLayout);
        toast.show();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dipValue * scale + 0.5f);
    }
    /**
     * 获取WIFI的mac地址
     *
     * @return 返回WIFI的mac地址
     */
    public String getDeviceID() {
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE) ;
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        // A null MAC becomes an empty string, so callers such as the crash upload always get a
        // non-null value.
        if(macAddress == null){
            macAddress="";
        }

        return macAddress;
    }
}
