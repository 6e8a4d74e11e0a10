package com.lannoro.vis.car.communication;

/**
 * The methods do nothing. The getters return null and 0, so callers get these values instead of an
 * exception.
 */
public class ICommunicationService$Default implements ICommunicationService {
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
