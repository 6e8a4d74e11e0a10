/*
 * Forwards each request-progress report to the callback given at construction; with a null
 * callback, reports are dropped.
 */
package com.lannoro.vis.car;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;

/**
 * The progress of CommunicationGates.requestClient, passed on to the caller's callback.
 */
public final class SocketSendCallback implements IRequestProgress {
    final CommunicationGates gates;
    final ICommunicationGages callback;

    public SocketSendCallback(CommunicationGates gates, ICommunicationGages callback) {
        this.gates = gates;
        this.callback = callback;
    }

    /**
     * Called for each progress step; progress and info reach the callback unchanged.
     */
    @Override
    public void requestProgress(EagvisEnum.RequestProgress progress, String info) {
        if (callback != null) {
            callback.requestProgress(progress, info);
        }
    }
}
