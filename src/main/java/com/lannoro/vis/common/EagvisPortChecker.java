/*
 * Probes one host, built from the scanner's ipBlock plus the index, on port 20181 with a 3000
 * timeout. It only logs whether getEagvisName returned a name; nothing is reported to other code.
 * The lock is this instance alone.
 */
package com.lannoro.vis.common;

import android.util.Log;

public final class EagvisPortChecker implements Runnable {
    final ScanLannoro scanner;
    final int index;

    public EagvisPortChecker(ScanLannoro scanner, int index) {
        this.scanner = scanner;
        this.index = index;
    }

    public final void run() {
        synchronized (this) {
            String serverIp = this.scanner.ipBlock + "." + this.index;
            String result = this.scanner.getEagvisName(serverIp, 20181, 3000);
            if (result != null) {
                Log.e(this.scanner.TAG, "当前ip的Eagvis端口正常开启:" + serverIp + ":20181 Is Waiting...");
            } else {
                Log.e(this.scanner.TAG, "连接失败,该ip可能没有运行Eagvis，ServerIp:" + serverIp + ":20181 Is Waiting...");
            }
        }
    }
}
