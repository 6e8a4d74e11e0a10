/*
 * Reads one message from an accepted socket: a fixed-length JSON header, then a body handled by
 * the body type the header names, with the result passed to the IReceiveThread callback. A first
 * read of one byte, or end of stream before anything arrives, is a heartbeat: the local device
 * description goes back as JSON and the thread ends. Otherwise the header becomes a
 * MessageHeaderEntity, and later reads append to messageBuffer. STREAM bodies go out through
 * onReceiveStream in chunks. FILE bodies are written to a file placed by getOutputFilePath. At end
 * of stream JSON, FILE and ONLY_HEADER messages reach completeReceiving. Any exception also ends
 * the loop, and the file writer and input stream are then closed.
 */
package com.lannoro.vis.common;

import android.os.Build;
import android.os.Environment;

import com.lannoro.foundation.utils.StringX;
import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.entity.AutoDeviceEty;
import com.lannoro.vis.entity.MessageHeaderEntity;
import com.lannoro.vis.utils.DeviceInfoPreferences;
import com.lannoro.vis.utils.EagDevice;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.JsonOwnUtil;
import com.lannoro.vis.utils.SocketUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one accepted connection; all per-message state lives in locals of run, so
 * the fields stay fixed after construction.
 */
public class ReceiveThread extends Thread {

    /**
     * Kept so heartbeat replies go back on the same connection the data arrived on.
     */
    private Socket socket;                //本地socket
    private InputStream inputStream = null;    //接收信息流
    /**
     * The sender's address as text; passed to every callback and used as the per-sender folder
     * name for TEMP files.
     */
    private String remoteIp = "";         //远程连接的IP
    private IReceiveThread receiveThread;
    private EagvisEnum.ListenType runPlatform;  //运行的平台
    /**
     * Read once in the constructor; fills the id of the device description when the stored one has
     * none.
     */
    private String deviceId = "";

