/*
 * Stores one AutoDeviceEty in a private SharedPreferences file. Saving turns it into bytes with
 * Java serialization and then into Base64 text under a single key. Reading reverses both steps.
 * Each save replaces the previous entry, and reads fall back to a new default object when nothing
 * usable is stored.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lannoro.vis.entity.AutoDeviceEty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 车载设备信息的本地存储
 */
public class DeviceInfoPreferences {

	private Context context;
	private static DeviceInfoPreferences deviceInfoPreferences;
	private SharedPreferences pre;
	
	private static final String PRE_NAME = "VehicleDevices";
	private static final String KEY = "VEHICLEDEVICES";
	
	private DeviceInfoPreferences(Context context){
		this.context = context;
		this.pre = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
	}
	/**
	 * 获取实例
	 * @param context
	 * @return DeviceInfoPreferences
	 */
	public static DeviceInfoPreferences getInstance(Context context){
		// Only the context passed on the first call is kept; later ones are ignored.
		if(deviceInfoPreferences == null){
			synchronized (DeviceInfoPreferences.class) {
				if(deviceInfoPreferences == null){
					deviceInfoPreferences = new DeviceInfoPreferences(context);
				}
			}
		}
		return deviceInfoPreferences;
	}
	
	/**
	 * 保存VehicleDevices
	 * @param VehicleDevices
	 * @throws Exception
	 */
	public void saveVehicleDevices(AutoDeviceEty VehicleDevices)throws Exception{
		// A null argument also fails instanceof and is rejected with this exception.
		if(!(VehicleDevices instanceof Serializable))
			throw new Exception("VehicleDevices must implements Serializable");
		SharedPreferences.Editor editor = pre.edit();
		// base64
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream oos;
		String VehicleDevicesBase64;
		try {
			oos = new ObjectOutputStream(baos);
			oos.writeObject(VehicleDevices);
			VehicleDevicesBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			editor.putString(KEY, VehicleDevicesBase64);
			// commit writes synchronously and replaces whatever was stored under KEY; an
			// IOException while serializing is only printed and leaves the old value in place.
			editor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取保存的VehicleDevices
	 * @return VehicleDevices
	 */
	public  AutoDeviceEty getVehicleDevices(){
		AutoDeviceEty VehicleDevices;
		String VehicleDevicesBase64 = pre.getString(KEY, "");
		ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(VehicleDevicesBase64.getBytes(), Base64.DEFAULT));
		try {
			ObjectInputStream ois = new ObjectInputStream(bais);
			VehicleDevices = (AutoDeviceEty) ois.readObject();
		} catch (Exception e) {
			VehicleDevices = new AutoDeviceEty();
		}
		return VehicleDevices;
	}
}
