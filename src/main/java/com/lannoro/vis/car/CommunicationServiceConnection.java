/*
 * Binding callback for the communication service. On connect, it stores the AIDL proxy in the
 * shared gates, notifies the application receiver, and then registers the gateway receiver under
 * this connection's source and receiver id. On disconnect, it clears the proxy and notifies the
 * application receiver.
 */
package com.lannoro.vis.car;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lannoro.vis.car.communication.ICommunicationService;
import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.utils.EagLog;

/**
 * CommunicationServiceConnection
 * <p>通信服务连接类</p>
 *
 */
public final class CommunicationServiceConnection implements ServiceConnection {
    final CommunicationGates gates;
    final String source;
    final String receiverId;

    /**
     * sour becomes source, which is passed to registerReceiver as the sender.
     */
    public CommunicationServiceConnection(CommunicationGates gates, String sour, String receiverId) {
        this.gates = gates;
        this.source = sour;
        this.receiverId = receiverId;

    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // Any exception, including a failed registration, is printed and dropped, so this callback
        // never throws to the framework.
        try {
            //1:连接符AIDL,将 Binder转为客户端所需的类型
            gates.comServiceAidl = ICommunicationService.Stub.asInterface(service);
            //2:连接成功（初始化数据）,注册成功，调用成功回调接口，方便调用服务的应用做一些初始化的操作
            EagLog.e(EagvisConstants.TAG_(this), "服务绑定成功！来自：" + source);
            EagLog.i(EagvisConstants.TAG_(this), "应用层命令接收器 = " + gates.appRecCall);
            EagLog.i(EagvisConstants.TAG_(this), "通信网关层 接收器 = " + gates.iCommunicationGages);
            //应用层服务onServiceConnected 回调
            gates.appRecCall.onServiceConnected();
            //AIDL内部回调
            gates.registerReceiver(source, receiverId, gates.iCommunicationGages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        // The proxy is cleared before the application receiver is told.
        gates.comServiceAidl = null;
        EagLog.i("newClient", "服务绑定失败   ！");
        gates.appRecCall.onServiceDisconnected();
    }
}
