package com.lannoro.vis.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.lannoro.vis.car.EagvisApplication;
import com.lannoro.vis.entity.ClientEntity;
import com.lannoro.vis.utils.EagLog;
import com.lannoro.vis.utils.SocketManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Contacts an Eagvis host at the given IP on port 20181 from a worker thread, after dropping
 * offline entries from the shared client map. If the map is empty or does not yet hold this IP, it
 * sends the device's own Wi-Fi IPv4 address. It then reads one line back as the host's name.
 * getIPAddress and intToIp turn the Wi-Fi address integer into dotted form.
 */
public class Eagsens implements Runnable {


    private String ip;
    private int port = 20181;
    private int timeout = 10000;
    /**
     * This is the caller's own map, stored without copying, and its entries are read as
     * ClientEntity keyed by IP. Pruning below removes entries from the caller's map.
     */
    private Map Clients;

    public Eagsens(String ip, Map Clients) {
        this.ip = ip;
        this.Clients = Clients;
    }

    @Override
    public void run() {
        getEagvisName(ip, port, timeout);
    }

    private String getEagvisName(String ip, int port, int timeout) {
        String eagvisName = ip;
        try {
            // Removal goes through the iterator so the map is not modified behind the loop. Any
            // exception while pruning is caught, and the connection attempt still runs.
            if (!Clients.isEmpty()) {
                Set<Map.Entry<String, ClientEntity>> entries = Clients.entrySet();
                Iterator<Map.Entry<String, ClientEntity>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ClientEntity> next = iterator.next();
                    ClientEntity value = next.getValue();
                    if (!value.getIsOnline()){
                        EagLog.e("devlog","要清除重新连接的IP："+value.getClientIp());
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Socket socket = new Socket();
        try {
            //建立连接
            socket.connect(new InetSocketAddress(ip, port), timeout);
            // A host that accepts but never answers ends the read after the same wait.
            socket.setSoTimeout(timeout);
            //连接上进行数据交互
            String clientIP = getIPAddress(EagvisApplication.getInstance());
            EagLog.e("devlog",Clients+ "连接成功，通信客户端IP为:" + ip);
            // The local IP is sent only when this host is not already a known client. For a known
            // one nothing is written and the socket just half-closes.
            if (Clients.isEmpty()) {
                EagLog.e("devlog", Clients+"发送给服务端1IP："+clientIP);
                socket.getOutputStream().write(clientIP.getBytes());
                socket.getOutputStream().flush();
            } else if (!Clients.containsKey(ip)) {
                EagLog.e("devlog", Clients+"发送给服务端2IP："+clientIP);
                socket.getOutputStream().write(clientIP.getBytes());
                socket.getOutputStream().flush();
            }
            // Shutting down output tells the host the request is complete while the read side
            // stays open for its reply.
            socket.shutdownOutput();
            Thread.sleep(500);
            //读取服务端通过Scoket发送过来的数据   -- 车机端
            InputStream is = socket.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String info = br.readLine();
            // A missing or empty line keeps the IP as the name. For example, a host that closes
            // without replying yields its own IP.
            if (!"".equals(info) && info != null) {
                eagvisName = info;
            }
            socket.close();
        } catch (Exception e) {
            // Any failure, including a connect or read timeout, yields null rather than the IP.
            eagvisName = null;
            SocketManager.closeSocket(socket);
        }
        return eagvisName;
    }

    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        @SuppressLint("MissingPermission")
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        //获取机器的IPV4地址
        int ipAddress = wifiInfo.getIpAddress();
        String ipString = intToIp(ipAddress);
        Log.e("getIPAddress", "getIPAddress: " + ipString);
        //如果无效，设置当作热点处理
        if ("0.0.0.0".equals(ipString) || "".equals(ipString) || ipString == null) {
            ipString = "192.168.43.1";
        }

        return ipString;
    }

    /**
     * The Wi-Fi address integer holds the first octet in its low byte, so 0x0101A8C0 gives
     * 192.168.1.1. Masking each shift with 0xFF also strips sign extension from the top byte.
     */
    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
}
