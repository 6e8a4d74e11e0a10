/*
 * Describes one connected client with public fields whose names end in "_". That suffix lets
 * EagEntity's reflection map them to JSON keys without it, such as client_ip or login_id. The
 * class can also be passed between Android components as a Parcelable. writeToParcel fixes the
 * field order, and the reader behind CREATOR has to follow it.
 */
package com.lannoro.vis.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
  * @ClassName: ClientEntity 
  * @Description: 客户端对象
  */
public class ClientEntity extends EagEntity implements Parcelable {

	/** 客户端IP */
	public String client_ip_ = "";
	/** 客户端端口号 */
	public int client_port_ = 0;
	/** 用户昵称 */
	public String user_nick_ = "";
	/** 用户mac */
	public String user_mac_ = "";
	/** 客户端ID */
	public String client_app_id_ = "eagsenpi";
	/** 用户ID */
	public String login_id_ = "temp_user";
	/** 是否在线 */
	public boolean is_online_ = true;
	/** 是否为当前设备 */
	public boolean is_current_ = false;
	
	
	public String getClientIp() {
		return client_ip_;
	}

	public void setClientIp(String clientIp) {
		this.client_ip_ = clientIp;
	}

	public int getClientPort() {
		return client_port_;
	}

	public void setClientPort(int clientPort) {
		this.client_port_ = clientPort;
	}

	public String getUserNick() {
		return user_nick_;
	}

	public void setUserNick(String userNick) {
		this.user_nick_ = userNick;
	}

	public String getUserMac() {
		return user_mac_;
	}

	public void setUserMac(String userMac) {
		this.user_mac_ = userMac;
	}

	public String getClientAppId() {
		return client_app_id_;
	}

	public void setClientAppId(String clientAppId) {
		this.client_app_id_ = clientAppId;
	}

	public String getLoginId() {
		return login_id_;
	}

	public void setLoginId(String loginId) {
		this.login_id_ = loginId;
	}

	/**
	 * Starts true, so a new client counts as online before any data arrives.
	 */
	public boolean getIsOnline() {
		return is_online_;
	}

	public void setIsOnline(boolean isOnline) {
		this.is_online_ = isOnline;
	}

	public boolean getIsCurrent() {
		return is_current_;
	}

	public void setIsCurrent(boolean is_current) {
		this.is_current_ = is_current;
	}
	
	/**
	 * 实现Parcelable  
	 */
	public static final Parcelable.Creator<ClientEntity> CREATOR = new ClientEntityCreator();

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as one byte, 1 for true and 0 for false. is_current_ goes first and
		// is_online_ last, and reading must use this same sequence or each value lands in the
		// wrong field.
		dest.writeByte((byte) (is_current_ ? 1 : 0));
		dest.writeString(client_ip_);
		dest.writeInt(client_port_);
		dest.writeString(user_nick_);
		dest.writeString(user_mac_);
		dest.writeString(client_app_id_);
		dest.writeString(login_id_);
		dest.writeByte((byte) (is_online_ ? 1 : 0));
	}
}
