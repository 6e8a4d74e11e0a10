/*
 * Runs a TCP accept loop on its own thread and hands each accepted socket to a new ReceiveThread
 * with the listen type and the IReceiveThread callback. The port is bound in the constructor, so
 * getListenPort is valid before start. stopListen ends the loop by clearing the flag and closing
 * the socket.
 */
package com.lannoro.vis.common;

import android.os.Handler;

import com.lannoro.vis.utils.EagLog;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class ListenThread extends Thread {

    private IReceiveThread iRecieveThread;
    private volatile boolean flag = true;
    private int portListen = -1;
    private ServerSocket serverSocket;

    private IRequestProgress resCall = null;
    private Handler handler = null;
    private EagvisEnum.ListenType listenType = null;

    public ListenThread(EagvisEnum.ListenType listenType, IReceiveThread iRecieveThread) throws IOException {
        this.iRecieveThread = iRecieveThread;
        if (listenType.equals(EagvisEnum.ListenType.EAGVIS)) {
            portListen = EagvisConstants.ServerSocketPort;
            serverSocket = new ServerSocket(portListen);
        } else {
            // Port 0 asks the system for any free port with a requested backlog of 1. The real
            // port is read back after binding.
            serverSocket = new ServerSocket(0, 1);
            portListen = serverSocket.getLocalPort();
            EagLog.e(EagvisConstants.TAG_(this), "本地随机端口：" + portListen);
        }
        this.listenType = listenType;
        EagLog.e(EagvisConstants.TAG_(this), "启动 ListenThread 成功");
    }

    //getter方法，获取Socket通信监听的端口号
    public int getListenPort() {
        return portListen;
    }

    @Override
    public void run() {
        EagLog.e(EagvisConstants.TAG_(this), "开始等待客户端连接。。。(端口 " + portListen + ")");
        iRecieveThread.startListen(portListen);
        while (flag) {
            try {
                // accept blocks. When stopListen closes the socket, accept throws, and that is
                // reported through failureReceiving before the loop sees the cleared flag and
                // exits.
                Socket socket = serverSocket.accept();
                new ReceiveThread(listenType, socket, iRecieveThread).start();
            } catch (Exception e) {
                iRecieveThread.failureReceiving(e.toString());
                e.printStackTrace();
            }
        }
        EagLog.i("newClient", "断开连接");
    }

    /**
     * Returns false if close throws, and the field is cleared either way. A second call hits the
     * null socket, catches that exception and returns false.
     */
    public boolean stopListen() {
        flag = false;
        try {
            serverSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
            EagLog.i("newClient", "断开监听时异常：" + e);
            return false;
        } finally {
            serverSocket = null;
        }
        return true;
    }

}