    /**
     * Resolves the input stream and sender address up front. An IOException from the socket is
     * only printed, and fields assigned after the failing call keep their defaults.
     */
    ReceiveThread(EagvisEnum.ListenType runPlatform, Socket socket, IReceiveThread receiveThread) {
        try {
            deviceId = EagDevice.getDeviceId(EagvisApplication.getInstance());
            this.socket = socket;
            inputStream = socket.getInputStream();
            InetSocketAddress inetSocketAddress = (InetSocketAddress) socket.getRemoteSocketAddress();
            remoteIp = inetSocketAddress.getAddress().getHostAddress();
            EagLog.i(EagvisConstants.TAG_(this), "远程通信 IP：" + remoteIp);
            this.receiveThread = receiveThread;
            this.runPlatform = runPlatform;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {

        EagLog.e(EagvisConstants.TAG_(this), "远程连接到本地的 socket 开始等待接收数据");

        DataInputStream in = new DataInputStream(inputStream);            //输入数据流

        // Opened only when a FILE header arrives; it stays null for other body types, which the
        // final close checks.
        FileOutputStream writer = null;

        // Every read lands at offset 0 of this buffer, so each chunk is copied out before the next
        // read overwrites it.
        byte[] receiveBuffer = new byte[EagvisConstants.SOCKET_STREAM_LENGTH];              //接收缓冲区

        MessageHeaderEntity headEntity = null;

        // Body bytes received but not yet delivered. JSON bodies grow here until end of stream;
        // STREAM and FILE bodies are emptied each time they reach SOCKET_STREAM_LENGTH.
        byte[] messageBuffer = new byte[0];                               //Body整体信息数组

        // Running total of bytes written to the file, used only in log lines.
        long writeFileLength = 0;

        // Stays 0 until the header has been handled, so it tells the header read apart from body
        // reads.
        int i = 0;                  //当前正在循环的下标
        int realSize = 0;

        // Each pass does one blocking read; the loop ends only through a break, on end of stream,
        // a heartbeat or an exception.
        while (true) {

            synchronized (this) {

                try {
                    realSize = in.read(receiveBuffer);
                    EagLog.i(EagvisConstants.TAG_(this), "realSize:" + realSize);

                    /**为空的字段赋值*/
                    AutoDeviceEty deviceEty = DeviceInfoPreferences.getInstance(EagvisApplication.getInstance()).getVehicleDevices();
                    if (deviceEty.getId() == null) {
                        deviceEty.setId(deviceId);
                    }
                    // Example of the alias fallback: manufacturer M and model X give the alias "M
                    // X".
                    if (deviceEty.getAlias() == null) {
                        String model = Build.MODEL;
                        String manufacturer = Build.MANUFACTURER;
                        deviceEty.setAlias(manufacturer + " " + model);
                    }
                    if (deviceEty.getImageUrl() == null) {
                        deviceEty.setImageUrl("https://images.vendor.example/deviceimg/car_default_icon.png");
                    }
                    // The description is rebuilt on every pass but sent only as a heartbeat reply.
                    String autoDeviceEty = JsonOwnUtil.toJsonString(deviceEty);

                    // Only a lone first byte is a heartbeat; one byte later on is part of the body.
                    if (realSize == 1 && i == 0) {
                        // The reply is the bare JSON text with no header, and the thread ends
                        // without calling the callback.
                        socket.getOutputStream().write(autoDeviceEty.getBytes());
                        socket.getOutputStream().flush();
                        EagLog.i(EagvisConstants.TAG_(this), "远程心跳包----------" + autoDeviceEty);
                        break;
                    } else if (realSize == -1) {
                        // End of stream on the very first read means nothing was sent at all, and
                        // it gets the same reply as a one-byte heartbeat.
                        if (i == 0) {
                            socket.getOutputStream().write(autoDeviceEty.getBytes());
                            socket.getOutputStream().flush();
                            EagLog.i(EagvisConstants.TAG_(this), "远程心跳包----------" + autoDeviceEty);
                            break;
                        } else {
                            // End of stream after the header marks the end of the message, so the
                            // pending body is handed over according to its type.
                            EagLog.i(EagvisConstants.TAG_(this), "headEntity.getMessageBodyType:" + headEntity.getMessageBodyType());
                            EagLog.i(EagvisConstants.TAG_(this), "******MessageBody:" + headEntity.getMessageBody());

                            if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.ONLY_HEADER)) {
                                receiveThread.completeReceiving(remoteIp, headEntity);
                                break;
                            } else if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.JSON)) {
                                // All body bytes gathered since the header become the body text;
                                // trim drops leading and trailing whitespace and control
                                // characters.
                                headEntity.setMessageBody(new String(messageBuffer).trim());

                                EagLog.i(EagvisConstants.TAG_(this), "线程 ReceiveThread 中 json 数据：" + headEntity.getMessageBody());

                                receiveThread.completeReceiving(remoteIp, headEntity);
                                break;

                            } else if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {
                                EagLog.e(EagvisConstants.TAG_(this) + getClass().getSimpleName(), "写入最终文件：" + realSize);
                                // Writes the tail that stayed below the flush threshold. The
                                // callback then gets a header whose file name is the full output
                                // path set when the file was opened.
                                writer.write(messageBuffer);
                                writeFileLength += messageBuffer.length;
                                EagLog.e(EagvisConstants.TAG_(this), "累计写入：" + writeFileLength);
                                writer.flush();
                                receiveThread.completeReceiving(remoteIp, headEntity);
                                break;

                            } else if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {

                                EagLog.e(EagvisConstants.TAG_(this) + getClass().getSimpleName(), "最后一次输出字节流：" + messageBuffer.length);

                                // Code -2 marks the last chunk when the header has a command
                                // parameter, -1 when it has none. The chunk may be empty if the
                                // buffer was flushed just before.
                                if (!"".equals(headEntity.getCommandParameter()) && headEntity.getCommandParameter() != null) {
                                    receiveThread.onReceiveStream(remoteIp, headEntity, -2, messageBuffer);
                                } else {
                                    receiveThread.onReceiveStream(remoteIp, headEntity, -1, messageBuffer);
                                }

                                EagLog.e(EagvisConstants.TAG_(this) + getClass().getSimpleName(), "文件名：" + headEntity.getFileName() + "当前线程名：" + this.getName() + "   ID:" + this.getId());

                            }
                            // The end of a STREAM message, and any body type not listed above,
                            // also end the loop here.
                            break;
                        }
                    }

                    // First read: split off the fixed-length header and set up the body.
                    if (i == 0) {
                        // A first read shorter than the header is an ordinary partial read: the
                        // rest of the header is read before it is parsed.
                        if (realSize < EagvisConstants.HEAD_INFOS_LENGTH) {
                            // readFully blocks until exactly the missing header bytes arrive or
                            // throws EOFException, which ends the loop through the IOException
                            // branch. If the header length were 100 and the read returned 40, it
                            // fetches 60 more at offset 40 and realSize becomes 100, leaving no
                            // body bytes yet. It relies on HEAD_INFOS_LENGTH not exceeding the
                            // buffer size.
                            in.readFully(receiveBuffer, realSize, EagvisConstants.HEAD_INFOS_LENGTH - realSize);
                            realSize = EagvisConstants.HEAD_INFOS_LENGTH;
                        }

                        // Decodes the whole buffer, not just the realSize bytes read, and is used
                        // only for the log line.
                        String headInfo = new String(receiveBuffer).trim();
                        EagLog.i(EagvisConstants.TAG_(this), "=====全部信息=====:" + headInfo);
                        byte[] headInfoStream = new byte[EagvisConstants.HEAD_INFOS_LENGTH];  //消息头数组

                        // The header fills exactly the first HEAD_INFOS_LENGTH bytes; trimming
                        // strips the padding around the JSON text before it is parsed.
                        System.arraycopy(receiveBuffer, 0, headInfoStream, 0, EagvisConstants.HEAD_INFOS_LENGTH);

                        String headInfoStr = new String(headInfoStream).trim();

                        /*将分割出来的头信息JSON字符串转换成对象*/
                        EagLog.e(EagvisConstants.TAG_(this), "头信息(" + headInfoStr.length() + "):" + headInfoStr);
                        // Header text that is not valid JSON throws JSONException, which ends the
                        // thread without any callback.
                        JSONObject jb = new JSONObject(headInfoStr);
                        EagLog.i(EagvisConstants.TAG_(this), "JSON 头信息(" + jb.toString().length() + "):" + jb.toString());
                        headEntity = new MessageHeaderEntity();
                        headEntity.setDeclaredFields(jb);

                        EagLog.e(EagvisConstants.TAG_(this), "转换后的 MessageBody：" + headEntity.getMessageBody());
                        // Bytes read past the header already belong to the body. Example: a first
                        // read of HEAD_INFOS_LENGTH + 300 bytes leaves 300 bytes here.
                        messageBuffer = new byte[realSize - EagvisConstants.HEAD_INFOS_LENGTH];
                        System.arraycopy(receiveBuffer, EagvisConstants.HEAD_INFOS_LENGTH, messageBuffer, 0, realSize - EagvisConstants.HEAD_INFOS_LENGTH);
                        if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {
                            // Code 0 announces a new stream and passes the raw header bytes. The
                            // body bytes kept in messageBuffer go out with later chunks.
                            receiveThread.onReceiveStream(remoteIp, headEntity, 0, headInfoStream);

                        } else {
                            EagLog.e(EagvisConstants.TAG_(this), "头信息处理完成后，剩余属于body的字节数:" + (realSize - EagvisConstants.HEAD_INFOS_LENGTH));
                            if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {
                                EagLog.e(EagvisConstants.TAG_(this), "收到 " + remoteIp + " 发来的文件:" + headEntity.getSimpleFileName());
                                // Throws IllegalArgumentException for a file name that resolves
                                // outside its folder. The general catch then ends the thread
                                // before any file is opened.
                                String writePath = getOutputFilePath(headEntity);
                                File file = new File(writePath);

                                EagLog.e(EagvisConstants.TAG_(this), "文件存储路径:" + writePath);
                                // Creates the target file, or truncates it if it already exists.
                                writer = new FileOutputStream(file);

                                // From here on the header's file name holds the full local path,
                                // which completeReceiving later reports.
                                headEntity.setFileName(writePath);

                                EagLog.e(EagvisConstants.TAG_(this), "开始接收文件,初始化...");
                            }
                        }

                    } else {

                        // Appends only the realSize bytes of this read to the pending body,
                        // whatever the body type.
                        messageBuffer = SocketUtils.byteMerger(messageBuffer, messageBuffer.length, receiveBuffer, realSize);

                        if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.STREAM)) {

                            // Once at least a buffer's worth is pending, it goes out as one chunk:
                            // code 2 with a command parameter, 1 without. A chunk can reach almost
                            // twice SOCKET_STREAM_LENGTH when one append crosses the threshold.
                            if (messageBuffer.length >= EagvisConstants.SOCKET_STREAM_LENGTH) {

                                if (!"".equals(headEntity.getCommandParameter()) && headEntity.getCommandParameter() != null) {
                                    receiveThread.onReceiveStream(remoteIp, headEntity, 2, messageBuffer);
                                } else {
                                    receiveThread.onReceiveStream(remoteIp, headEntity, 1, messageBuffer);
                                }
                                EagLog.e(EagvisConstants.TAG_(this), "输出字节流：" + messageBuffer.length);
                                messageBuffer = new byte[0];
                            }

                        } else if (headEntity.getMessageBodyType().equals(EagvisEnum.MessageBodyType.FILE)) {

                            // The same threshold batches file writes, so the file is written in
                            // pieces of at least SOCKET_STREAM_LENGTH bytes, and the remainder
                            // waits for end of stream.
                            if (messageBuffer.length >= EagvisConstants.SOCKET_STREAM_LENGTH) {

                                writer.write(messageBuffer);
                                writeFileLength += messageBuffer.length;
                                EagLog.e(EagvisConstants.TAG_(this), "累计写入：" + writeFileLength);
                                messageBuffer = new byte[0];
                            }

                        }
                    }
                } catch (JSONException e) {
                    // A bad header ends the loop; any open file is still closed below.
                    e.printStackTrace();
                    EagLog.e(EagvisConstants.TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（JSONException）：" + e);
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    EagLog.e(EagvisConstants.TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（IOException）：" + e);
                    break;
                } catch (Exception e) {
                    // Anything else, such as a rejected file name, also ends the loop; when
                    // realSize is -1 it is only logged as a heartbeat.
                    if (realSize == -1) {
                        EagLog.e(EagvisConstants.TAG_(this), "远程心跳<><><><><><><><><>");
                    } else {
                        e.printStackTrace();
                        EagLog.e(EagvisConstants.TAG_(this), "realSize:" + realSize + ";阻塞读取时异常（Exception）：" + e);
                    }
                    break;
                }

                // Counted only after a read that did not end the loop, so i becomes 1 right after
                // the header is handled.
                i++;
            }
        }

        try {
            // The file of a transfer is closed whether it completed or was cut off.
            if (writer != null) {
                writer.close();
            }
            // Closing a socket's input stream also closes the socket itself, per java.net.Socket.
            inputStream.close();
            EagLog.e(EagvisConstants.TAG_(this), "接收数据线程正常结束。");
        } catch (IOException e) {
            e.printStackTrace();
            EagLog.e(EagvisConstants.TAG_(this), "数据接收完成，但是释放资源时（Close）异常：" + e);
        }
    }

    /**
     * 获得文件的存储路径
     */
    private String getOutputFilePath(MessageHeaderEntity headEntity) {

        //写到对应的文件夹
        String writePath;

        // Base folder: CLIENT stores under the app's own external files directory; any other
        // platform uses the shared external storage root. Both add an EAGVIS subfolder.
        if (runPlatform.equals(EagvisEnum.ListenType.CLIENT)) {       //客户端：存进手机上本应用自己的存储
            writePath = EagvisApplication.getInstance().getExternalFilesDir(null) + "/EAGVIS";
        } else {
            writePath = Environment.getExternalStorageDirectory().toString() + "/EAGVIS";           //文件存储路径（统一存进本机）
        }

        // Each category adds its own subfolder; a category with no case here keeps the base
        // folder.
        switch (headEntity.getFileCategory()) {
            case PICTURES:
                writePath += File.separator + "Pictures";
                break;
            case MUSIC:
                writePath += File.separator + "Music";
                break;
            case MOVIES:
                writePath += File.separator + "Movies";
                break;
            case OTHER:
                writePath += File.separator + "Other";
                break;
            case SYN:
                writePath += File.separator + "Syn";
                break;
            case VOICE:
                // VOICE drops the external base and uses the app's internal files directory
                // instead.
                writePath = StringX.endOfSeparator(EagvisApplication.getInstance().getFilesDir().getAbsolutePath()) + File.separator + "Voice";
                break;
            case TEMP:
                writePath += File.separator + "Temp";
                // TEMP files go into a folder per sender, named by its IP address text.
                writePath += File.separator + remoteIp;

                EagLog.e(EagvisConstants.TAG_(this), "创建临时文件夹:" + remoteIp);
                break;
        }
        File file = new File(writePath);
        // mkdirs also creates missing parents. Its result is only logged, so a failure shows up
        // later when the file is opened.
        if (!file.exists()) {
            boolean mk = file.mkdirs();
            EagLog.e(EagvisConstants.TAG_(this), "文件夹不存在，创建：" + mk);
        }
        EagLog.e("newClient", "FileName:" + headEntity.getSimpleFileName());
        // The file sits in that folder under the header's simple file name.
        File target = new File(file.getAbsoluteFile(), headEntity.getSimpleFileName());
        // Rejects names that resolve outside the folder, such as ones containing .. segments.
        if (!isInsideFolder(file, target)) {
            throw new IllegalArgumentException("Invalid file name: " + headEntity.getSimpleFileName());
        }
        writePath = target.getAbsolutePath();

        return writePath;
    }

    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links. The separator
     * added to the base keeps a sibling such as Music2 from passing as inside Music, and a target
     * equal to the folder itself fails. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
