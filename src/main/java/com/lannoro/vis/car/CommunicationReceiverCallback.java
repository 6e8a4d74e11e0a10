package com.lannoro.vis.car;

import com.lannoro.vis.car.communication.IRemoteReceiveCallback;
import com.lannoro.vis.entity.MessageHeaderEntity;

import org.json.JSONObject;

/**
 * The callback CommunicationGates registers with the communication service: a command arrives as
 * the header JSON and goes to the gateway's receiver; stream chunks are passed on as they are.
 */
public final class CommunicationReceiverCallback extends IRemoteReceiveCallback.Stub {
    final CommunicationGates gates;
    final ICommunicationGages receiver;

    public CommunicationReceiverCallback(CommunicationGates gates, ICommunicationGages receiver) {
        this.gates = gates;
        this.receiver = receiver;
    }

    @Override
    public void onReceiveCommand(String serviceId, String command) {
        MessageHeaderEntity entity = new MessageHeaderEntity();
        try {
            entity.setDeclaredFields(new JSONObject(command));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        receiver.onReceiveCommand(serviceId, entity);
    }

    @Override
    public void onReceiveStream(String dataId, String serviceId, int chunkId, byte[] bytes) {
        receiver.onReceiveStream(serviceId, null, chunkId, bytes);
    }
}
