/*
 * Defines the Binder callback through which a service pushes received commands and chunks of
 * stream data to a registered client, each tagged with its service ID. Stub is the receiving side.
 * Its onTransact reads each call's arguments from the Parcel and passes them to onReceiveCommand
 * or onReceiveStream, which a subclass implements. asInterface returns the local object in the
 * same process or a RemoteReceiveCallbackProxy otherwise. Default plus setDefaultImpl give a
 * single process-wide fallback held by that proxy class.
 */
package com.lannoro.vis.car.communication;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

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

    public static abstract class Stub extends android.os.Binder implements com.lannoro.vis.car.communication.IRemoteReceiveCallback {
        private static final String DESCRIPTOR = "com.lannoro.vis.car.communication.IRemoteReceiveCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * 根据IBinder获得对应的Proxy
         */
        public static com.lannoro.vis.car.communication.IRemoteReceiveCallback asInterface(android.os.IBinder binder_service) {
            if ((binder_service == null)) {
                return null;
            }
            // queryLocalInterface finds the stub only when the binder was created in this process.
            // Otherwise a proxy is built for cross-process calls.
            android.os.IInterface iIn = binder_service.queryLocalInterface(DESCRIPTOR);
            if (((iIn != null) && (iIn instanceof com.lannoro.vis.car.communication.IRemoteReceiveCallback))) {
                return ((com.lannoro.vis.car.communication.IRemoteReceiveCallback) iIn);
            }
            return new RemoteReceiveCallbackProxy(binder_service);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }


        /**
         * Codes are FIRST_CALL_TRANSACTION plus an offset, so 1 for commands and 2 for streams.
         * They must match what the sending proxy uses.
         */
        static final int TRANSACTION_onReceiveCommand = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onReceiveStream = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Stores impl only the first time and only if it is not null. Any later call throws,
         * whatever impl is.
         */
        public static boolean setDefaultImpl(com.lannoro.vis.car.communication.IRemoteReceiveCallback impl) {
            //使用单例不让setDefaultImpl 方法多次调用
            if (RemoteReceiveCallbackProxy.defaultImpl == null) {
                if ((impl != null)) {
                    RemoteReceiveCallbackProxy.defaultImpl = impl; //执行setDefaultImpl
                    return true;
                }
            } else throw new IllegalStateException("setDefaultImpl() called twice");
            return false;
        }

        public static com.lannoro.vis.car.communication.IRemoteReceiveCallback getDefaultImpl() {
            return RemoteReceiveCallbackProxy.defaultImpl;
        }

        /**
         * 调用远程方法的关键
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            //两个交易(方法)ID对应
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onReceiveCommand: {
                    data.enforceInterface(descriptor);
                    java.lang.String serviceId = data.readString();
                    java.lang.String command = data.readString();
                    //然后执行
                    this.onReceiveCommand(serviceId, command);
                    // The status is written even though these calls return nothing, so the caller
                    // can tell the call completed without an exception.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceiveStream: {
                    // Arguments come off the Parcel in write order: dataId, serviceId, chunkId,
                    // then the bytes. createByteArray allocates the array at the length recorded
                    // in the Parcel and gives null when a null array was sent.
                    data.enforceInterface(descriptor);
                    String dataId = data.readString();
                    String serviceId = data.readString();
                    int chunkId = data.readInt();
                    byte[] btContent = data.createByteArray();
                    this.onReceiveStream(dataId, serviceId, chunkId, btContent);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Default ignores both callbacks and returns no binder, so nothing it does crosses a process.
     */
    public static class Default implements IRemoteReceiveCallback {
        @Override public void onReceiveCommand(String serviceId, String command)
        {
        }
        @Override public void onReceiveStream(String dataId, String serviceId, int dataIndex, byte[] streamBytes)
        {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
