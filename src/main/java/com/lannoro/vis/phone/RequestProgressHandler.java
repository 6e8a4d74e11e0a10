/*
 * Turns request progress events into client state changes and then forwards every event to the
 * owner's connectCallback. ENDING marks clientUtils as connected, EXCEPTION stops SocketManager
 * listening, and other values are only forwarded.
 */
package com.lannoro.vis.phone;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.utils.SocketManager;

final class RequestProgressHandler implements IRequestProgress {
    final ClientReceiveThread owner;

    RequestProgressHandler(ClientReceiveThread owner) {
        this.owner = owner;
    }

    public final void requestProgress(EagvisEnum.RequestProgress requestProgress, String name) {
        switch (requestProgress) {
            case ENDING:
                this.owner.clientUtils.isConnected = true;
                break;
            case EXCEPTION:
                SocketManager.getInstance().stopListen();
                break;
        }

        // This runs after the switch, so the callback already sees isConnected set for ENDING.
        this.owner.connectCallback.onConnected(requestProgress, name);
    }
}
