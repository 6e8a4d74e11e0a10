/*
 * Sends commands, files and decoded audio to a remote host over TCP, and starts or stops one
 * shared listening thread for incoming data. A caller gets the single instance and calls send.
 * send connects on its own thread and then acts on the command's body type: it writes the header
 * bytes and closes, or hands the socket to a PushStreamThread that streams a file with the header
 * in front, or writes the header and feeds decoded audio chunks through a decoder callback.
 * Progress, timeouts and errors go back through IRequestProgress. The latest file push and audio
 * decoder are kept in public fields so that a later call can stop them.
 */
package com.lannoro.vis.utils;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IReceiveThread;
import com.lannoro.vis.common.IRequestProgress;
import com.lannoro.vis.common.IStopPushing;
import com.lannoro.vis.common.IXAudioDecodeCallBack;
import com.lannoro.vis.common.ListenThread;
import com.lannoro.vis.common.XAudioDecode;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketManager {
    /**
     * Static, so one listener is shared by every caller; it stays set until stopListen clears it.
     */
    private static ListenThread listenThread;
    /*定义变量*/
    public XAudioDecode xAudioDecode;
    /**
     * Holds only the push started by the most recent FILE send; each such send replaces it, and
     * stopPush is reached through it.
     */
    public PushStreamThread pushStreamThread;

    /*单例模式*/
    private SocketManager() {
    }

    /**
     * The holder class creates the instance on the first call here, so every call returns the same
     * object.
     */
    public static synchronized SocketManager getInstance() {
        return ManagerHolder.instance;
    }

    private static class ManagerHolder {
        private static final SocketManager instance = new SocketManager();
    }

    /**
     * 服务器开始监听：接收
     *
     * @param type 监听类型
     **/
    public void startListen(EagvisEnum.ListenType type, IReceiveThread iReceiveThread) {
        // Only the first call creates and starts a listener. Later calls reuse it and, once it
        // reports a port of zero or more, pass that port at once to the receiver given in this
        // call. While the port is below zero a later call does nothing at all. Any exception
        // reaches the receiver through failureReceiving.
        try {
            if (listenThread == null) {
                listenThread = new ListenThread(type, iReceiveThread);
                listenThread.start();
            } else if (listenThread.getListenPort() > -1) {
                iReceiveThread.startListen(listenThread.getListenPort());
            }
        } catch (IOException e) {
            e.printStackTrace();
            iReceiveThread.failureReceiving(e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            iReceiveThread.failureReceiving(e.toString());
        }
    }

    /**
     * 服务器停止监听
     *
     * @return 是否停止成功
     **/
    public boolean stopListen() {
        // With no listener running there is nothing to stop, so true is returned. The field is
        // cleared even when stopping reports failure, so the next startListen always builds a new
        // listener.
        boolean isSuccess = true;
        if (listenThread != null) {
            isSuccess = listenThread.stopListen();
            listenThread = null;
        }
        return isSuccess;
    }

    /**
     * 客户端 socket : 发送
     *
     * @param targetIp 目标IP
     * @param command  指令对象
     * @param callback 发送进度
     */
    public void send(final String targetIp, final int targetPort, final MessageHeaderEntity command, final IRequestProgress callback) {
        // A command whose text is blank or only whitespace is refused before any thread or socket
        // is made.
        if (command.getCommandText().trim().isEmpty())
            callback.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, "指令不能为空！请使用 setCommandText() 设置。");
        else {
            // Each call connects on its own new thread, so send returns at once and every result,
            // success or failure, arrives through the callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Closed on the failure paths below; FILE and STREAM hand it on once connected.
                    Socket clientSocket = new Socket();
                    // The timeout catch must stay ahead of the IOException catch, because
                    // SocketTimeoutException is an IOException and would otherwise be reported as
                    // EXCEPTION instead of TIME_OUT.
                    try {
                        // Connecting waits up to 60000 ms; going past that throws
                        // SocketTimeoutException.
                        clientSocket.connect(new InetSocketAddress(targetIp, targetPort), 60000);
                        if (callback != null)
                            callback.requestProgress(EagvisEnum.RequestProgress.LOCAL_ADDRESS, clientSocket.getLocalAddress().getHostAddress());
                        // ONLY_HEADER and JSON write the whole command and close here; FILE and
                        // STREAM leave the socket open for the push thread or the decoder, which
                        // close it themselves.
                        switch (command.getMessageBodyType()) {//根据分析不同的消息体类型决定如何发送socket
                            case ONLY_HEADER://仅发送一个消息头
                                clientSocket.getOutputStream().write(command.toBytes());
                                clientSocket.getOutputStream().close();
                                clientSocket.close();
                                break;
                            case FILE://以文件的方式发送
                                pushStreamThread = new PushStreamThread(clientSocket, command, callback);
                                pushStreamThread.start();
                                break;
                            case JSON://以json的方式发送
                                byte[] message = command.toBytes();
                                EagLog.i("clientSocket", new String(message));
                                clientSocket.getOutputStream().write(message);
                                clientSocket.getOutputStream().close();
                                clientSocket.close();
                                break;
                            case STREAM://以流媒体的方式发送
                                //发送流媒体之前，先关掉之前播放音频的实例
                                if (xAudioDecode != null) xAudioDecode.stop();
                                xAudioDecodeIng(command, clientSocket);
                                break;
                        }
                        // This point is reached as soon as the switch returns, so for FILE and
                        // STREAM the ENDING report only means the transfer was handed off; the
                        // data is still being sent on another thread.
                        EagLog.i("clientSocket", "socket 数据发送成功");
                        if (callback != null)
                            callback.requestProgress(EagvisEnum.RequestProgress.ENDING, "成功！");
                    } catch (SocketTimeoutException e1) {
                        e1.printStackTrace();
                        closeSocket(clientSocket);
                        String errorMsg = e1.toString();
                        if (callback != null)
                            callback.requestProgress(EagvisEnum.RequestProgress.TIME_OUT, errorMsg);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        closeSocket(clientSocket);
                        String errorMsg2 = e2.toString();
                        if (callback != null)
                            callback.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, errorMsg2);
                    } catch (Exception e3) {
                        String errorMsg3 = e3.toString();
                        e3.printStackTrace();
                        closeSocket(clientSocket);
                        if (callback != null)
                            callback.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, errorMsg3);
                    }
                }

            }).start();
        }
    }

    /**
     * 音频解码
     */
    public final void xAudioDecodeIng(final MessageHeaderEntity command, final Socket clientSocket) {
        //播放进度由命令参数指定
        int time = EagvisUtils.isNumeric(command.getCommandParameter().trim()) ? Double.valueOf(command.getCommandParameter().trim()).intValue() : 0;
        // The header goes out before any audio bytes so the receiver can read it first. If this
        // write fails, the error is only logged and decoding still starts. A non-numeric parameter
        // seeks to 0; a decimal one to its whole milliseconds.
        try {//首先发送一条消息头
            clientSocket.getOutputStream().write(command.toBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The new decoder replaces the field, so the next STREAM send can stop it before starting
        // another. It reads the command's file name, starts at time, and runs asynchronously; from
        // here its callbacks own the socket.
        xAudioDecode = XAudioDecode.newInstance().setAudioPath(command.getFileName()).seekTo(time).setDecodeLiListener(new IXAudioDecodeCallBack() {
            @Override
            public void onDecode(byte[] buffer) {
                // Empty chunks are skipped. Each chunk is flushed right away so audio reaches the
                // receiver as it is decoded. A failed write means the receiver is gone: it is thrown
                // on, which stops the decoding and ends it through onFail.
                if (buffer.length > 0) {
                    try {
                        clientSocket.getOutputStream().write(buffer);
                        clientSocket.getOutputStream().flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override
            public void onFail(int errorCode) {
                EagLog.e(EagvisConstants.TAG_(this), "解码失败");
                // Closing ends the stream for the receiver, as onComplete does.
                closeSocket(clientSocket);
            }

            @Override
            public void onComplete() {
                // Closing the output stream before the socket marks the end of the audio for the
                // receiver; a failure to close is only printed.
                try {
                    EagLog.e("xiong2", "发送结束标识-2");
                    clientSocket.getOutputStream().close();
                    clientSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).startAsync();
    }

    /**
     * 推送流类
     */
    public static class PushStreamThread extends Thread {
        /**
         * The thread owns this socket from construction, and every exit path of pushFileBytes
         * closes it.
         */
        private Socket socket;
        private MessageHeaderEntity header;
        private IRequestProgress sendCallback;
        /**
         * Only stopPush sets this, and it sets iStopPushing first, so whenever stop is true the
         * stop listener is present.
         */
        private volatile boolean stop = false;/*开始推流时，默认“不停止”*/
        /**
         * Goes from PREPARING to PUSHING when pushFileBytes starts, and to PUSHING_FINISHED at its
         * end; stopPush reads it to decide who calls onStoped.
         */
        private volatile PushingStatus pushingStatus = PushingStatus.PREPARING;/*状态“准备中”*/
        private IStopPushing iStopPushing;/*停止推流接口*/

        public PushStreamThread(Socket socket, MessageHeaderEntity header, IRequestProgress sendCallback) {
            this.socket = socket;
            this.header = header;
            this.sendCallback = sendCallback;
        }

        @Override
        public void run() {
            // Runs the whole transfer on this thread; all results go to the callback given at
            // construction.
            pushFileBytes(socket, header, sendCallback);
        }

        /**
         * 停止推送
         *
         * @param iStopPushing
         */
        public synchronized void stopPush(IStopPushing iStopPushing) {
            // If the push has already finished, nothing else will confirm the stop, so it is
            // confirmed here at once; otherwise pushFileBytes confirms it when it ends.
            this.iStopPushing = iStopPushing;
            stop = true;
            if (pushingStatus.equals(PushingStatus.PUSHING_FINISHED)) {
                this.iStopPushing.onStoped();
            }
            EagLog.i("xiong", "iStopPushing=" + this.iStopPushing);
        }

        /**
         * 推送文件
         *
         * @param socket
         * @param header 指令信息
         */
        private void pushFileBytes(final Socket socket, final MessageHeaderEntity header, final IRequestProgress sendCallback) {
            EagLog.e("newClient", "流 指令JSON信息：" + new Gson().toJson(header));
            pushingStatus = PushingStatus.PUSHING;
            // A stop requested before any bytes go out closes the socket, reports ENDING and
            // confirms the stop at once. It returns before the final block, so the status stays
            // PUSHING.
            if (stop) {//推流前先判断下状态 是否需要停止
                if (sendCallback != null) {
                    sendCallback.requestProgress(EagvisEnum.RequestProgress.ENDING, "OK");
                }
                try {
                    socket.getOutputStream().close();//关闭输出流
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EagLog.i("xiong", "1.pushFileBytes 停止状态:" + stop + "  iStopPushing=" + iStopPushing);
                iStopPushing.onStoped();//回调停止推流结果：已成功停止状态
                return;
            }
            File file = new File(header.getFileName());
            FileInputStream fis = null;
            try {
                EagLog.e(EagvisConstants.TAG_(this), "文件路径：" + file.getAbsolutePath() + File.separatorChar);
                EagLog.e(EagvisConstants.TAG_(this), file.getName());
                /*1.缓冲流媒体到Eagvis文件:*/
                EagLog.e(EagvisConstants.TAG_(this), "缓冲流媒体到 Eagvis 文件:" + file.getName());
                if (file.exists()) {//文件存在的话
                    fis = new FileInputStream(file);
                    EagLog.e(EagvisConstants.TAG_(this), "文件名字节长度：" + file.getName().getBytes().length);
                    EagLog.e(EagvisConstants.TAG_(this), "文件长度：" + file.length());
                    EagLog.e(EagvisConstants.TAG_(this), "开始传输文件");
                    byte[] bufferBody = new byte[EagvisConstants.SOCKET_STREAM_LENGTH];
                    long fileLength = file.length();/* 文件长度 */
                    long currSize = 0;/*当前处理的位置*/
                    long currSeekPosition = 0;/*播放偏移量*/
                    /*指定播放偏移量*/
                    if (EagvisUtils.isNumeric(header.getCommandParameter().trim())) {//如果是数字的话
                        Float percent = Float.valueOf(header.getCommandParameter()) / 100;//计算播放偏移量
                        percent = percent > 1 ? 1 : percent;/*偏移量上限为 1*/
                        currSeekPosition = (long) (percent * fileLength);
                        EagLog.i(EagvisConstants.TAG_(this), "播放位置：" + header.getCommandParameter() + "%,第 " + currSeekPosition + " 个字节处。");
                    }
                    /*指定播放位置*/
                    int bufferBodyLength = -1;/*返回值;每次测量文件流的真实大小*/
                    long startTime = System.currentTimeMillis(/*开始计时*/);
                    int index = 0;
                    // When nothing is left after the skip, for example with an empty file or a
                    // seek of 100, the loop ends on its first read. The header travels only with
                    // the first chunk, so it is never written in that case.
                    fis.skip(currSeekPosition);
                    while (true) {//推送数据：
                        if ((bufferBodyLength = fis.read(bufferBody)) == -1) {
                            break;//  读取完毕跳出循环
                        }
                        // The stop check comes after a read, so the chunk just read is dropped
                        // rather than sent.
                        if (stop) {//推流停止的条件之一：-停止，跳出
                            EagLog.i("xiong", "2.pushFileBytes 停止状态:" + stop);
                            break;
                        }
                        // A short read swaps the buffer for an array of exactly that length, so
                        // the write below sends no stale bytes; every later read then uses that
                        // smaller array.
                        if (bufferBodyLength < bufferBody.length) {//此次实际读取长度 < 缓存大小时，byte[]数组需要重新处理:实际读取多少，byte[]数组长度即为多少
                            byte[] tmpByte = new byte[bufferBodyLength];//创建一个新的实际长度的字节数组
                            System.arraycopy(bufferBody, 0, tmpByte, 0, bufferBodyLength);//复制实际读取到的数据
                            EagLog.e(EagvisConstants.TAG_(this), "bufferBody:" + bufferBodyLength + ",realSize:" + bufferBodyLength);
                            bufferBody = tmpByte;//复制到数组中去了
                        }
                        // currSize counts only file bytes read after the skip, never the header:
                        // with 1000 of 4000 bytes skipped, progress ends at 3000.
                        currSize += bufferBodyLength;//  取走数据多少
                        EagLog.e(EagvisConstants.TAG_(this), "总长：" + fileLength + ",累计：" + currSize + "，次数：" + index + ",本次实际大小：" + bufferBodyLength + ",缓存大小：" + bufferBody.length);
                        // The header is merged in front of the first chunk so both go out in a
                        // single write.
                        if (index == 0) {/*第一次发送时，在数据前拼接消息头*/
                            byte[] bufferFull = SocketUtils.byteMerger(header.toBytes(), header.toBytes().length, bufferBody, bufferBody.length);
                            socket.getOutputStream().write(bufferFull);
                        } else {
                            socket.getOutputStream().write(bufferBody);// 把缓存的数据写输出出去
                        }
                        index++;
                        // Flushing each chunk lets the receiver get data as soon as it is read,
                        // and the STARTING report carries the running total of file bytes.
                        socket.getOutputStream().flush();
                        /*发送进度*/
                        if (sendCallback != null) {
                            sendCallback.requestProgress(EagvisEnum.RequestProgress.STARTING, String.valueOf(currSize));
                        }
                    }
                    /*耗时统计*/
                    long endTime = System.currentTimeMillis();
                    // Reached both at end of file and after a stop. Either way ENDING is reported,
                    // and a stop is then also confirmed in the final block.
                    socket.getOutputStream().close();
                    socket.close();
                    fis.close();
                    if (sendCallback != null) {
                        sendCallback.requestProgress(EagvisEnum.RequestProgress.ENDING, "OK");
                    }
                } else {//文件不存在
                    EagLog.e(EagvisConstants.TAG_(this), "文件不存在");
                    closeSocket(socket);
                    sendCallback.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, "文件不存在，注意权限。");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed read or write leaves neither the file nor the socket open.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                closeSocket(socket);
                if (sendCallback != null)
                    sendCallback.requestProgress(EagvisEnum.RequestProgress.EXCEPTION, e.toString());
                EagLog.e(EagvisConstants.TAG_(this), "传输异常：" + e);
            }
            /*推流结束后的操作*/
            // Under the same lock as stopPush, so a stop is confirmed exactly once: here when it
            // came first, by stopPush when it comes after the status is finished.
            synchronized (this) {
                pushingStatus = PushingStatus.PUSHING_FINISHED;
                // When the socket was already closed above, getOutputStream throws. That exception
                // is caught and printed, and onStoped is still called.
                if (stop) {//推流停止的条件之一:停止了
                    try {
                        socket.getOutputStream().close();//关闭输出流
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    EagLog.i("xiong", "3.pushFileBytes 停止状态:" + stop);
                    iStopPushing.onStoped();//回调停止推流结果：已成功停止状态
                }
            }
        }
    }

    /** Closes the socket; a failure to close is only printed. */
    public static void closeSocket(Socket socket) {
        // Used by the send thread, the decoder callbacks and the push thread on their failure
        // paths.
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送流状态
     */
    private enum PushingStatus {
        /**
         * stopPush only tests for PUSHING_FINISHED; pushFileBytes sets PUSHING and
         * PUSHING_FINISHED, and PREPARING is the starting value.
         */
        PREPARING,/*准备中*/
        PUSHING,/*推送中*/
        PUSHING_FINISHED,/*推送完成*/
        PUSHING_STOPED,/*停止播放*/
    }
}
