package com.lannoro.vis.car.communication;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback the service side invokes. onReceiveCommand uses code FIRST_CALL_TRANSACTION and
 * onReceiveStream the next one, so a new method needs a fresh code.
 */
public interface IRemoteReceiveCallback extends IInterface {

    /**
     * 远程接收命令
     *
     * @param serviceId 服务ID
     * @param command   命令
     * @throws RemoteException 远程访问异常
     */
    void onReceiveCommand(String serviceId, String command) throws RemoteException;

    /**
     * 远程接收码流
     *
     * @param dataId            数据ID
     * @param serviceId         服务ID
     * @param chunkId           数据块ID
     * @param bytes_StreamArray 码流数据
     * @throws RemoteException 远程访问异常
     */
    void onReceiveStream(String dataId, String serviceId, int chunkId, byte[] bytes_StreamArray) throws RemoteException;
}
