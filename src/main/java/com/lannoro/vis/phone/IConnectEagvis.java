package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;

/**
 * A phone's link to a car unit: the handshake's progress, then the unit's messages.
 */
public interface IConnectEagvis {
    void onConnected(EagvisEnum.RequestProgress progress, String info);

    void completeReceiving(String requestId, MessageHeaderEntity messageEntity);

    void failureReceiving(String error);
}
