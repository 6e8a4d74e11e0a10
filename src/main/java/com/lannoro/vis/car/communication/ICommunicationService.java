/*
 * Defines a Binder interface through which a client registers a callback for a service ID, fetches
 * a string of directly connected clients, and looks up the port for a service ID. Stub is the
 * service side. A subclass implements the three methods, and onTransact unpacks each incoming
 * Parcel by transaction code and calls them. asInterface gives callers the local object or a
 * CommunicationServiceProxy around a remote binder, and setDefaultImpl/getDefaultImpl keep one
 * process-wide fallback in a static field of that proxy class.
 */
package com.lannoro.vis.car.communication;

import android.os.IInterface;
import android.os.RemoteException;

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

    public static abstract class Stub extends android.os.Binder implements com.lannoro.vis.car.communication.ICommunicationService
    {
        /**
         * The stub attaches itself under this key, and each method case's enforceInterface checks
         * it, so it must be identical on both ends.
         */
        private static final String DESCRIPTOR = "com.lannoro.vis.car.communication.ICommunicationService";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
        /**
         * 根据IBinder获得对应的Proxy
         */
        public static com.lannoro.vis.car.communication.ICommunicationService asInterface(android.os.IBinder binder_service)
        {
            if ((binder_service == null)) {
                return null;
            }
            android.os.IInterface iIn = binder_service.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface and yields null, so it is
            // wrapped in a proxy. A local object of another type is wrapped as well.
            if (((iIn==null))||!(iIn instanceof ICommunicationService)){
                return new CommunicationServiceProxy(binder_service);
            }else {
                return ((com.lannoro.vis.car.communication.ICommunicationService) iIn);
            }
        }

        /**
         * These codes identify each method on the wire. They start at 1, the first user call code
         * Binder allows, and must match the codes the proxy sends.
         */
        static final int TRANSACTION_registerReceiver = 1;
        static final int TRANSACTION_getEagvisClients = 2;
        static final int TRANSACTION_getClientPort = 3;

        /**
         * Returns true only for the first non-null impl. A null impl while unset returns false,
         * and any call once a default is stored throws, even with null.
         */
        public static boolean setDefaultImpl(com.lannoro.vis.car.communication.ICommunicationService impl) {
    //使用单例不让setDefaultImpl 方法多次调用
            if (CommunicationServiceProxy.defaultImpl==null) {
                if ((impl!=null)) {
                    CommunicationServiceProxy.defaultImpl = impl;
                    return true;
                }
            } else throw new IllegalStateException("setDefaultImpl() called twice");
            return false;
        }
        public static com.lannoro.vis.car.communication.ICommunicationService getDefaultImpl() {
            return CommunicationServiceProxy.defaultImpl;
        }

        /**
         * 调用远程方法的关键
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            //三个交易(方法)ID对应
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    //写入接口类型
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerReceiver:
                {
                    // The Parcel's token must equal this descriptor. The reads then take
                    // serviceId, clientName and the callback binder in that order, so a sender
                    // must write them the same way.
                    data.enforceInterface(descriptor);
                    java.lang.String serviceId = data.readString();
                    java.lang.String clientName = data.readString();
                    com.lannoro.vis.car.communication.IRemoteReceiveCallback remoteReceiveCallback = com.lannoro.vis.car.communication.IRemoteReceiveCallback.Stub.asInterface(data.readStrongBinder());
                    //然后执行
                    this.registerReceiver(serviceId, clientName, remoteReceiveCallback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getEagvisClients:
                {
                    data.enforceInterface(descriptor);
                    java.lang.String clients = this.getEagvisClients();
                    reply.writeNoException();
                    reply.writeString(clients);
                    return true;
                }
                case TRANSACTION_getClientPort: {
                    data.enforceInterface(descriptor);
                    java.lang.String serviceId = data.readString();
                    int port = this.getClientPort(serviceId);
                    reply.writeNoException();
                    reply.writeInt(port);
                    return true;
                }
            }
            // Any other code goes to Binder's own handling, which returns false for codes it does
            // not know.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Default answers every call without doing anything: no registration, a null client string,
     * port 0 and no binder.
     */
    public static class Default implements ICommunicationService {
        @Override public void registerReceiver(String serviceId, String clientName, com.lannoro.vis.car.communication.IRemoteReceiveCallback callback)
        {
        }
        @Override public java.lang.String getEagvisClients()
        {
            return null;
        }
        @Override public int getClientPort(String serviceId)
        {
            return 0;
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
