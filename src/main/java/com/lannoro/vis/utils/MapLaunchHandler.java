/*
 * Reacts to message 1000 by checking, through MapUtils.isBackground, a fixed map package. Only
 * when that returns false does it broadcast a navigation intent built from the message's name and
 * location. It then cancels and clears MapUtils's shared timer and timer task so no further checks
 * are scheduled. Other messages go straight to the base Handler.
 */
package com.lannoro.vis.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public final class MapLaunchHandler extends Handler {
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            EagLog.e("地图测试", "检测地图是否启动");
            boolean result = MapUtils.isBackground("com.autonavi.amapauto");
            EagLog.e("地图测试", "检测地图是否启动，启动状态：" + result);
            if (!result) {
                Bundle data = msg.getData();
                String name = data.getString("name");
                // The array must hold at least two values, with latitude at index 0 and longitude
                // at 1. For example, {31.2, 121.5} sends LAT 31.2 and LON 121.5.
                double[] location = data.getDoubleArray("location");
                Intent intent = new Intent();
                intent.setAction("AUTONAVI_STANDARD_BROADCAST_RECV");
                intent.putExtra("KEY_TYPE", 10039);
                intent.putExtra("POINAME", name);
                intent.putExtra("LON", location[1]);
                intent.putExtra("LAT", location[0]);
                intent.putExtra("DEV", 0);
                intent.putExtra("SOURCE_APP", "鹰信派");
                // Relies on the static MapUtils.context being set before this message arrives.
                MapUtils.context.sendBroadcast(intent);
                EagLog.e("地图测试", "地图发送成功");
                if (MapUtils.mTimer != null) {
                    MapUtils.mTimer.cancel();
                    // A cancelled java.util.Timer cannot schedule again, so the field is cleared
                    // and later code sees no active timer.
                    MapUtils.mTimer = null;
                }

                if (MapUtils.mTimerTask != null) {
                    MapUtils.mTimerTask.cancel();
                    MapUtils.mTimerTask = null;
                }

                EagLog.e("地图测试", "定时器销毁");
            }
        }

        super.handleMessage(msg);
    }
}
