package com.lannoro.vis.common;

import android.util.Log;

public final class EagvisFoundNotifier implements Runnable {
    final ScanLannoroTask task;
    final int index;

    public EagvisFoundNotifier(ScanLannoroTask task, int index) {
        this.task = task;
        this.index = index;
    }

    public final void run() {
        // The lock is this runnable instance, so instances probing other hosts do not wait on each
        // other.
        synchronized (this) {
            String serverIp = this.task.ipBlock + "." + this.index;
            String result = this.task.getEagvisName(serverIp, 20181, 10000);
            if (result != null) {
                Log.e(this.task.TAG, "当前ip的Eagvis端口正常开启:" + serverIp + ":20181 Is Waiting...");
                if (this.task.callback != null) {
                    // A null callback means a found host is only logged.
                    this.task.callback.FoundOneEagvis(serverIp, result);
                }
            } else {
                Log.e(this.task.TAG, "连接失败,该ip可能没有运行Eagvis，ServerIp:" + serverIp + ":20181 Is Waiting...");
            }
        }
    }
}
