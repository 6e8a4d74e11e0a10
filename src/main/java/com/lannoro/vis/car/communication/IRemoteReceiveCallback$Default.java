package com.lannoro.vis.car.communication;

/**
 * Both callbacks ignore their input, and asBinder returns null because no binder stands behind
 * this object.
 */
public class IRemoteReceiveCallback$Default implements IRemoteReceiveCallback {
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
