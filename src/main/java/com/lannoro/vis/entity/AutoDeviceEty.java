/*
 * Holds one vehicle's data as mutable properties on top of DeviceEntity: location, owner, model,
 * network and connection details. Most getters and setters store and return fields unchanged; only
 * setImageUrl changes its input. Several strings start as "" and distance starts at 0.0, while the
 * other reference fields stay null until set. The longitude and latitude here are kept apart from
 * the coordinates inside gpsInformation, and no method copies one to the other.
 */
package com.lannoro.vis.entity;

import com.lannoro.vis.common.EagvisEnum;

/**
  * @ClassName: AutoDeviceEty 
  */
public class AutoDeviceEty extends DeviceEntity {

	/** 定位信息对象 */
	private GpsInfEntity gpsInformation;
	/** 车辆位置信息 */
	private String position = "";
	/** 车辆编号 */
	private String number;
	/** 车主昵称 */
	private String ownerNick = "";
	/** 车型 */
	private String Model;
	/** WLAN-IP */
	private String wlanIp = "";
	/** 配置情况 */
	private String settingName = "";
	/** 车辆图片地址**/
	private String imageUrl;
	/** 车辆别名 */
	private String marksName = "";
	/** wifi信号强度 */
	private int WifiSignal = 0;
	/** 与车的连接模式 */
	private EagvisEnum.ConnectionMode connectionMode;
	/** 与车的距离 */
	private Double distance = 0.0;;
	/** 经度 */
	private Double longitude;
	/** 纬度 */
	private Double latitude;
	/** 车主的UID */
	private int ownerUid;
	
	public GpsInfEntity getGpsInformation() {
		return gpsInformation;
	}

	/**
	 * Stores the reference given, so later changes to that GpsInfEntity show through this vehicle.
	 */
	public void setGpsInformation(GpsInfEntity gpsInformation) {
		this.gpsInformation = gpsInformation;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * Unlike position or ownerNick, number has no default and is null until set.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOwnerNick() {
		return ownerNick;
	}

	public void setOwnerNick(String ownerNick) {
		this.ownerNick = ownerNick;
	}

	public String getModel() {
		return Model;
	}

	public void setModel(String model) {
		Model = model;
	}

	public String getWlanIp() {
		return wlanIp;
	}

	public void setWlanIp(String wlanIp) {
		this.wlanIp = wlanIp;
	}

	public String getSettingName() {
		return settingName;
	}

	public void setSettingName(String settingName) {
		this.settingName = settingName;
	}

	/**
	 * Defaults to 0 when no signal value has been set.
	 */
	public int getWifiSignal() {
		return WifiSignal;
	}

	public void setWifiSignal(int wifiSignal) {
		WifiSignal = wifiSignal;
	}

	/**
	 * Null until set; no default mode is chosen here.
	 */
	public EagvisEnum.ConnectionMode getConnectionMode() {
		return connectionMode;
	}

	public void setConnectionMode(EagvisEnum.ConnectionMode connectionMode) {
		this.connectionMode = connectionMode;
	}

	/**
	 * Boxed Double that starts at 0.0; setDistance(null) is accepted, and unboxing that result
	 * into a double would throw NullPointerException.
	 */
	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	/**
	 * Longitude and latitude are boxed and start null, whereas GpsInfEntity's primitive
	 * coordinates start at 0.0.
	 */
	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		// Null is kept as null; any other value is trimmed, so " car.png " is stored as "car.png".
		this.imageUrl = imageUrl == null ? null : imageUrl.trim();
	}

	/**
	 * @return the marksName
	 */
	public String getMarksName() {
		return marksName;
	}

	/**
	 * @param marksName the marksName to set
	 */
	public void setMarksName(String marksName) {
		this.marksName = marksName;
	}

	public int getOwnerUid() {
		return ownerUid;
	}

	public void setOwnerUid(int ownerUid) {
		this.ownerUid = ownerUid;
	}
}
