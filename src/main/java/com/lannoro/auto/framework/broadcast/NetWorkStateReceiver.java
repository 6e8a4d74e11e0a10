/*
 * Broadcast receiver that reports connectivity changes to one optional NetChangeListener set by
 * the caller. Before Lollipop it ignores the intent's contents and asks ConnectivityManager about
 * the Wi-Fi and mobile networks, then maps their two connected flags onto one of four callbacks.
 * From Lollipop on it only handles CONNECTIVITY_ACTION: it reads the NetworkInfo extra and fires
 * NetworkInfoConnected on CONNECTED or WifiAndMobileUnConnected on DISCONNECTED. Exceptions are
 * printed and swallowed, so a failed lookup simply produces no callback.
 */
package com.lannoro.auto.framework.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * 网络变化监听广播
 */

public class NetWorkStateReceiver extends BroadcastReceiver {

    /**
     * While this is null, broadcasts are still processed but nothing is notified; every call site
     * checks it first.
     */
    private NetChangeListener netChangeListener;

    public NetChangeListener getNetChangeListener() {
        return netChangeListener;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        netChangeListener = listener;
    }


    public NetWorkStateReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            String action = intent.getAction();
            // The action is not checked on this path, so any broadcast delivered here triggers a
            // fresh query of both networks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A null Wi-Fi NetworkInfo makes the isConnected calls below throw; the catch
                    // prints the trace and no callback fires.
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // A device without a mobile radio has no mobile info: its mobile side is unconnected.
                    boolean mobConnected = mobNetInfo != null && mobNetInfo.isConnected();
                    // Example: Wi-Fi connected with no mobile info gives mobConnected false, so
                    // the second branch fires WifiConnectedButMobileUnConnected. If neither
                    // network is connected, control falls through to WifiAndMobileUnConnected.
                    boolean b = networkInfo.isConnected() && mobConnected;
                    if (b) {
                        if (netChangeListener != null) {
                            netChangeListener.WifiAndMobileConnected();
                        }
                    } else {
                        if (networkInfo.isConnected() && !mobConnected) {
                            if (netChangeListener != null) {
                                netChangeListener.WifiConnectedButMobileUnConnected();
                            }
                        } else {
                            if (!networkInfo.isConnected() && mobConnected) {
                                if (netChangeListener != null) {
                                    netChangeListener.WifiUnConnectedButMobileConnected();
                                }
                            } else {
                                if (netChangeListener != null) {
                                    netChangeListener.WifiAndMobileUnConnected();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A null action throws here and is caught, so that broadcast produces no
                    // callback.
                    if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                        // Other states, such as CONNECTING, fire nothing. A missing extra leaves
                        // info null, and the resulting exception is caught.
                        if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                            if (netChangeListener != null) {
                                netChangeListener.NetworkInfoConnected();
                            }
                        }
                        if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                            if (netChangeListener != null) {
                                netChangeListener.WifiAndMobileUnConnected();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each broadcast invokes at most one of these methods, because the branches in onReceive
     * exclude one another.
     */
    public interface NetChangeListener {

        void WifiAndMobileConnected();

        void WifiConnectedButMobileUnConnected();

        void WifiUnConnectedButMobileConnected();

        void WifiAndMobileUnConnected();

        void NetworkInfoConnected();
    }
}
