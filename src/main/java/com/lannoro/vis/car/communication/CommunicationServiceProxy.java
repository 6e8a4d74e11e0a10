/*
 * Client-side Binder proxy for the communication service. Each method writes the interface token
 * and its arguments into pooled Parcels, makes a blocking transact to the remote object, and then
 * reads any remote exception and the result from the reply. When transact returns false and the
 * stub has a default implementation, the call is handed to that implementation instead. Both
 * parcels are recycled in finally on every path.
 */
package com.lannoro.vis.car.communication;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CommunicationServiceProxy implements ICommunicationService {
    /**
     * This is the service's Binder; asBinder returns it so the proxy can itself be sent through
     * Binder.
     */
    private IBinder remote;

    public CommunicationServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * <p>注册回调接口集合</p>
     * @see  IRemoteReceiveCallback
     **/
    @Override
    public final void registerReceiver(String sender, String receiver, IRemoteReceiveCallback aidl)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            // This descriptor must match the one the service side checks, or the service rejects
            // the call.
            _data.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            _data.writeString(sender);
            _data.writeString(receiver);
            // The callback is sent as its Binder so the service can call back into this process; a
            // null callback is written as a null Binder.
            _data.writeStrongBinder(aidl != null ? aidl.asBinder() : null);

            // The stub's own codes, which the service dispatches on. Flag 0 makes the call wait
            // for the reply.
            boolean _status = remote.transact(ICommunicationService.Stub.TRANSACTION_registerReceiver, _data, _reply, 0);

            // transact returns false when the code is not handled remotely; only in that case is
            // the default implementation used.
            if (!_status && ICommunicationService.Stub.getDefaultImpl() != null) {
                ICommunicationService.Stub.getDefaultImpl().registerReceiver(sender, receiver, aidl);
                return;
            }
            // Any exception the service wrote into the reply is rethrown here, before any result
            // is read.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final String getEagvisClients() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            boolean _status = remote.transact(ICommunicationService.Stub.TRANSACTION_getEagvisClients, _data, _reply, 0);

            if (!_status && ICommunicationService.Stub.getDefaultImpl() != null) {
                return ICommunicationService.Stub.getDefaultImpl().getEagvisClients();
            }
            _reply.readException();
            // The reply is read in the order the service wrote it; here that is a single String
            // after the exception header.
            return _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final int getClientPort(String clientName) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("com.lannoro.vis.car.communication.ICommunicationService");
            _data.writeString(clientName);
            boolean _status = remote.transact(ICommunicationService.Stub.TRANSACTION_getClientPort, _data, _reply, 0);

            if (!_status && ICommunicationService.Stub.getDefaultImpl() != null) {
                return ICommunicationService.Stub.getDefaultImpl().getClientPort(clientName);
            }
            _reply.readException();
            // The port is a single int that follows the exception header.
            return _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public static ICommunicationService defaultImpl;
}
