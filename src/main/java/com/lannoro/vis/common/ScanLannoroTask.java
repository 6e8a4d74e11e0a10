/*
 * An AsyncTask that scans a range of hosts, like the Runnable scanner. doInBackground starts one
 * EagvisFoundNotifier thread per host number from startIp to endIp and hands each one this task.
 * It skips no host and returns an empty string at once, without waiting for the threads.
 * getEagvisName connects to one host and sends this device's Wi-Fi IPv4 address only when that
 * host is not yet a key of Clients. It then half-closes the output and reads one reply line as the
 * name, giving null on failure.
 */
package com.lannoro.vis.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

/**
 * 名字：ScanLannoroTask
 * 描述：收索可用的连接
 */
public class ScanLannoroTask extends AsyncTask<Integer, Integer, String> {

    public String TAG = "ScanEagvis";
    //公共对象
    public String ipBlock;
    private Map Clients;

    private int startIp;
    private int endIp;
    /**
     * Stored for callers that hold the task; nothing in this class invokes it.
     */
    public IScanCallback callback;

    public ScanLannoroTask(int startIp, int endIp, String ipBlock, Map Clients, IScanCallback iScanCallback) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.Clients = Clients;
        callback = iScanCallback;
    }

    /**
     * The params are not read; the range comes from the constructor.
     */
    protected String doInBackground(Integer... params) {
        Log.e(TAG, "正在检索：" + ipBlock + "." + startIp + " 到 " + ipBlock + "." + endIp + " 的IP地址");

        for (int port = startIp; port <= endIp; port++) {
            EagvisFoundNotifier pc = new EagvisFoundNotifier(this, port);
            // Each thread is named after its host number, for example join-25.
            Thread thread = new Thread(pc, "join-" + port);
            thread.start();
        }

        return "";
    }

    /**
     * 功能：输入目的IP的通信端口号，取得服务器通讯名称
     *
     * @param hostName ：主机名称，这里是 IP 地址
     * @param port     ：通信端口号
     * @param timeOut  ：超时等待
     */
    public final String getEagvisName(String hostName, int port, int timeOut) {

        String strChecker = null;
        Socket socket = new Socket();
        try {

            socket.connect(new InetSocketAddress(hostName, port), timeOut);
            // A host that accepts but never answers ends the read after the same wait.
            socket.setSoTimeout(timeOut);
            String ip = getIPAddress(EagvisApplication.getInstance());

            // Hosts already listed still get a connection and have their reply read, but they are
            // not sent the address.
            if (!Clients.containsKey(hostName)) {
                EagLog.e("scanner", "发送给服务端IP：" + ip);
                socket.getOutputStream().write(ip.getBytes());
                socket.getOutputStream().flush();
            }
            //等待服务器回应

            socket.shutdownOutput();
            // The half-close marks the end of the request. The read waits a fixed 500 ms first and
            // is bounded by the read timeout set above.
            Thread.sleep(500);
            InputStream inStr = socket.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inStr));
            strChecker = in.readLine();

            // An empty or missing line still counts as found, named by the host's address.
            if ("".equals(strChecker) || strChecker == null) {
                strChecker = hostName;
            }

        } catch (IOException e) {
            // Connect and read failures, timeouts included, give null.
            strChecker = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            strChecker = null;
        }
        // Closed on every path, failed connects included.
        try {
            socket.close();
        } catch (IOException e) {
            // A failed close also discards any name already read.
            strChecker = null;
        }

        return strChecker;
    }

    /**
     * 获取当前IP
     */
    public static String getIPAddress(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = intToIp(wifiManager.getConnectionInfo().getIpAddress());//得到 IPv4 地址
        Log.e("getIPAddress", "getIPAddress: " + ip);
        if ("0.0.0.0".equals(ip) || "".equals(ip) || ip == null) {
            ip = "192.168.43.1";
        }
        return ip;

    }

    /**
     * The lowest byte of the int is the first octet, so 0x04030201 becomes 1.2.3.4.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
}
