/*
 * Keeps one phone-side link to an Eagvis device. connectEagvis records the device address and
 * starts the client listener with a receive thread that is handed this instance. requestEagvis
 * sends a message header to that address on the server port, and disConnect stops the listener.
 */
package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.SocketManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 作为手机端与 Eagvis 连接
 */

public class ClientUtils {
	private String ipEagvis = "";

	public boolean isConnected = false;

	public static synchronized ClientUtils getInstance()
	{
		return ClientUtilsHolder.getInstance();
	}

	// Only the holder creates it. This instance starts unconnected with no address.
	ClientUtils()
	{
	}

	/*
	 * 连接：开启客户端监听
	 * */
	public void connectEagvis(String ip, ClientEntity clientInfo, IConnectEagvis interIConnectEagvis)
	{
		// Stored before listening starts because requestEagvis reads it; sending before any
		// connect targets an empty address.
		this.ipEagvis = ip;
		ClientReceiveThread clientReceiveThread = new ClientReceiveThread(this, interIConnectEagvis, clientInfo);
		SocketManager.getInstance().startListen(EagvisEnum.ListenType.CLIENT, clientReceiveThread);
	}

	public boolean isConnected()
	{
		return isConnected;
	}

	/*
	 * 发送消息
	 * */
	public void requestEagvis(MessageHeaderEntity messageHeaderEntiry, IRequestProgress requestDo)
	{
		SocketManager.getInstance().send(this.ipEagvis, EagvisConstants.ServerSocketPort, messageHeaderEntiry, requestDo);
	}

	/*
	 * 断开连接
	 * */
	public boolean disConnect()
	{
		boolean disState = SocketManager.getInstance().stopListen();
		// isConnected is cleared only when the listener really stopped; on failure it keeps its
		// current value.
		if(disState)
		{
			isConnected = false;
		}
		return disState;
	}

	/*
	 * 获取连接的设备（目前总是返回空列表）
	 * */
	public List getEagvisDevices()
	{
		List listData = new ArrayList();
		return listData;
	}
}
