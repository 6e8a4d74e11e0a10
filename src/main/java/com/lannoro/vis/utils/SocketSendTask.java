/*
 * Opens a TCP connection to the given host and port and sends one message, chosen by its body
 * type. Header-only and JSON messages are written here and the socket is closed. File and stream
 * bodies are handed, with the open socket, to the shared SocketManager. When a listener is given,
 * progress is reported first as the local address after connecting, and then as ENDING, TIME_OUT
 * or EXCEPTION.
 */
package com.lannoro.vis.utils;

import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.entity.MessageHeaderEntity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketSendTask implements Runnable {
    final String host;
    final int port;
    final IRequestProgress progress;
    final MessageHeaderEntity entity;
    final SocketManager socketManager;

    public SocketSendTask(SocketManager manager, String host, int port, IRequestProgress progress, MessageHeaderEntity entity) {
        this.socketManager = manager;
        this.host = host;
        this.port = port;
        this.progress = progress;
        this.entity = entity;
    }

    @Override
    public void run() {
        // Closed on the failure paths below; FILE and STREAM hand it on once connected.
        Socket clientSocket = new Socket();
        try {
            // The connect timeout is 60000 ms; when it expires a SocketTimeoutException is thrown,
            // which is caught first below and reported as TIME_OUT, not EXCEPTION.
            clientSocket.connect(new InetSocketAddress(host, port), 60000);
            if (progress != null) {
                progress.requestProgress(EagvisEnum.RequestProgress.LOCAL_ADDRESS, clientSocket.getLocalAddress().getHostAddress());
            }
            switch (entity.getMessageBodyType()) {
                case ONLY_HEADER: {
                    // Closing the socket's output stream also closes the socket, which marks the
                    // end of the message for the peer.
                    clientSocket.getOutputStream().write(entity.toBytes());
                    clientSocket.getOutputStream().close();
                    clientSocket.close();
                }
                break;
                case JSON: {
                    byte[] message = entity.toBytes();
                    EagLog.i("clientSocket", new String(message));
                    clientSocket.getOutputStream().write(message);
                    clientSocket.getOutputStream().close();
                    clientSocket.close();
                }
                break;
                case FILE: {
                    // The socket is handed to the push thread, and this method does not close it.
                    // The thread is kept in the manager's field, through which the push is stopped.
                    socketManager.pushStreamThread = new SocketManager.PushStreamThread(clientSocket, entity, progress);
                    socketManager.pushStreamThread.start();
                }
                break;
                case STREAM: {
                    // Any decoder that is already running is stopped before a new one takes this
                    // socket.
                    if (socketManager.xAudioDecode != null) {
                        socketManager.xAudioDecode.stop();
                    }
                    socketManager.xAudioDecodeIng(entity, clientSocket);
                }
                break;
                default:
                    break;
            }
            // For FILE and STREAM this is reached as soon as the work has been handed off, so
            // ENDING means the push has started, not that it has finished.
            EagLog.i("clientSocket", "socket 数据发送成功");
            if (progress != null) {
                progress.requestProgress(EagvisEnum.RequestProgress.ENDING, "成功！");
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            SocketManager.closeSocket(clientSocket);
            String s = e.toString();
            if (progress != null) {
                progress.requestProgress(EagvisEnum.RequestProgress.TIME_OUT, s);
            }
        } catch (IOException e) {
            e.printStackTrace();
            SocketManager.closeSocket(clientSocket);
            String s = e.toString();
            if (progress != null) {
                progress.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, s);
            }
        } catch (Exception e) {
            // Runtime failures are handled here too, such as a null body type in the switch, and
            // the socket is closed.
            String exce = e.toString();
            e.printStackTrace();
            SocketManager.closeSocket(clientSocket);
            if (progress != null) {
                progress.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, exce);
            }
        }
    }
}
