/*
 * Produces a device identifier string by trying sources in order: the MD5 of the /proc/chipid
 * contents, then the MD5 of a system property read by reflection, then an ID kept in a ".DEVICES"
 * file, then a copy cached in SharedPreferences, and last a new MD5 built from the IMEI and MAC.
 * The first two sources are returned at once. Otherwise the chosen ID is written to
 * SharedPreferences under "SP_DEVICES_ID", and to the file when the file was empty, so later calls
 * return the same value.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class EagDevice {
	private static final String DEVICES_FILE_NAME = ".DEVICES";
	private static final String ZIQI_DIR = "/proc/chipid";
	private static final String CACHE_IMAGE_DIR = "aray/cache/devices";
	/**
	 * Created on the first getSp call and then reused, so the Context of that first call opens it.
	 */
	private static SharedPreferences sp;
	
	/**
	 * 获取设备ID
	 * */
	public static String getDeviceId(Context c) {
		String devicid = "";
		try {
			// A non-null result means /proc/chipid could be read; it is returned without being
			// written to the file or the preferences.
			devicid = getZiQiUniqueID(c);
			if(null != devicid)
				return devicid;
			devicid = getYunLianUniqueID();
			if (null != devicid) {
				return devicid;
			}
			// Null when the file cannot be opened, "" when it exists but is empty.
			devicid = readDeviceID(getDevicesDir(c),c);
			String eagDevices = getString(c, "SP_DEVICES_ID");
			//文件中没有ID时，用缓存中的ID并写回文件
			if(!"".equals(eagDevices) && ("".equals(devicid) || null == devicid)) {
				devicid = eagDevices;
				saveDeviceID(devicid, c);
			}
			// getUniqueID reads the same file once more before building a new ID.
			if("".equals(devicid) || null == devicid) {
				devicid = getUniqueID(c);
			}
			putString(c, "SP_DEVICES_ID", devicid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return devicid;
	}
	
	/**
	 * @param c
	 * @return 由 /proc/chipid 内容得到的 MD5，读取失败时为 null
	 */
	private static String getZiQiUniqueID(Context c) {
		String devicid = null;
			// readDeviceID returns null when /proc/chipid is missing or unreadable, and that null
			// is passed up so getDeviceId moves on.
			devicid = readDeviceID(new File(ZIQI_DIR),c);
			if(null != devicid) {
				// The false flag gives 32 lowercase hex digits.
				devicid = getMD5(devicid, false);
			}
		return devicid;
	}

	private static String getYunLianUniqueID() {
		String devicid = null;
		String prop = "persist.suding.rcarplay.deviceid";
		devicid = getProperty(prop, "");
		// An unset property reads as empty: null is returned, so the next source is tried.
		if ("".equals(devicid)) {
			return null;
		}
		if (null != devicid) {
			devicid = getMD5(devicid, false);
		}
		return devicid;
	}

	private static String getUniqueID(Context c) {
		String devicid = "";
		devicid = readDeviceID(getDevicesDir(c),c);
		if("".equals(devicid) || null == devicid) {
			StringBuffer deviceIdBuffer = new StringBuffer();
			try {
				//增加IMIE STATUS 条件
				deviceIdBuffer.append(getIMIEStatus(c));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				//增加MAC
				deviceIdBuffer.append(getLocalMac(c).replace(":", ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A UUID is used only when both the IMEI and the MAC added nothing; being random, it
			// stays stable only through the saved file.
			if(deviceIdBuffer.length() <= 0) {
				deviceIdBuffer.append(UUID.randomUUID().toString().replace("-",""));
			}
			// For example, an empty IMEI and a MAC of "AA:BB:CC:DD:EE:FF" hash the text
			// "AABBCCDDEEFF".
			devicid = getMD5(deviceIdBuffer.toString(), false);
			//目录可能存在 缓存空就不写 不空才写
			if(deviceIdBuffer.length() > 0) {
				saveDeviceID(devicid, c);
			}
		}
		return devicid;
	}

	/**
	 * Reads the whole file as UTF-8, one char at a time until read() returns -1; any IOException,
	 * including a missing file, gives null.
	 */
	private static String readDeviceID(File devicesDir,Context c) {
		StringBuffer buffer = new StringBuffer();
		try {
			FileInputStream fis = new FileInputStream(devicesDir);
			InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			int count = 0;
			while ((count = br.read()) >= 0) {
				buffer.append((char) count);
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return buffer.toString();
	}
	
	
	/**
	 * 获取IMIE 状态
	 * */
	private static String getIMIEStatus(Context c) {
		// An exception here, for example when the phone permission is missing, is caught in
		// getUniqueID, which then goes on with the MAC alone.
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceid = tm.getDeviceId();
		// No IMEI adds nothing to the ID, not the text "null".
		return deviceid == null ? "" : deviceid;
	}

	/**
	 * 获取Mac
	 * */
	private static String getLocalMac(Context context) {
		StringBuffer macAddress = new StringBuffer();
		try {
			// 先取 eth1，没有则取 wlan0
			NetworkInterface net = NetworkInterface.getByName("eth1");
			if (net == null) {
				net = NetworkInterface.getByName("wlan0");
			}
			if (net == null) {
				return "";
			}
			byte[] mac = net.getHardwareAddress();
			// Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A, 0xFF give
			// "0A:FF:" and then "0A:FF" once the last colon is removed.
			for (byte b : mac) {
				macAddress.append(String.format("%02X:", b));
			}
			if (macAddress.length() > 0) {
				macAddress.deleteCharAt(macAddress.length() - 1);
			}
		} catch (SocketException e) {
			e.printStackTrace();
			return "";
		}
		return macAddress.toString();
	}
	
	private static void saveDeviceID(String devicid,Context c) {
		File devicesDir = getDevicesDir(c);
		try {
			// Replaces any earlier contents of the file.
			FileOutputStream fos = new FileOutputStream(devicesDir);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			osw.write(devicid);
			osw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static String getMD5(String paramString, boolean ifUpper){  
	    String returnStr = "";  
	    try {  
	        MessageDigest md5 = MessageDigest.getInstance("MD5");  
	        // getBytes uses the platform default charset.
	        byte[] b = md5.digest(paramString.getBytes());  
	        returnStr = bytesToHex(b, ifUpper);  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return returnStr;  
	}  

	       
	private static String bytesToHex(byte[] bytes, boolean ifUpper) {  
	    StringBuffer hexStr = new StringBuffer();  
	    int num;  
	    for (int i = 0; i < bytes.length; i++) {  
	        num = bytes[i];  
	        // Turns the signed byte into 0..255: -1 becomes 255, which is "ff"; 10 is below 16, so
	        // it is padded to "0a".
	        if(num < 0) {  
	            num += 256;  
	        }  
	        if(num < 16){  
	            hexStr.append("0");  
	        }  
	        hexStr.append(Integer.toHexString(num));  
	    }  
	    if(ifUpper) {  
	        return hexStr.toString().toUpperCase();  
	    } else {  
	        return hexStr.toString().toLowerCase();  
	    }  
	}  
	
	/**
	 * @return 存储路径永远返回无空
	 */
	private static File getDevicesDir(Context c) {
		File devicesDir = null;
		//sd
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File lannoroDir = new File(Environment.getExternalStorageDirectory(), CACHE_IMAGE_DIR);
			// mkdirs creates missing parent directories; its result is not checked.
			if (!lannoroDir.exists())
				lannoroDir.mkdirs();
			devicesDir =  new File(lannoroDir, DEVICES_FILE_NAME);
		} else {
			File lannoroDir = new File(c.getFilesDir(), CACHE_IMAGE_DIR);
			if (!lannoroDir.exists())
				lannoroDir.mkdirs();
			devicesDir =  new File(lannoroDir,DEVICES_FILE_NAME);
		}
		return devicesDir;
	}

	private static SharedPreferences getSp(Context content) {
		if(sp == null) {
			sp = content.getSharedPreferences("EagDevice",Context.MODE_MULTI_PROCESS);
		}
		return sp;
	}

	private static void putString(Context context, String key, String value) {
		SharedPreferences.Editor spe = getSp(context).edit();
		spe.putString(key, value);
		// commit writes synchronously before returning.
		spe.commit();
	}

	private static String getString(Context context, String key) {
		// The default is "", which getDeviceId treats as no cached ID.
		String value = getSp(context).getString(key, "");
		return value;
	}

	/**
	 * 获取系统属性
	 * 
	 * @param key
	 *            属性名
	 * @param defaultValue
	 *            默认值，读取失败时将返回默认值
	 * @return
	 */
	private static String getProperty(String key, String defaultValue) {
		String value = defaultValue;
		try {
			// get is static, so the receiver passed to invoke below is ignored.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			// defaultValue is returned when the property is not set or the reflective call fails.
			value = (String) (get.invoke(c, key, defaultValue));
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
		}
		return value;
	}

	/**测试**/
	public static void main(String[] args) {
		// Prints the lowercase MD5 of a fixed test string.
		String md5 = EagDevice.getMD5("5A69516901002022111516297E6555ED", false);
		System.out.println(md5);
	}

}
