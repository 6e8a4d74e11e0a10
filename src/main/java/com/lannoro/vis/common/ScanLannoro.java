/*
 * Scans a range of hosts in one address block and asks each responding host for its name. run
 * walks the last address part from startIp to endIp and skips addresses that are already keys in
 * Clients. For each remaining host it starts one EagvisPortChecker thread, handing it this scanner
 * and the host number, and returns without waiting for them. getEagvisName does the exchange with
 * one host: it sends this device's Wi-Fi IPv4 address, half-closes its output and reads one reply
 * line as the name.
 */
package com.lannoro.vis.common;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.utils.SocketManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;

/**
 * 名字：ScanLannoro
 * 描述：收索可用的连接
 */
public class ScanLannoro implements Runnable {

    public String TAG = "ScanEagvis";
    //公共对象
    public String ipBlock;
    /**
     * Keyed by full address text; only its keys are read here, to decide which hosts run skips.
     */
    private Map Clients;

    private int startIp;
    private int endIp;

    public ScanLannoro(int startIp, int endIp, String ipBlock, Map Clients) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.ipBlock = ipBlock;
        this.Clients = Clients;
    }

    public void run() {
        Log.e(TAG, "正在检索：" + ipBlock + "." + startIp + " 到 " + ipBlock + "." + endIp + " 的IP地址");
        synchronized (this) {
            // port is the last address part, not a network port. The address checked is ipBlock +
            // "." + port, and both bounds are inclusive.
            for (int port = startIp; port <= endIp; port++) {
                if (!Clients.isEmpty()) {
                    if (Clients.containsKey(ipBlock + "." + port)) {
                        continue;
                    }
                }
                EagvisPortChecker pc = new EagvisPortChecker(this, port);
                new Thread(pc).start();
            }
        }
        System.gc();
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
        Socket socket = null;
        try {

            socket = new Socket();
            // connect gives up after timeOut milliseconds, and the catch then returns null.
            socket.connect(new InetSocketAddress(hostName, port), timeOut);
            // A host that accepts but never answers ends the read after the same wait.
            socket.setSoTimeout(timeOut);
            String ip = getIPAddress(EagvisApplication.getInstance());
            Log.e("scanner", Clients + "连接成功，通信客户端IP为:" + hostName);
            Log.e("scanner", Clients + "发送给服务端1IP：" + ip);
            socket.getOutputStream().write(ip.getBytes());
            socket.getOutputStream().flush();
            //等待服务器回应

            socket.shutdownOutput();
            // Output is half-closed first so the peer sees the request end while the reply can
            // still be read; a fixed 500 ms pause comes before the read.
            Thread.sleep(500);
            InputStream inStr = socket.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inStr));
            strChecker = in.readLine();

            // A connected host that sends no line, or an empty one, is still reported, under its
            // address.
            if ("".equals(strChecker) || strChecker == null) {
                strChecker = hostName;
            }

            socket.close();

        } catch (Exception e) {
            // Any failure, a timeout included, reports null.
            strChecker = null;
            if (socket != null) {
                SocketManager.closeSocket(socket);
            }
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
     * The Wi-Fi address int holds the first octet in its lowest byte, so 0x04030201 becomes
     * 1.2.3.4.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "."
                + (i >> 24 & 0xFF);
    }
}
