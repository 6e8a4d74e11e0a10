/*
 * Starts the client handshake with the server and relays its replies. startListen builds a JSON
 * message with command "client_shake_hands", whose body is the client entity after its port is set
 * to the given value and it is marked as not current. It sends the message through
 * clientUtils.requestEagvis with a RequestProgressHandler. That handler reaches back into this
 * object's clientUtils and connectCallback. completeReceiving forwards replies to connectCallback,
 * while onReceiveStream and failureReceiving do nothing.
 */
package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IReceiveThread;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.entity.MessageHeaderEntity;

public class ClientReceiveThread implements IReceiveThread {
    final ClientUtils clientUtils;
    final IConnectEagvis connectCallback;
    final ClientEntity clientEntity;

    public ClientReceiveThread(ClientUtils clientUtils, IConnectEagvis connectCallback, ClientEntity clientEntity) {
        this.clientUtils = clientUtils;
        this.connectCallback = connectCallback;
        this.clientEntity = clientEntity;
    }

    @Override
    public void onReceiveStream(String sourceTag, MessageHeaderEntity header, int bodyType, byte[] body) {
    }

    @Override
    public void startListen(int port) {
        MessageHeaderEntity message = new MessageHeaderEntity();
        message.setMessageBodyType(EagvisEnum.MessageBodyType.JSON);
        message.setCommandText("client_shake_hands");
        try {
            // The entity is changed before it is serialized, so the JSON body carries the port
            // passed in and isCurrent false.
            this.clientEntity.setClientPort(port);
            this.clientEntity.setIsCurrent(false);
            message.setMessageBody(this.clientEntity.toJsonObject().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported to the caller, and execution then continues to the request
            // below.
            this.connectCallback.failureReceiving(e.toString());
        }

        RequestProgressHandler progressHandler = new RequestProgressHandler(this);
        this.clientUtils.requestEagvis(message, progressHandler);
    }

    @Override
    public void completeReceiving(String requestId, MessageHeaderEntity messageEntity) {
        this.connectCallback.completeReceiving(requestId, messageEntity);
    }

    @Override
    public void failureReceiving(String error) {
    }
}
