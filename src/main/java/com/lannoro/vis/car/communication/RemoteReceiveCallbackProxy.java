/*
 * Turns callback calls made in this process into Binder transactions on a remote IBinder. Each
 * method obtains a request and a reply Parcel, writes the interface token and then the arguments
 * in a fixed order, and makes a blocking call (flags 0). If transact returns false and the stub
 * has a default implementation, the call runs locally on that implementation. Otherwise the reply
 * is checked for an exception from the remote side. Both parcels are recycled in finally, so they
 * go back to the pool even when transact throws.
 */
package com.lannoro.vis.car.communication;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side Binder proxy that turns each IRemoteReceiveCallback call into a transaction on the
 * wrapped IBinder. The stub's codes and the argument order must match the receiving stub.
 */
public final class RemoteReceiveCallbackProxy implements IRemoteReceiveCallback {
    public static IRemoteReceiveCallback defaultImpl;
    private IBinder remote;

    public RemoteReceiveCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onReceiveCommand(String requestId, String msg) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The receiving side checks this descriptor before it reads any argument, so it must
            // be the same string the stub uses.
            _data.writeInterfaceToken("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
            _data.writeString(requestId);
            _data.writeString(msg);
            // Fall back to the default implementation when the remote side does not handle the call
            if (!this.remote.transact(IRemoteReceiveCallback.Stub.TRANSACTION_onReceiveCommand, _data, _reply, 0) && IRemoteReceiveCallback.Stub.getDefaultImpl() != null) {
                IRemoteReceiveCallback.Stub.getDefaultImpl().onReceiveCommand(requestId, msg);
            } else {
                // Rethrows in this thread any exception the remote handler wrote into the reply.
                _reply.readException();
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onReceiveStream(String requestId, String streamType, int length, byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.lannoro.vis.car.communication.IRemoteReceiveCallback");
            _data.writeString(requestId);
            _data.writeString(streamType);
            // The receiving stub must read the same sequence: string, string, int, byte array.
            // writeByteArray records the array's own length too, so the count is sent separately
            // from the array.
            _data.writeInt(length);
            _data.writeByteArray(data);
            if (!this.remote.transact(IRemoteReceiveCallback.Stub.TRANSACTION_onReceiveStream, _data, _reply, 0) && IRemoteReceiveCallback.Stub.getDefaultImpl() != null) {
                IRemoteReceiveCallback.Stub.getDefaultImpl().onReceiveStream(requestId, streamType, length, data);
            } else {
                _reply.readException();
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
