package com.lannoro.vis.common;

import com.lannoro.vis.entity.MessageHeaderEntity;

/**
 * What a socket listener reports: its port, each received message or stream chunk, and failures.
 */
public interface IReceiveThread {
    void startListen(int port);

    void completeReceiving(String requestId, MessageHeaderEntity messageEntity);

    /** bodyType: 0 the header of a stream, 1/2 a chunk, -1/-2 the last chunk (2 and -2 with a parameter). */
    void onReceiveStream(String sourceTag, MessageHeaderEntity header, int bodyType, byte[] body);

    void failureReceiving(String error);
}
