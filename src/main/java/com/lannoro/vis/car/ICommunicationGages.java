package com.lannoro.vis.car;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;

/**
 * The app side of the communication gateway: commands and streams from clients, the service
 * connection, and the progress of a request.
 */
public interface ICommunicationGages {
    void onReceiveCommand(String sender, MessageHeaderEntity entity);

    void onReceiveStream(String sender, MessageHeaderEntity header, int symbol, byte[] data);

    void onServiceConnected();

    void onServiceDisconnected();

    void requestProgress(EagvisEnum.RequestProgress progress, String info);
}
