package com.lannoro.vis.utils;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.IXAudioDecodeCallBack;

import java.io.IOException;
import java.net.Socket;

/**
 * <p>将解码后的音频数据写入socket，解码结束时关闭socket</p>
 *
 * @see  IXAudioDecodeCallBack
 *
 */
public final class SocketStreamCallback implements IXAudioDecodeCallBack {
    final Socket socket;
    final SocketManager manager;

    public SocketStreamCallback(SocketManager manager, Socket clientSocket) {
        this.manager = manager;
        this.socket = clientSocket;
    }

    @Override
    public final void onDecode(byte[] bytes) {
        // Empty chunks cause no write and no flush.
        if (bytes.length > 0) {
            try {
                socket.getOutputStream().write(bytes);
                // Each chunk is flushed so the audio goes out as it is decoded.
                socket.getOutputStream().flush();
            } catch (IOException e) {
                // A failed write means the peer is gone: it is thrown on, which stops the decoding
                // and ends it through onFail.
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public final void onComplete() {
        try {
            EagLog.e("xiong2", "发送结束标识-2");
            // Closing the output stream closes the socket and ends the stream for the peer.
            socket.getOutputStream().close();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFail(int errorCode) {
        EagLog.e(EagvisConstants.TAG_(this), "解码失败");
        // Closing ends the stream for the peer, as onComplete does.
        SocketManager.closeSocket(socket);
    }
}
