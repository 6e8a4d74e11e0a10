/*
 * Serializable holder for one GPS reading: coordinates, address, speed, distance, a lock flag,
 * stop data and a sync time string. Primitive fields default to 0.0 or false, while the Integer
 * and String fields stay null until set.
 */
package com.lannoro.vis.entity;

import java.io.Serializable;

/**
  * @ClassName: GpsInfEntity 
  */
public class GpsInfEntity implements Serializable {

	/**
	 * Longitude, set through setLongitude.
	 */
	private double longitude;
	/** 纬度 */
	private double latitude;
	/** 地址 */
	private String address;
	/** 速度 */
	private double speedD;
	/** 是否锁定 */
	private boolean isInitialize;
	/** 距离 */
	private double distance;
	/** 是否晚上停车 */
	private Integer isStop;
	/** 停车时长 */
	private Integer timeConsuming;
	/** 同步时间 */
	private String updateTime;
	

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getSpeedD() {
		return speedD;
	}

	public void setSpeedD(double speedD) {
		this.speedD = speedD;
	}

	/**
	 * The getter and setter drop the "is" prefix for the setter, giving isInitialize() and
	 * setInitialize(boolean).
	 */
	public boolean isInitialize() {
		return isInitialize;
	}

	public void setInitialize(boolean isInitialize) {
		this.isInitialize = isInitialize;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Both Integer getters return null until set, so unboxing them to int would throw
	 * NullPointerException.
	 */
	public Integer getIsStop() {
		return isStop;
	}

	public void setIsStop(Integer isStop) {
		this.isStop = isStop;
	}

	public Integer getTimeConsuming() {
		return timeConsuming;
	}

	public void setTimeConsuming(Integer timeConsuming) {
		this.timeConsuming = timeConsuming;
	}

	/**
	 * Stored as free text; no format is checked.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
