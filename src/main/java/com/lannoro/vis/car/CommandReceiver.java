/*
 * Routes each incoming command either to a one-shot callback kept in the shared gates under the
 * sender plus the command text or, when there is none, to the application-level receiver. Streams
 * always go to the application receiver. Both receive methods are synchronized on this instance,
 * so the lookup and removal for one command cannot interleave with another.
 */
package com.lannoro.vis.car;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.EagLog;

/**
 * <p>命令接收类：将收到的命令路由到已登记的回调或应用层接收器</p>
 *
 * @see ICommunicationGages 通信类
 *
 */
public final class CommandReceiver implements ICommunicationGages {
    final CommunicationGates gates;

    public CommandReceiver(CommunicationGates communicationGates) {
        this.gates = communicationGates;
    }

    @Override
    public final synchronized void onReceiveCommand(String sender, MessageHeaderEntity entity) {
        EagLog.i(EagvisConstants.TAG_(this), "收到 " + sender + " 命令：" + entity.getCommandText() + ",路由到应用层解决,删除回调接口集合的数据");
        String command = entity.getCommandText();
        EagLog.e(EagvisConstants.TAG_(this), "command：" + command);
        // The key is the sender joined directly to the command: sender "A" with command "B" gives
        // key "AB".
        ICommunicationGages gate = (ICommunicationGages) gates.iCommunicationGagesMap.get(sender + command);
        EagLog.e(EagvisConstants.TAG_(this), "gate：" + gate);
        EagLog.e(EagvisConstants.TAG_(this), "getMessageBody：" + entity.getMessageBody());
        if (gate != null) {
            gate.onReceiveCommand(sender, entity);
            // The entry is removed only after the callback returns, so a registered callback
            // handles one reply, and the next identical command goes to appRecCall.
            gates.iCommunicationGagesMap.remove(sender + command);     //删除当前数据
        } else {
            EagLog.e(EagvisConstants.TAG_(this), "appRecCall：" + gates.appRecCall);
            gates.appRecCall.onReceiveCommand(sender, entity);
        }
    }

    @Override
    public final synchronized void onReceiveStream(String sender, MessageHeaderEntity header, int symbol, byte[] data) {
        gates.appRecCall.onReceiveStream(sender, header, symbol, data);
    }

    /**
     * Connection and progress events are ignored by this receiver.
     */
    @Override
    public final void onServiceConnected() {

    }

    @Override
    public final void onServiceDisconnected() {

    }

    @Override
    public final void requestProgress(EagvisEnum.RequestProgress progress, String info) {

    }
}
