package com.lannoro.vis.car.communication;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Each method maps to a fixed transaction code in the stub: registerReceiver 1, getEagvisClients
 * 2, getClientPort 3. Keep them in step when adding methods.
 */
public interface ICommunicationService extends IInterface {

    /**
     * 远程注册数据接收回调
     *
     * @param serviceId  服务ID
     * @param clientName 客户端名称
     * @param callback   接收数据之后的回调
     * @throws RemoteException 远程调用异常
     */
    void registerReceiver(String serviceId, String clientName, IRemoteReceiveCallback callback) throws RemoteException;

    /**
     * 获取所有的直连客户端
     *
     * @return 客户端信息字符串
     * @throws RemoteException 远程调用异常
     */
    String getEagvisClients() throws RemoteException;

    /**
     * 获取服务对应端口号
     *
     * @param serviceId 服务ID
     * @return 服务对应的端口
     * @throws RemoteException 远程调用异常
     */
    int getClientPort(String serviceId) throws RemoteException;
}
