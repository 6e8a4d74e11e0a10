/*
 * Handles the outcome of uploading a crash report. Success is only logged. On failure, the report
 * buffer given at construction is handed to the manager's saveExceptionInfo.
 */
package com.lannoro.vis.utils;

import android.util.Log;

public final class CrashReportCallback implements IRequestCallBack {
    final CrashManager manager;
    final StringBuffer buffer;

    public CrashReportCallback(CrashManager manager, StringBuffer buffer) {
        this.manager = manager;
        this.buffer = buffer;
    }

    public final void onSucceed(String res) {
        Log.e("newClient", "提交异常信息到云端成功" + res);
    }

    public final void onFailure(int code, String errorInfo) {
        Log.e("newClient", "提交异常信息到云端失败！！！！" + code);
        this.manager.saveExceptionInfo(this.buffer);
    }
}
