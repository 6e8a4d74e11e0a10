/*
 * Implements the lab bridge by starting LabMainActivity from whatever context the caller passes
 * in.
 */
package com.lannoro.auto.config.export;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lannoro.auto.config.debugtool.LabMainActivity;
import com.beltedex.cn.annotation.MMExportService;

@MMExportService(moduleName = "LabCfgModel",isPrLoad = false)
public class LabInBridge extends LabInBridgeService {


    @Override
    public void startLabMainPage(Context appcontext) {
        Intent intent1 = new Intent(appcontext, LabMainActivity.class);
        // An Application context has no activity task of its own, so an activity started from it
        // needs FLAG_ACTIVITY_NEW_TASK; an Activity context launches into its current task.
        if (appcontext instanceof Application) {
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        appcontext.startActivity(intent1);
    }
}
