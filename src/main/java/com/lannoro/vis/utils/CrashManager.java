/*
 * Catches crashes that no thread handled and reports them before the process ends. The constructor
 * saves the handler that was installed before and puts itself in its place. On a crash the report
 * text is built and uploaded over HTTP with a bounded wait, falling back to a log file on external
 * storage. After that the saved handler still receives the crash.
 */
package com.lannoro.vis.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录发送错误报告. 
 *
 */
public class CrashManager implements Thread.UncaughtExceptionHandler 
{	
	public static final String TAG = "newClient";
	private static final long UPLOAD_WAIT_MILLIS = 10000;
	
	// 系统默认的UncaughtException处理类 
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// 单例 
    private static CrashManager instance = null; 
	// 程序的Application对象
	private Application application;
	// 附加到异常报告中的信息
	private Map infos = new HashMap(); 
	// 用于格式化日期,作为日志文件名的一部分
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	
	/**
	 * Remembers the previous process-wide handler so uncaughtException can pass the crash on after
	 * reporting, then installs this object for all threads.
	 */
	private CrashManager(Context context)
	{
		//获取Application
		this.application = (Application) context.getApplicationContext();
		//获取系统默认的UncaughtException处理器
		this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		//设置该CrashManager为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	/**
	 * The first caller's context fixes the Application; later contexts are ignored. The log line
	 * is written on every call, not only on creation.
	 */
	public static CrashManager getInstance(Context context)
	{ 
		if(null==instance)
		{ 
			synchronized (CrashManager.class) 
			{ 
				if(null == instance)
				{
					instance = new CrashManager(context.getApplicationContext());
				}
			}
		}
		Log.e(TAG,"异常处理单例模式");
		return instance;
	}
	
	/**
	 * 程序中未捕获的所有异常将交由这里来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
			Log.e(TAG, "新的方法捕获异常");
			uploadException(ex);
			// Called after the report so the previous handler still does its usual end-of-crash
			// handling.
			mDefaultHandler.uncaughtException(thread, ex);
	}

	/**
	 * Builds the report as key=value lines from infos followed by the stack trace of ex and of
	 * each cause in its chain, then uploads it with newlines turned into <br>.
	 */
	private void uploadException(final Throwable ex)
	{	
		StringBuffer sb = new StringBuffer();
        for (Map.Entry entry : (Set<Map.Entry>) infos.entrySet()) 
        {
        	String key = (String) entry.getKey();
			String value = (String) entry.getValue();
            sb.append(key + "=" + value + "\r\n");
        }
		
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) 
        {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
	    //将异常信息上传到云端
		try 
		{
			Thread upload = HttpUtils.getInstance()
			.setMethodName("exceptionUpload")
			.addProperty("vehicleNumber", "wocao")
			.addProperty("deviceMac", EagvisApplication.getInstance().getDeviceID())
			.addProperty("exceptionInfo", sb.toString().replace("\n", "<br>"))
			.call(new CrashReportCallback(this, sb));
			Log.e(TAG, "提交异常信息到云端");
			// The default handler ends the process, so the upload (or the fallback file) must be
			// done first.
			upload.join(UPLOAD_WAIT_MILLIS);
		} 
		catch (Exception e) 
		{
			// Reached only when starting or waiting for the upload throws; the same report text is
			// then written to a local file.
			Log.e(TAG, "上传云端失败，写入本地");
			saveExceptionInfo(sb);
		}
		
	}
	
	/**
	 * 保存错误信息到文件中，当上传失败的时候采取本地存储
	 * @param exceptionInfo
	 */
	public final void saveExceptionInfo(final StringBuffer exceptionInfo) 
	{	
		try {
			long timestamp = System.currentTimeMillis();
			String time = formatter.format(new Date());
			// The second-resolution time plus the raw millisecond count keeps two reports from the
			// same second under different names.
			String fileName = "crash-" + time + "-" + timestamp + ".log";
			// When external storage is not mounted the report is not written anywhere.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
			{
				String path = "/sdcard/eagvis_crash/";
				File dir = new File(path);
				if (!dir.exists()) 
				{
					dir.mkdirs();
				}

				FileOutputStream fos = new FileOutputStream(path + fileName);
				try
				{
					fos.write(exceptionInfo.toString().getBytes());
				}
				finally
				{
					// Closed in finally so the stream is released even when the write fails; the
					// IOException still reaches the catch below.
					fos.close();
				}
			}
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
